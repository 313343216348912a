/*
 * Declares the server's form-POST endpoints for Retrofit. Each method maps one relative path to
 * one response class and takes the caller's field map as the whole request body. The interface
 * holds no state: Retrofit builds the implementation, and callers in this document reach it
 * through HttpMethods, passing a Subscriber and a map with keys such as uid, Token and roomID. The
 * path string, not the Java method name, decides the URL, and the response class decides how the
 * reply is parsed.
 */
package com.ld.xhbtea.network;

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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Server methods as Retrofit sees them: each is a form POST of the caller's map to its own
 * "NAME.ashx" path under HttpMethods.MAIN_ENGINE, NAME being the HttpMethods wrapper's name.
 */
public interface NetworkService {
    @FormUrlEncoded
    @POST("getVerifyCode.ashx")
    Observable<GetVerifyCodeResponse> getVerifyCodeResponse(@FieldMap Map<String, String> options);

    /**
     * Fields are written in the map's iteration order; callers here build a HashMap, where that
     * order is unspecified, so the server has to read the fields by name.
     */
    @FormUrlEncoded
    @POST("reg.ashx")
    Observable<RegResponse> regResponse(@FieldMap Map<String, String> options);

    /**
     * Retrofit rejects a null key or a null value in the map, so every value a caller puts in,
     * such as one read from storage or an intent extra, must be non-null for the request to be
     * built.
     */
    @FormUrlEncoded
    @POST("login.ashx")
    Observable<Login0Response> loginResponse(@FieldMap Map<String, String> options);

