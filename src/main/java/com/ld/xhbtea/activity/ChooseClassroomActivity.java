/*
 * Lets the user pick one of their classrooms to recommend a video to. onCreate reads uid, token
 * and the VideoID extra, then getMyClassrooms loads the list. On flag "0" it fills the swipe-menu
 * RecyclerView and wires item taps to recToClassroom with the tapped room's id. Both requests show
 * a loading indicator from onStart until completion or error, and flag "2" from either clears the
 * stored UID and opens LoginActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.adapter.ChooseClassroomListRvAdapter;
import com.ld.xhbtea.adapter.OnChooseClassRoomItemListener;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetMyClassroomsResponse;
import com.ld.xhbtea.response.RecToClassroomResponse;
import com.ld.xhbtea.utils.StatusBarUtils;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 保存至班级微课
 */

public class ChooseClassroomActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.activity_choose_classroom)
    LinearLayout activityChooseClassroom;
    @Bind(R.id.rl_choose_classroom_back)
    RelativeLayout rlChooseClassroomBack;
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;

    private String uid;
    private String token;
    private String isMyWeiKe;
    private String videoID;
    private String roomID;
    /**
     * Set when the list reply arrives. The item listener indexes into it by adapter position, so
     * it must stay the same list that was given to the adapter.
     */
    private List<GetMyClassroomsResponse.ListsBean> myClassroomsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_classroom);
        ButterKnife.bind(this);
        //设置状态栏背景色
        StatusBarUtils.setStatusBarColor(this, R.color.cl_f7f4f8);

        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        isMyWeiKe = Utils.getValue(this, "ISMyWeiKe");

        // Starting this screen needs a "VideoID" extra; its value becomes recID in every recommend
        // request.
        videoID = getIntent().getExtras().getString("VideoID");//获取传值
        Log.d("br111", "视频ID:" + videoID);

        //获取我的班级列表
        getMyClassrooms(uid, token);
    }


    /**
     * Tapping the back bar only finishes the screen; no result goes back to the caller.
     */
    @OnClick(R.id.rl_choose_classroom_back)
    public void onClick() {
        finish();
    }


    /**
     * 获取我的班级列表
     *
     * @param uid 用户ID
     * @param Token 用户登录唯一标识
     */
    private void getMyClassrooms(final String uid, String Token) {
        //设置基本参数
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);

        Subscriber<GetMyClassroomsResponse> subscriber = new Subscriber<GetMyClassroomsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs when the request is subscribed, so the loading indicator shows
                // before any network work; onCompleted and onError both hide it.
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(ChooseClassroomActivity.this, e);
            }

            @Override
            public void onNext(GetMyClassroomsResponse getMyClassroomsResponse) {
                String myClassroomsFlag = getMyClassroomsResponse.getFlag();
                String myClassroomsDesc = getMyClassroomsResponse.getDesc();
                // The layout manager and adapter are set only on flag "0"; on any other flag the
                // list gets no adapter.
                if ("0".equals(myClassroomsFlag)) {
                    myClassroomsList = getMyClassroomsResponse.getLists();
                    LinearLayoutManager manager = new LinearLayoutManager(ChooseClassroomActivity.this, LinearLayoutManager.VERTICAL, false);
                    ycl.setLayoutManager(manager);
                    final ChooseClassroomListRvAdapter chooseClassroomListRvAdapter = new ChooseClassroomListRvAdapter(ChooseClassroomActivity.this, myClassroomsList);
                    ycl.setAdapter(chooseClassroomListRvAdapter);
                    chooseClassroomListRvAdapter.setOnChooseClassRoomItemListener(new OnChooseClassRoomItemListener() {
                        @Override
                        public void OnClassroomItemClick(int position) {
                            // The position indexes myClassroomsList, so tapping the third row
                            // sends the RoomID of element 2.
                            String newRoomID = myClassroomsList.get(position).getRoomID();
                            // Uses the token field rather than a captured parameter; both hold the
                            // value loaded in onCreate.
                            recToClassroom(uid, token, videoID, newRoomID);
                        }
                    });
                } else if ("2".equals(myClassroomsFlag)) {
                    Toast.makeText(ChooseClassroomActivity.this, myClassroomsDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(ChooseClassroomActivity.this, "UID", "");
                    Intent intent = new Intent(ChooseClassroomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        HttpMethods.getInstance().getMyClassrooms(subscriber, options);
    }

    /**
     * 推荐到班级
     *
     * @param uid      用户ID
     * @param Token    用户登录唯一标识
     * @param recID    推荐到班级的微课ID
     * @param newRoomID 班级ID
     */
    private void recToClassroom(String uid, String Token, String recID, String newRoomID) {
        //设置基本参数
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        // recID carries the video id taken from the intent extra.
        options.put("recID", recID);
        options.put("newRoomID", newRoomID);

        Subscriber<RecToClassroomResponse> subscriber = new Subscriber<RecToClassroomResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(ChooseClassroomActivity.this, e);
            }

            @Override
            public void onNext(RecToClassroomResponse recToClassroomResponse) {
                String recToClassroomFlag = recToClassroomResponse.getFlag();
                String recToClassroomDesc = recToClassroomResponse.getDesc();
                // Flag "0" closes this screen and flag "2" sends the user to login. Any other flag
                // stays here, and every flag shows the desc.
                if ("0".equals(recToClassroomFlag)) {
                    finish();
                } else if ("2".equals(recToClassroomFlag)) {
                    Utils.putValue(ChooseClassroomActivity.this, "UID", "");
                    Intent intent = new Intent(ChooseClassroomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(ChooseClassroomActivity.this, recToClassroomDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().RecToClassroom(subscriber, options);
    }
}
