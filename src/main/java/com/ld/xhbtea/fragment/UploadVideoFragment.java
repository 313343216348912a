/*
 * Lists the app's recorded lessons (WeikeMo records) and drives their two-stage upload. Tapping a
 * row's status label uploads the cover image through ABCRecordSDK, stores its URL on the matching
 * WeiKeVideoBean, then starts UploadWeiKeService. The service's result comes back as an
 * UploadEvent on the main thread. A successful mp4 URL is then submitted to the server by
 * submitRec, whose response flag decides whether the bean is marked done, the user is sent to log
 * in, or failure is shown. Beans are keyed by uniqueId, the record id as a string. The EventBus
 * registration made in onCreateView is undone in onDestroyView.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.abcpen.livemeeting.sdk.wbrecord.mo.UploadEvent;
import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;
import com.abcpen.livemeeting.sdk.wbrecord.service.UploadWeiKeService;
import com.abcpen.livemeeting.sdk.wbrecord.viewutil.ABCRecordSDK;
import com.ld.xhbtea.App;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.bean.WeiKeVideoBean;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.SubmitRecResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Subscriber;

public class UploadVideoFragment extends BaseFragment {

    @Bind(R.id.list_view)
    ListView listView;

    private VideoListAdapter adapter;
    /**
     * Read live by the adapter; it is replaced with a fresh list, never changed in place, after
     * every upload event.
     */
    private List<WeikeMo> uploadVideos = new ArrayList<>();

    private PopupWindow tsPopupWindow;
    private LinearLayout classroomWeiKeActivity;
    /**
     * uid and token go with every submitRec call; roomID is stored on new beans unless the screen
     * is in "MyWeiKe" mode, where beans get an empty room id.
     */
    private String uid ,token,t,roomID;
    /**
     * When "MyWeiKe", beans get an empty room id and the popup anchors to activity_my_weike
     * instead of activity_classroom_wei_ke.
     */
    private String isMyWeiKe;

    /**
     * Upload URL per record id, filled only by successful upload events and shown as "url=..." on
     * each row; it lives only in memory, so reopening the screen shows "url=" again.
     */
    private Map<Long, String> urlMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_upload_video, container, false);

        // Binding must come before listView.setAdapter below, or listView is still null.
        ButterKnife.bind(this, view);

        uid =Utils.getValue(getActivity(),"UID");
        token = Utils.getValue(getActivity(),"TOKEN");
        t = Utils.getValue(getActivity(),"t");
        roomID= Utils.getValue(getActivity(),"roomID");
        isMyWeiKe = Utils.getValue(getActivity(),"ISMyWeiKe");
        Log.d("br00","roomid:::::::::"+roomID);
        // Shown in the reverse of the order App.getAllWeikeMo returns.
        uploadVideos = App.getAllWeikeMo();
        Collections.reverse(uploadVideos);
        // UniqueId, VideoTiTle and VideoSM name a lesson to register; when UniqueId is empty
        // nothing is saved.
        final String uniqueId = Utils.getValue(getActivity(),"UniqueId");
        String videoTiTle = Utils.getValue(getActivity(),"VideoTiTle");
        final String videoSM = Utils.getValue(getActivity(),"VideoSM");
        Log.d("br00","uniqueId:::::::::"+uniqueId);
        Log.d("br00","videoTiTle:::::::::"+videoTiTle);
        Utils.putValue(getActivity(),"FragmentTag","");
        if (!TextUtils.isEmpty(uniqueId)){

            Log.d("br","微课ID"+uniqueId);
            // Without a title the id stands in, e.g. uniqueId "42" gets the title "42", matching
            // what a row shows for an untitled record.
            if (TextUtils.isEmpty(videoTiTle)){
                videoTiTle=uniqueId;
                Log.d("br","微课videoTiTle*************"+ videoTiTle);

            }
            List<WeiKeVideoBean> weiKeVideoBeenList = DataSupport.where("uniqueId = ?", uniqueId).find(WeiKeVideoBean.class);
            // A bean is created only when none exists for that uniqueId, so reopening the screen
            // never makes duplicates. Both branches differ only in the room id.
            if (weiKeVideoBeenList.isEmpty()){
                if("MyWeiKe".equals(isMyWeiKe)) {
                    WeiKeVideoBean weiKeVideoBean = new WeiKeVideoBean();
                    weiKeVideoBean.setRoomID("");
                    weiKeVideoBean.setUniqueId(uniqueId);
                    weiKeVideoBean.setTitle(videoTiTle);
                    weiKeVideoBean.setVideoSm(videoSM);
                    // upload true means the server submission is still pending: getView keeps the
                    // "上传" label clickable while it is true, and a flag "0" from submitRec resets
                    // it to false.
                    weiKeVideoBean.setUpload(true);
                    weiKeVideoBean.save();
                }
                else{
                    WeiKeVideoBean weiKeVideoBean = new WeiKeVideoBean();
                    weiKeVideoBean.setRoomID(roomID);
                    weiKeVideoBean.setUniqueId(uniqueId);
                    weiKeVideoBean.setTitle(videoTiTle);
                    weiKeVideoBean.setVideoSm(videoSM);
                    weiKeVideoBean.setUpload(true);
                    weiKeVideoBean.save();
                }

            }
            Log.d("br","微课videoTiTle*************"+videoTiTle);
        }

        adapter = new VideoListAdapter();
        listView.setAdapter(adapter);


        // Registered only after the adapter exists, since onUploadResult calls
        // notifyDataSetChanged on it.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls listView, which is why the row click listener checks listView before
        // use.
        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);
        Utils.putValue(getActivity(),"WeiKeTag","");
    }
    /**
     * Each call builds a new full-screen PopupWindow with the success or failure text and replaces
     * the previous reference. It closes on a tap of tv_zdl or outside it. The root view it anchors
     * to must exist in the hosting activity for the chosen mode.
     */
    private void showEditVideoMsgPop(boolean isSuccess) {
        View tsPop = getActivity().getLayoutInflater().inflate(R.layout.pop_ts, null);
        tsPopupWindow = new PopupWindow(tsPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        tsPopupWindow.setTouchable(true);
        tsPopupWindow.setFocusable(true);
        // ColorDrawable(0) is fully transparent; PopupWindow needs some background for outside
        // touches to dismiss it on older Android versions.
        tsPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        tsPopupWindow.setOutsideTouchable(true);
        if("MyWeiKe".equals(isMyWeiKe)){
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        }else{
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        }
        tsPopupWindow.showAtLocation(classroomWeiKeActivity, Gravity.CENTER, 0, 0);
        TextView tvBody = (TextView) tsPop.findViewById(R.id.tv_body);
        TextView tvZDL = (TextView) tsPop.findViewById(R.id.tv_zdl);
        if(isSuccess){
            tvBody.setText("微课上传成功");
        }else{
            tvBody.setText("微课上传失败");
        }
        tvZDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tsPopupWindow.dismiss();
            }
        });
    }
    /**
     * Runs on the main thread because it touches views. Status 1 is success, and any other status
     * takes the failure path. Whatever the path, the record's new pushStatus is written back
     * through the DAO. Events for ids with no WeikeMo only reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResult(UploadEvent event) {
        WeikeMo mo = App.getWeikeMoById(event.weikeId);
        if (mo != null) {
            mo.pushStatus = event.status;
            if (mo.pushStatus == 1) {//成功
                urlMap.put(event.weikeId, event.url);

                Log.d("br","走这里了吗？");
                // Only a URL containing "mp4" counts as an uploaded video; anything else takes the
                // failure path.
                if(event.url.contains("mp4")){
                        WeiKeVideoBean weiKeVideoBean = new WeiKeVideoBean();
                        weiKeVideoBean.setVurl(event.url);
                        // The bean is matched by uniqueId, which is the weikeId in string form,
                        // e.g. weikeId 42 matches uniqueId "42". A recording with none gets one, as
                        // onCreateView makes it, titled by its id as its row shows it.
                        if (weiKeVideoBean.updateAll("uniqueId = ?",""+event.weikeId) == 0) {
                            weiKeVideoBean.setRoomID("MyWeiKe".equals(isMyWeiKe) ? "" : roomID);
                            weiKeVideoBean.setUniqueId(""+event.weikeId);
                            weiKeVideoBean.setTitle(""+event.weikeId);
                            weiKeVideoBean.setVideoSm("");
                            weiKeVideoBean.setUpload(true);
                            weiKeVideoBean.save();
                        }

                        // Re-read after the update or insert above, so the list holds at least one
                        // bean; the first match supplies room id, title, cover and abstract.
                        List<WeiKeVideoBean> weiKeVideoBeenList = DataSupport.where("uniqueId = ?",""+event.weikeId).find(WeiKeVideoBean.class);
                        String roomid = weiKeVideoBeenList.get(0).getRoomID();
                        String HeadPic = "";
                        // A bean whose cover upload never stored a URL is submitted with an empty
                        // HeadPic.
                        if(!TextUtils.isEmpty(weiKeVideoBeenList.get(0).getHeadpic())){
                            HeadPic = weiKeVideoBeenList.get(0).getHeadpic();
                        }
                        String Title = weiKeVideoBeenList.get(0).getTitle();
                        // The record's duration is sent as text.
                        String Times = String.valueOf(mo.getDuration());
                        String VURL = weiKeVideoBeenList.get(0).getVurl();
                        String Abstract = weiKeVideoBeenList.get(0).getVideoSm();
                        Log.d("br","event.url:"+event.url);
                        Log.d("br","视频地址视频地址视频地址视频地址:"+VURL);
                        // The service reports a broken recording by putting "video file null" in
                        // the URL. Otherwise the event URL itself is submitted, and the bean's
                        // stored VURL is only logged.
                        if(!event.url.contains("video file null")){
                            submitRec(uid,token,roomid,Title,HeadPic,event.url,Times,Abstract);
                            Log.d("555555555444444","视频地址视频地址视频地址视频地址roomid:"+roomid);
                            Log.d("555555555444444","视频地址视频地址视频地址视频地址videoSm:"+Abstract);
                        }else{
                            hideLoading();
                            showEditVideoMsgPop(false);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(getActivity(),"该微课录制失败，请重新录制！",Toast.LENGTH_SHORT).show();
                        }

                }else {
                    hideLoading();
                    showEditVideoMsgPop(false);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(getActivity(),"上传失败！",Toast.LENGTH_SHORT).show();
                }

            } else {
                hideLoading();
                showEditVideoMsgPop(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(getActivity(),"上传失败！",Toast.LENGTH_SHORT).show();
            }
            // Persists pushStatus so getView and later sessions see the outcome.
            App.getApp().getDaoSession().getWeikeMoDao().update(mo);
        }
        // The adapter picks up this fresh reversed list on its next refresh.
        uploadVideos = App.getAllWeikeMo();
        Collections.reverse(uploadVideos);
    }
    /**
     * Posts the lesson's metadata to the server through HttpMethods using the exact form keys
     * below. onCompleted and onError both hide the loading indicator, and onError also shows
     * Utils' error toast. In onNext, flag "0" marks the bean submitted, "2" clears the stored UID
     * and replaces the activity with LoginActivity, and "1" shows the server's desc with a failure
     * popup. Any other flag shows nothing.
     */
    private void submitRec(String uid, String Token,String roomID,String Title,String HeadPic,String VURL,String Times,String Abstract) {
        Map<String, String> options = new HashMap<>();

        options.put("uid",uid);
        options.put("Token",Token);
        options.put("roomID",roomID);
        options.put("Title",Title);
        options.put("HeadPic",HeadPic);
        options.put("VURL",VURL);
        options.put("Times",Times);
        options.put("Abstract",Abstract);

        Subscriber<SubmitRecResponse> subscriber = new Subscriber<SubmitRecResponse>() {
            @Override
            public void onCompleted() {

                hideLoading();
            }

            @Override
            public void onError(Throwable e) {

                hideLoading();
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(SubmitRecResponse submitRecResponse) {
                String submitRecFlag = submitRecResponse.getFlag();
                String submitRecDesc = submitRecResponse.getDesc();
                Log.d("br888888","RoomID==============:"+roomID);
                if("0".equals(submitRecFlag)){

                    WeiKeVideoBean weiKeVideoBean = new WeiKeVideoBean();
                    // LitePal's updateAll skips fields holding their type's default, so
                    // setToDefault is needed to write upload=false. The match is on vurl, which
                    // onUploadResult has just set to this URL.
                    weiKeVideoBean.setToDefault("upload");
                    weiKeVideoBean.updateAll("vurl = ?", VURL);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    showEditVideoMsgPop(true);
                    Toast.makeText(getActivity(),"上传成功",Toast.LENGTH_SHORT).show();

                }else if("2".equals(submitRecFlag)){
                    Toast.makeText(getActivity(), submitRecDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(),"UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();

                }else if("1".equals(submitRecFlag)){
                    Toast.makeText(getActivity(), submitRecDesc, Toast.LENGTH_SHORT).show();
                    showEditVideoMsgPop(false);
                }

            }
        };
        HttpMethods.getInstance().submitRec(subscriber, options);
    }
    /**
     * Builds one row per record in uploadVideos. Each getView queries LitePal for the record's
     * bean to get its title and upload flag. The row's status label starts the upload chain
     * described for the fragment.
     */
    class VideoListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ViewHolder holder;
        private String videoTitle;
        private boolean isUpload;

        public VideoListAdapter() {
        }

        @Override
        public int getCount() {
            return uploadVideos.size();

        }

        @Override
        public Object getItem(int position) {
            return uploadVideos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; code that needs the record id reads it from uploadVideos
            // instead.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A recycled row keeps its ViewHolder in the tag, so only new rows inflate and look up
            // their views.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.video_push_status, null);

                holder = new ViewHolder();

                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.status = (TextView) convertView.findViewById(R.id.status);
                holder.ysc = (TextView) convertView.findViewById(R.id.ysc);
                holder.url = (TextView) convertView.findViewById(R.id.url);
                holder.upload = (TextView) convertView.findViewById(R.id.upload);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The record id in string form is the bean's uniqueId, e.g. id 42 matches uniqueId
            // "42".
            final long id = uploadVideos.get(i).getId();
            List<WeiKeVideoBean> weiKeVideoBeenList = DataSupport.where("uniqueId = ?",""+id).find(WeiKeVideoBean.class);
            // A recording with no saved bean shows its id and the upload button.
            videoTitle = null;
            isUpload = true;
           if(weiKeVideoBeenList.size()!=0){
               videoTitle = weiKeVideoBeenList.get(0).getTitle();
               isUpload = weiKeVideoBeenList.get(0).isUpload();
           }
            Log.d("br","微课标题微课标题："+videoTitle);
            if(TextUtils.isEmpty(videoTitle)){
                holder.name.setText(id + "");
            }else{
                holder.name.setText(videoTitle);
            }


            // The uploaded marker (ysc) appears only when the service reported success (pushStatus
            // 1) and submitRec cleared the bean's upload flag. In every other case the clickable
            // "上传" label is shown.
            if (uploadVideos.get(i).pushStatus == 1&&!isUpload) {
                holder.upload.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                holder.ysc.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("上传");
                holder.ysc.setVisibility(View.GONE);
                holder.upload.setVisibility(View.GONE);
            }

            holder.url.setText(TextUtils.isEmpty(urlMap.get(id)) ? "url=" : "url=" + urlMap.get(id));

            // Set again on every bind so the listener captures this row's current position i.
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showLoading();
                    if (listView != null) {
                        // Children are indexed from the first visible row, e.g. position 7 with
                        // first visible position 5 is child 2; the tapped row is on screen, so the
                        // child exists.
                        View v = listView.getChildAt(i - listView.getFirstVisiblePosition());
                        TextView statusTv = (TextView) v.findViewById(R.id.status);
                        TextView upload = (TextView) v.findViewById(R.id.upload);
                        TextView ysc=(TextView) v.findViewById(R.id.ysc);
                        statusTv.setText("上传中");
                        WeikeMo weikeMo = App.getWeikeMoById((uploadVideos.get(i)).getId());
                        if (weikeMo != null) {
                            Log.d("Br","该微课上传状态："+weikeMo.pushStatus);
                        }
                        // Swaps the row to its in-progress label, which stays until the next
                        // refresh rebuilds the row from stored state.
                        upload.setVisibility(View.VISIBLE);
                        ysc.setVisibility(View.GONE);
                        statusTv.setVisibility(View.GONE);
                        if (weikeMo == null) {
                            Toast.makeText(getActivity(), "微课不存在", Toast.LENGTH_SHORT).show();
                            statusTv.setText("未上传");
                        } else {
                            Log.d("Br","该微课上传状态按钮显示对不对????/："+weikeMo.pushStatus);
                            // The cover image goes first; only its success with a non-null URL
                            // saves the headpic and starts the video upload service. The video's
                            // result then arrives through onUploadResult.
                            ABCRecordSDK.getInstance().uploadWeikeImage(weikeMo, new ABCRecordSDK.UploadResultListener() {
                                @Override
                                public void onUploadResultSuccess(long id, String url) {

                                    if (url != null) {
                                        Log.d("br", "微课封面图：" + url);
                                        WeiKeVideoBean weiKeVideoBean = new WeiKeVideoBean();
                                        weiKeVideoBean.setHeadpic(url);
                                        weiKeVideoBean.updateAll("uniqueId = ?", "" + id);
                                        // Runs the video upload as a background service with this
                                        // notification icon and text.
                                        UploadWeiKeService.startUploadService(getActivity(), weikeMo, R.mipmap.tealogo, "正在后台上传微课");
                                    }
                                }

                                @Override
                                public void onUploadResultFailed(long id, String result) {

                                    hideLoading();
                                    showEditVideoMsgPop(false);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    Toast.makeText(getActivity(),"上传失败！",Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views so recycled rows skip findViewById; ysc is the uploaded marker and
         * upload the in-progress label.
         */
        class ViewHolder {

            public TextView name;
            public TextView status;
            public TextView url;
            public TextView upload;
            public TextView ysc;

        }
    }



}