    /**
     * resetPWD and resetPWD1 are distinct paths with distinct response classes; swapping the path
     * strings would send a caller's fields to the other endpoint and parse its reply as the wrong
     * class.
     */
    @FormUrlEncoded
    @POST("resetPWD.ashx")
    Observable<ResetPWDResponse> resetPWDResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("resetPWD1.ashx")
    Observable<ResetPWD1Response> resetPWD1Response(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getMyInfo.ashx")
    Observable<GetMyInfoResponse> getMyInfoResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getMyClassrooms.ashx")
    Observable<GetMyClassroomsResponse> getMyClassroomsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getNewRoomID.ashx")
    Observable<GetNewRoomIDResponse> getNewRoomIDResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("createRoom.ashx")
    Observable<CreateRoomResponse> createRoomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("comingRoom.ashx")
    Observable<ComingRoomResponse> comingRoomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("delRoom.ashx")
    Observable<DelRoomResponse> delRoomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("editedRoom.ashx")
    Observable<EditedRoomResponse> editedRoomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("comingAVLive.ashx")
    Observable<ComingAVLiveResponse> comingAVLiveResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("exitAVLive.ashx")
    Observable<ExitAVLiveResponse> exitAVLiveResponse(@FieldMap Map<String, String> options);

    /**
     * exitAVLiveForTC has its own path and response class, separate from exitAVLive above, so a
     * caller picks the endpoint by picking the method.
     */
    @FormUrlEncoded
    @POST("exitAVLiveForTC.ashx")
    Observable<ExitAVLiveForTCResponse> exitAVLiveForTCResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("editedInfo.ashx")
    Observable<EditedInfoResponse> editedInfoResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("picsSaved.ashx")
    Observable<PicsSavedResponse> picsSavedResponse(@FieldMap Map<String, String> options);

    /**
     * CZJLFragment sends uid and Token here and reads flag, pageURL and desc from the reply: flag
     * 0 loads pageURL, and flag 2 sends the user back to login.
     */
    @FormUrlEncoded
    @POST("getRechPageURL.ashx")
    Observable<GetRechPageURLResponse> getRechPageURLResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getACState.ashx")
    Observable<GetACStateResponse> getACStateResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("unBound.ashx")
    Observable<UnBoundResponse> unBoundResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("setLoginPWD.ashx")
    Observable<SetLoginPWDResponse> setLoginPWDResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("bandingAC.ashx")
    Observable<BandingACResponse> bandingACResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getRECVideos.ashx")
    Observable<GetRECVideosResponse> getRECVideosResponse(@FieldMap Map<String, String> options);

    /**
     * Every path here is relative, with no leading slash, so Retrofit resolves it against the base
     * URL's path; a leading slash would drop any path segment the base URL carries.
     */
    @FormUrlEncoded
    @POST("delRecVideos.ashx")
    Observable<DelRecVideosResponse> delRecVideosResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getAboutUs.ashx")
    Observable<GetAboutUsResponse> getAboutUsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getApplyLists.ashx")
    Observable<GetApplyListsResponse> getApplyListsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("setFlagForAddedStud.ashx")
    Observable<SetFlagForAddedStudResponse> setFlagForAddedStudResponse(@FieldMap Map<String, String> options);

    /**
     * StudentsFragment sends uid, Token and roomID here, and on flag 0 it lists each entry's
     * nickname and display ID.
     */
    @FormUrlEncoded
    @POST("getStudLists.ashx")
    Observable<GetStudListsResponse> getStudListsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("delStudent.ashx")
    Observable<DelStudentResponse> delStudentResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getStudForSearch.ashx")
    Observable<GetStudForSearchResponse> getStudForSearchResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("addedStudToRoom.ashx")
    Observable<AddedStudToRoomResponse> addedStudToRoomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("savedABCRoomID.ashx")
    Observable<SavedABCRoomIDResponse> savedABCRoomIDResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitBdPushID.ashx")
    Observable<SubmitBdPushIDResponse> submitBdPushIDResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getBBCLists.ashx")
    Observable<GetBBCListsResponse> getBBCListsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitBBC.ashx")
    Observable<SubmitBBCResponse> submitBBCResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitRec.ashx")
    Observable<SubmitRecResponse> submitRecResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitRecTitle.ashx")
    Observable<SubmitRecTitleResponse> submitRecTitleResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getQLists.ashx")
    Observable<GetQListsResponse> getQListsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getALists.ashx")
    Observable<GetAListsResponse> getAListsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitQuestion.ashx")
    Observable<SubmitQuestionResponse> submitQuestionResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("submitAnswer.ashx")
    Observable<SubmitAnswerResponse> submitAnswerResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getSysVersion.ashx")
    Observable<GetSysVersionResponse> getSysVersionResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("savedABCUserId.ashx")
    Observable<SavedABCUserIdResponse> savedABCUserIdResponse(@FieldMap Map<String, String> options);

    /**
     * getSysMsg0, getSysMsg1 and getSysMsg2 are three separate paths, each parsed into its own
     * response class, so a change to one reply's shape touches only its own class.
     */
    @FormUrlEncoded
    @POST("getSysMsg0.ashx")
    Observable<GetSysMsg0Response> getSysMsg0Response(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getSysMsg1.ashx")
    Observable<GetSysMsg1Response> getSysMsg1Response(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("getSysMsg2.ashx")
    Observable<GetSysMsg2Response> getSysMsg2Response(@FieldMap Map<String, String> options);

    /**
     * SmtUsedAPP, like GetMyMsgs, GetMyFriends, RecToClassroom, GetPlayBacks, DelData,
     * GetRoomsForFrd and GetChats, starts with a capital letter while its Java method does not;
     * the path is sent as written, so only the string has to match the server's spelling.
     */
    @FormUrlEncoded
    @POST("SmtUsedAPP.ashx")
    Observable<SmtUsedAPPResponse> smtUsedAPPResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("GetMyMsgs.ashx")
    Observable<GetMyMsgsResponse> getMyMsgsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("GetMyFriends.ashx")
    Observable<GetMyFriendsResponse> getMyFriendsResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("RecToClassroom.ashx")
    Observable<RecToClassroomResponse> recToClassroomResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("invitedToTClass.ashx")
    Observable<InvitedToTClassResponse> invitedToTClassResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("GetPlayBacks.ashx")
    Observable<GetPlayBacksResponse> getPlayBacksResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("DelData.ashx")
    Observable<DelDataResponse> delDataResponse(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("GetRoomsForFrd.ashx")
    Observable<GetRoomsForFrdResponse> getRoomsForFrdResponse(@FieldMap Map<String, String> options);

    /**
     * MessageListActivity sends uid, Token and roomID here; on flag 0 it rebuilds its list from
     * each entry's NK and Msg, treating a missing list as empty.
     */
    @FormUrlEncoded
    @POST("GetChats.ashx")
    Observable<GetChatsResponse> getChatsResponse(@FieldMap Map<String, String> options);

    /**
     * Takes the same three fields as GetChats plus msg, the trimmed non-empty line the user typed;
     * a flag-0 reply makes the caller fetch GetChats again.
     */
    @FormUrlEncoded
    @POST("submitChats.ashx")
    Observable<SubmitChatsResponse> submitChatsResponse(@FieldMap Map<String, String> options);

    /**
     * The reply is parsed into SmtVDForSharedResponse; as with every method here, calling it only
     * builds the Observable, and the request itself is made when something subscribes to it.
     */
    @FormUrlEncoded
    @POST("smtVDForShared.ashx")
    Observable<SmtVDForSharedResponse> smtVDForSharedResponse(@FieldMap Map<String, String> options);
}
