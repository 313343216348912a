/*
 * Routes every server call of the app through one shared Retrofit client. The private constructor
 * builds an OkHttp client with a 10-second connect timeout and a silenced logging interceptor,
 * pairs it with Gson parsing and the RxJava call adapter, and creates the NetworkService proxy
 * once. getInstance hands out that single instance, which the holder class creates lazily. Each
 * public method takes a Subscriber and a parameter map, asks NetworkService for the matching
 * Observable, and passes both to toSubscribe. toSubscribe runs the request on an IO thread and
 * delivers the parsed response or the error on the Android main thread, so the Subscriber is the
 * caller's only handle for results and cancellation.
 */
package com.ld.xhbtea.network;

import android.util.Log;

import com.ld.xhbtea.response.AddedStudToRoomResponse;
import com.ld.xhbtea.response.BandingACResponse;
import com.ld.xhbtea.response.ComingAVLiveResponse;
import com.ld.xhbtea.response.ComingRoomResponse;
import com.ld.xhbtea.response.CreateRoomResponse;
import com.ld.xhbtea.response.DelDataResponse;
import com.ld.xhbtea.response.DelRecVideosResponse;
import com.ld.xhbtea.response.DelRoomResponse;
import com.ld.xhbtea.response.DelStudentResponse;
import com.ld.xhbtea.response.EditedInfoResponse;
import com.ld.xhbtea.response.EditedRoomResponse;
import com.ld.xhbtea.response.ExitAVLiveForTCResponse;
import com.ld.xhbtea.response.ExitAVLiveResponse;
import com.ld.xhbtea.response.GetACStateResponse;
import com.ld.xhbtea.response.GetAListsResponse;
import com.ld.xhbtea.response.GetAboutUsResponse;
import com.ld.xhbtea.response.GetApplyListsResponse;
import com.ld.xhbtea.response.GetBBCListsResponse;
import com.ld.xhbtea.response.GetChatsResponse;
import com.ld.xhbtea.response.GetMyClassroomsResponse;
import com.ld.xhbtea.response.GetMyFriendsResponse;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.response.GetMyMsgsResponse;
import com.ld.xhbtea.response.GetNewRoomIDResponse;
import com.ld.xhbtea.response.GetPlayBacksResponse;
import com.ld.xhbtea.response.GetQListsResponse;
import com.ld.xhbtea.response.GetRECVideosResponse;
import com.ld.xhbtea.response.GetRechPageURLResponse;
import com.ld.xhbtea.response.GetRoomsForFrdResponse;
import com.ld.xhbtea.response.GetStudForSearchResponse;
import com.ld.xhbtea.response.GetStudListsResponse;
import com.ld.xhbtea.response.GetSysMsg0Response;
import com.ld.xhbtea.response.GetSysMsg1Response;
import com.ld.xhbtea.response.GetSysMsg2Response;
import com.ld.xhbtea.response.GetSysVersionResponse;
import com.ld.xhbtea.response.GetVerifyCodeResponse;
import com.ld.xhbtea.response.InvitedToTClassResponse;
import com.ld.xhbtea.response.Login0Response;
import com.ld.xhbtea.response.PicsSavedResponse;
import com.ld.xhbtea.response.RecToClassroomResponse;
import com.ld.xhbtea.response.RegResponse;
import com.ld.xhbtea.response.ResetPWD1Response;
import com.ld.xhbtea.response.ResetPWDResponse;
import com.ld.xhbtea.response.SavedABCRoomIDResponse;
import com.ld.xhbtea.response.SavedABCUserIdResponse;
import com.ld.xhbtea.response.SetFlagForAddedStudResponse;
import com.ld.xhbtea.response.SetLoginPWDResponse;
import com.ld.xhbtea.response.SmtUsedAPPResponse;
import com.ld.xhbtea.response.SmtVDForSharedResponse;
import com.ld.xhbtea.response.SubmitAnswerResponse;
import com.ld.xhbtea.response.SubmitBBCResponse;
import com.ld.xhbtea.response.SubmitBdPushIDResponse;
import com.ld.xhbtea.response.SubmitChatsResponse;
import com.ld.xhbtea.response.SubmitQuestionResponse;
import com.ld.xhbtea.response.SubmitRecResponse;
import com.ld.xhbtea.response.SubmitRecTitleResponse;
import com.ld.xhbtea.response.UnBoundResponse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no mutable state after construction: both fields are final and assigned once in the
 * constructor, so every caller shares the same client, connection pool and service proxy.
 */
