/*
 * Hosts an interactive session in the STUABCInteractiveActivity base and leaves it when no teacher
 * is present. The handler and runnable give the same one-minute background timeout as the live
 * activity: onSaveInstanceState stores TIME and schedules a finish, and onStart cancels it and
 * clears TIME. onUserListData checks the first page of the room's user list for a teacher.
 * onDestroy reads the stored login values, sets FragmentTag to "Inform" and opens
 * TeaClassroomActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.abc.live.ui.live.STUABCInteractiveActivity;
import com.abcpen.open.api.model.ABCUserMo;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.ExitAVLiveForTCResponse;
import com.ld.xhbtea.utils.Utils;
import com.liveaa.livemeeting.sdk.biz.core.ABCLiveSDK;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class XHBTeaXKTActivity extends STUABCInteractiveActivity {

    private String uid;
    private String token;
    private String roomID;
    private String t;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();

        }
    };

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels a pending finish and clears TIME, so a return within the delay keeps the
        // session.
        handler.removeCallbacks(runnable);
        Utils.putValue(this, "TIME", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("onSaveInstanceState start");
        Date date = new Date();
        long thisTime = date.getTime();
        Utils.putValue(this, "TIME", thisTime + "");
        // 1 * 60 * 1000 = 60000 ms, so the activity finishes one minute after its state is saved
        // unless onStart runs first.
        handler.postDelayed(runnable, 1 * 60 * 1000);

    }


    @Override
    protected void onMeetingFinish() {

    }

    @Override
    public void onShareViewClick(RoomMo roomMo) {

    }

    @Override
    public void onRemoteDoCloseLive() {

    }

    /**
     * 判断老师是否在教室里
     */
    @Override
    public void onUserListData(int pageNo, List<ABCUserMo> list) {

        // The base class handles the list first; the check below only adds the rule to leave when
        // no teacher is found.
        super.onUserListData(pageNo, list);

        boolean isTeacherIn = false;
        Log.d("br----------", "pageNo" + pageNo);
        // Only page 1 is checked, so a teacher listed on a later page never counts and later pages
        // never close the activity. A null list skips the check, while an empty page-1 list counts
        // as no teacher.
        if (pageNo == 1 && list != null) {
            for (int i = 0; i < list.size(); i++) {
                // A user with roleType 2 counts as the teacher; the loop keeps running after a
                // match, which does not change the result.
                if (list.get(i).roleType == 2) {
                    isTeacherIn = true;
                    Log.d("br----------", "老师在教室在教室在教室在教室");
                }
            }
            // With no roleType 2 user on page 1, the user sees the abc_host_not_in string and the
            // activity closes.
            if (!isTeacherIn) {
                ABCLiveSDK.showToast(R.string.abc_host_not_in);
                Log.d("br----------", "老师不在教室不在教室不在教室");
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout so runnable cannot fire after destruction.
        handler.removeCallbacks(runnable);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        roomID = Utils.getValue(this, "roomID");
        t = Utils.getValue(this, "t");
        Utils.putValue(this, "APPNum", "");
        TeaClassroomActivity teaClassroomActivity = new TeaClassroomActivity();
        teaClassroomActivity.getMyInfo(uid, token, t);

        // The value is stored before TeaClassroomActivity is started, so it is already in place
        // when that activity launches.
        Utils.putValue(this, "FragmentTag", "Inform");
        Intent intent = new Intent(XHBTeaXKTActivity.this, TeaClassroomActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 离开上课途中
     */
    private void exitAVLiveForTC(final String uid, String Token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("uid", uid);
        maps.put("Token", Token);

        // On flag "0", clears TIME and calls getMyInfo with the uid argument and the token and t
        // fields, which hold whatever onDestroy last read. Flag "2" clears UID and opens
        // LoginActivity. The description is toasted in every case.
        Subscriber<ExitAVLiveForTCResponse> subscriber = new Subscriber<ExitAVLiveForTCResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ExitAVLiveForTCResponse exitAVLiveForTCResponse) {

                String exitAVLiveForTCFlag = exitAVLiveForTCResponse.getFlag();
                String exitAVLiveForTCDesc = exitAVLiveForTCResponse.getDesc();
                if ("0".equals(exitAVLiveForTCFlag)) {
                    Utils.putValue(XHBTeaXKTActivity.this, "TIME", "");
                    TeaClassroomActivity teaClassroomActivity = new TeaClassroomActivity();
                    teaClassroomActivity.getMyInfo(uid, token, t);
                } else if ("2".equals(exitAVLiveForTCFlag)) {
                    Utils.putValue(XHBTeaXKTActivity.this, "UID", "");
                    Intent intent = new Intent(XHBTeaXKTActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(XHBTeaXKTActivity.this, exitAVLiveForTCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().exitAVLiveForTC(subscriber, maps);
    }

}