public class HttpMethods {
    //10s
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Retrofit rejects a base URL that does not end in "/", so keep the trailing slash. Relative
     * endpoint paths in NetworkService resolve against this value, so changing the path part here
     * moves every endpoint at once. The system property xhbtea.api points it at another server.
     */
    public static final String MAIN_ENGINE = System.getProperty("xhbtea.api", "https://www.api-server.example/api/t20/");
    /**
     * Kept only to build networkService in the constructor; no other method in this class reads
     * it.
     */
    private final Retrofit retrofit;
    /**
     * Retrofit proxy whose methods return cold Observables, so no HTTP request is sent until
     * toSubscribe subscribes to one.
     */
    private final NetworkService networkService;
    
    /**
     * Private so that only the holder class creates an instance. An invalid base URL, for example
     * one supplied through the xhbtea.api property, makes baseUrl throw inside this constructor,
     * and that failure surfaces during holder initialization.
     */
    private HttpMethods() {
        // Would print each HTTP log line through Log.d with tag "Br" and the prefix "retrofitBack
        // = ", but only at a level above NONE. Raising the level to BODY would also write request
        // bodies to the device log.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("Br", "retrofitBack = " + message);
            }
        });
        //请求中含有密码等敏感信息，不记录请求内容
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Only the connect timeout is set. Read and write timeouts stay at OkHttp's defaults, so
        // waiting on a slow server response is bounded by those defaults, not by DEFAULT_TIMEOUT.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //设置超时
        httpClientBuilder.
                connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).
                addInterceptor(loggingInterceptor);
        //创建retrofit对象
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(MAIN_ENGINE)
                .build();
        //通过retrofit创建NetworkService实例
        networkService = retrofit.create(NetworkService.class);
    }
    //在访问HttpMethod时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this class at most once, under a lock, on the first getInstance
         * call, so concurrent first callers receive the same object without explicit
         * synchronization. If the constructor throws, that first call gets
         * ExceptionInInitializerError and every later call gets NoClassDefFoundError.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }
    //获取单例
    public static HttpMethods getInstance() {
        // Touching SingletonHolder only here delays building the OkHttp and Retrofit objects until
        // the first getInstance call rather than when HttpMethods itself is loaded.
        return SingletonHolder.INSTANCE;
    }
    
    //在IO线程发起请求，在主线程回调
    private void toSubscribe(Observable o, Subscriber s) {
        // subscribeOn moves the subscription, and with it the blocking HTTP call made by the
        // RxJava adapter, onto the IO pool. observeOn then moves onNext, onError and onCompleted
        // to the main thread so subscribers can update views. unsubscribeOn keeps the cancellation
        // of an in-flight call off the main thread. Raw types let all the typed public methods
        // share this one helper.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
    
    /**
     * Pattern for every method below: the map goes to NetworkService as given and the request
     * starts inside toSubscribe before this method returns. The Subscriber then gets one parsed
     * GetVerifyCodeResponse followed by onCompleted. It instead gets a single onError on network
     * failure, a non-2xx status (as HttpException), or JSON that Gson cannot map. Calling twice
     * sends two requests.
     */
    public void getVerifyCode(Subscriber<GetVerifyCodeResponse> subscriber, Map<String, String> params) {
        Observable<GetVerifyCodeResponse> observable = networkService.getVerifyCodeResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void reg(Subscriber<RegResponse> subscriber, Map<String, String> params) {
        Observable<RegResponse> observable = networkService.regResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Gson maps the body into Login0Response. JSON fields with no matching Java field are dropped,
     * and fields the JSON lacks stay at Java defaults such as null or 0, so callers should check
     * for those.
     */
    public void login(Subscriber<Login0Response> subscriber, Map<String, String> params) {
        Observable<Login0Response> observable = networkService.loginResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void resetPWD(Subscriber<ResetPWDResponse> subscriber, Map<String, String> params) {
        Observable<ResetPWDResponse> observable = networkService.resetPWDResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * resetPWD and resetPWD1 call two different NetworkService methods and parse into two
     * different response types, so one cannot stand in for the other.
     */
    public void resetPWD1(Subscriber<ResetPWD1Response> subscriber, Map<String, String> params) {
        Observable<ResetPWD1Response> observable = networkService.resetPWD1Response(params);
        toSubscribe(observable, subscriber);
    }

    public void getMyInfo(Subscriber<GetMyInfoResponse> subscriber, Map<String, String> params) {
        Observable<GetMyInfoResponse> observable = networkService.getMyInfoResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Unsubscribing the Subscriber passed here cancels the underlying OkHttp call, running on an
     * IO thread because of unsubscribeOn. Neither onNext nor onError is delivered afterwards.
     */
    public void getMyClassrooms(Subscriber<GetMyClassroomsResponse> subscriber, Map<String, String> params) {
        Observable<GetMyClassroomsResponse> observable = networkService.getMyClassroomsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getNewRoomID(Subscriber<GetNewRoomIDResponse> subscriber, Map<String, String> params) {
        Observable<GetNewRoomIDResponse> observable = networkService.getNewRoomIDResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void createRoom(Subscriber<CreateRoomResponse> subscriber, Map<String, String> params) {
        Observable<CreateRoomResponse> observable = networkService.createRoomResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void comingRoom(Subscriber<ComingRoomResponse> subscriber, Map<String, String> params) {
        Observable<ComingRoomResponse> observable = networkService.comingRoomResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * The Rx chain adds no retry operator. A failure that OkHttp itself does not recover from
     * reaches onError once, and the caller decides whether to call delRoom again.
     */
    public void delRoom(Subscriber<DelRoomResponse> subscriber, Map<String, String> params) {
        Observable<DelRoomResponse> observable = networkService.delRoomResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void editedRoom(Subscriber<EditedRoomResponse> subscriber, Map<String, String> params) {
        Observable<EditedRoomResponse> observable = networkService.editedRoomResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void comingAVLive(Subscriber<ComingAVLiveResponse> subscriber, Map<String, String> params) {
        Observable<ComingAVLiveResponse> observable = networkService.comingAVLiveResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void exitAVLive(Subscriber<ExitAVLiveResponse> subscriber, Map<String, String> params) {
        Observable<ExitAVLiveResponse> observable = networkService.exitAVLiveResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Separate from exitAVLive: it calls its own NetworkService method and parses into
     * ExitAVLiveForTCResponse, so the caller picks the variant by which method it invokes, not by
     * a map entry.
     */
    public void exitAVLiveForTC(Subscriber<ExitAVLiveForTCResponse> subscriber, Map<String, String> params) {
        Observable<ExitAVLiveForTCResponse> observable = networkService.exitAVLiveForTCResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void editedInfo(Subscriber<EditedInfoResponse> subscriber, Map<String, String> params) {
        Observable<EditedInfoResponse> observable = networkService.editedInfoResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void picsSaved(Subscriber<PicsSavedResponse> subscriber, Map<String, String> params) {
        Observable<PicsSavedResponse> observable = networkService.picsSavedResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getRechPageURL(Subscriber<GetRechPageURLResponse> subscriber, Map<String, String> params) {
        Observable<GetRechPageURLResponse> observable = networkService.getRechPageURLResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getACState(Subscriber<GetACStateResponse> subscriber, Map<String, String> params) {
        Observable<GetACStateResponse> observable = networkService.getACStateResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void unBound(Subscriber<UnBoundResponse> subscriber, Map<String, String> params) {
        Observable<UnBoundResponse> observable = networkService.unBoundResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void setLoginPWD(Subscriber<SetLoginPWDResponse> subscriber, Map<String, String> params) {
        Observable<SetLoginPWDResponse> observable = networkService.setLoginPWDResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void bandingAC(Subscriber<BandingACResponse> subscriber, Map<String, String> params) {
        Observable<BandingACResponse> observable = networkService.bandingACResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getRECVideos(Subscriber<GetRECVideosResponse> subscriber, Map<String, String> params) {
        Observable<GetRECVideosResponse> observable = networkService.getRECVideosResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void delRecVideos(Subscriber<DelRecVideosResponse> subscriber, Map<String, String> params) {
        Observable<DelRecVideosResponse> observable = networkService.delRecVideosResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getAboutUs(Subscriber<GetAboutUsResponse> subscriber, Map<String, String> params) {
        Observable<GetAboutUsResponse> observable = networkService.getAboutUsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getApplyLists(Subscriber<GetApplyListsResponse> subscriber, Map<String, String> params) {
        Observable<GetApplyListsResponse> observable = networkService.getApplyListsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void setFlagForAddedStud(Subscriber<SetFlagForAddedStudResponse> subscriber, Map<String, String> params) {
        Observable<SetFlagForAddedStudResponse> observable = networkService.setFlagForAddedStudResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Callbacks still run on the main thread after the screen that started the request has
     * finished, unless the caller unsubscribes first. A Subscriber that touches views should
     * therefore be unsubscribed when its screen goes away.
     */
    public void getStudLists(Subscriber<GetStudListsResponse> subscriber, Map<String, String> params) {
        Observable<GetStudListsResponse> observable = networkService.getStudListsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void delStudent(Subscriber<DelStudentResponse> subscriber, Map<String, String> params) {
        Observable<DelStudentResponse> observable = networkService.delStudentResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getStudForSearch(Subscriber<GetStudForSearchResponse> subscriber, Map<String, String> params) {
        Observable<GetStudForSearchResponse> observable = networkService.getStudForSearchResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void addedStudToRoom(Subscriber<AddedStudToRoomResponse> subscriber, Map<String, String> params) {
        Observable<AddedStudToRoomResponse> observable = networkService.addedStudToRoomResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void savedABCRoomID(Subscriber<SavedABCRoomIDResponse> subscriber, Map<String, String> params) {
        Observable<SavedABCRoomIDResponse> observable = networkService.savedABCRoomIDResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitBdPushID(Subscriber<SubmitBdPushIDResponse> subscriber, Map<String, String> params) {
        Observable<SubmitBdPushIDResponse> observable = networkService.submitBdPushIDResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getBBCLists(Subscriber<GetBBCListsResponse> subscriber, Map<String, String> params) {
        Observable<GetBBCListsResponse> observable = networkService.getBBCListsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitBBC(Subscriber<SubmitBBCResponse> subscriber, Map<String, String> params) {
        Observable<SubmitBBCResponse> observable = networkService.submitBBCResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitRec(Subscriber<SubmitRecResponse> subscriber, Map<String, String> params) {
        Observable<SubmitRecResponse> observable = networkService.submitRecResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitRecTitle(Subscriber<SubmitRecTitleResponse> subscriber, Map<String, String> params) {
        Observable<SubmitRecTitleResponse> observable = networkService.submitRecTitleResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getQLists(Subscriber<GetQListsResponse> subscriber, Map<String, String> params) {
        Observable<GetQListsResponse> observable = networkService.getQListsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getALists(Subscriber<GetAListsResponse> subscriber, Map<String, String> params) {
        Observable<GetAListsResponse> observable = networkService.getAListsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitQuestion(Subscriber<SubmitQuestionResponse> subscriber, Map<String, String> params) {
        Observable<SubmitQuestionResponse> observable = networkService.submitQuestionResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void submitAnswer(Subscriber<SubmitAnswerResponse> subscriber, Map<String, String> params) {
        Observable<SubmitAnswerResponse> observable = networkService.submitAnswerResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * The OkHttp client has no cache configured, so each call goes to the network and repeated
     * version checks cost one request each.
     */
    public void getSysVersion(Subscriber<GetSysVersionResponse> subscriber, Map<String, String> params) {
        Observable<GetSysVersionResponse> observable = networkService.getSysVersionResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void savedABCUserId(Subscriber<SavedABCUserIdResponse> subscriber, Map<String, String> params) {
        Observable<SavedABCUserIdResponse> observable = networkService.savedABCUserIdResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void getSysMsg0(Subscriber<GetSysMsg0Response> subscriber, Map<String, String> params) {
        Observable<GetSysMsg0Response> observable = networkService.getSysMsg0Response(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * getSysMsg0, getSysMsg1 and getSysMsg2 are three separate endpoints with their own response
     * classes. The digit selects the NetworkService method, not a value inside params.
     */
    public void getSysMsg1(Subscriber<GetSysMsg1Response> subscriber, Map<String, String> params) {
        Observable<GetSysMsg1Response> observable = networkService.getSysMsg1Response(params);
        toSubscribe(observable, subscriber);
    }

    public void getSysMsg2(Subscriber<GetSysMsg2Response> subscriber, Map<String, String> params) {
        Observable<GetSysMsg2Response> observable = networkService.getSysMsg2Response(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * The public name starts with a capital while the NetworkService method starts lowercase.
     * Callers use this capitalised form, as they also do for GetMyMsgs, GetMyFriends,
     * RecToClassroom, GetPlayBacks, DelData, GetRoomsForFrd and GetChats below.
     */
    public void SmtUsedAPP(Subscriber<SmtUsedAPPResponse> subscriber, Map<String, String> params) {
        Observable<SmtUsedAPPResponse> observable = networkService.smtUsedAPPResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void GetMyMsgs(Subscriber<GetMyMsgsResponse> subscriber, Map<String, String> params) {
        Observable<GetMyMsgsResponse> observable = networkService.getMyMsgsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void GetMyFriends(Subscriber<GetMyFriendsResponse> subscriber, Map<String, String> params) {
        Observable<GetMyFriendsResponse> observable = networkService.getMyFriendsResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void RecToClassroom(Subscriber<RecToClassroomResponse> subscriber, Map<String, String> params) {
        Observable<RecToClassroomResponse> observable = networkService.recToClassroomResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void invitedToTClass(Subscriber<InvitedToTClassResponse> subscriber, Map<String, String> params) {
        Observable<InvitedToTClassResponse> observable = networkService.invitedToTClassResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void GetPlayBacks(Subscriber<GetPlayBacksResponse> subscriber, Map<String, String> params) {
        Observable<GetPlayBacksResponse> observable = networkService.getPlayBacksResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void DelData(Subscriber<DelDataResponse> subscriber, Map<String, String> params) {
        Observable<DelDataResponse> observable = networkService.delDataResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void GetRoomsForFrd(Subscriber<GetRoomsForFrdResponse> subscriber, Map<String, String> params) {
        Observable<GetRoomsForFrdResponse> observable = networkService.getRoomsForFrdResponse(params);
        toSubscribe(observable, subscriber);
    }

    public void GetChats(Subscriber<GetChatsResponse> subscriber, Map<String, String> params) {
        Observable<GetChatsResponse> observable = networkService.getChatsResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Requests from separate calls run concurrently on the IO pool. Two submitChats calls made in
     * quick succession may therefore complete, and reach their Subscribers on the main thread, in
     * either order.
     */
    public void submitChats(Subscriber<SubmitChatsResponse> subscriber, Map<String, String> params) {
        Observable<SubmitChatsResponse> observable = networkService.submitChatsResponse(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Like every method here, it returns before the response arrives. Code that depends on the
     * result belongs in the Subscriber's onNext, which runs on the main thread after parsing into
     * SmtVDForSharedResponse.
     */
    public void smtVDForShared(Subscriber<SmtVDForSharedResponse> subscriber, Map<String, String> params) {
        Observable<SmtVDForSharedResponse> observable = networkService.smtVDForSharedResponse(params);
        toSubscribe(observable, subscriber);
    }
    
}
