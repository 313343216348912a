/*
 * Hosts a live session in the ABCInteractiveActivity base and reports leaving it to the server.
 * When the activity's state is saved, as happens when it moves to the background, it records the
 * time under TIME and schedules runnable to finish it one minute later. onStart cancels that and
 * clears TIME, so returning in time keeps the session open. onDestroy reads the stored ids and
 * sends exactly one of two exit requests, chosen by the ISXKTTEA value. Each request's subscriber
 * acts on the response flag and toasts the server's description.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.abc.live.ui.live.ABCInteractiveActivity;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.ExitAVLiveForTCResponse;
import com.ld.xhbtea.response.ExitAVLiveResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class XHBTeaLiveActivity extends ABCInteractiveActivity {

    private String uid;
    private String token;
    private String roomID;
    private String isXKTTEA;
    private String t;
    /**
     * handler and runnable are shared by onStart, onSaveInstanceState and onDestroy; runnable only
     * finishes the activity.
     */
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
        // Cancels a finish scheduled by onSaveInstanceState, so the activity survives when it
        // comes back before the delay runs out.
        handler.removeCallbacks(runnable);
        Utils.putValue(this, "TIME", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("onSaveInstanceState start");
        Date date = new Date();
        long thisTime = date.getTime();
        // Stores the epoch time in milliseconds as a decimal string; onStart and a successful exit
        // response both reset it to an empty string.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback first keeps runnable from calling finish on an activity that is
        // already being destroyed.
        handler.removeCallbacks(runnable);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        roomID = Utils.getValue(this, "roomID");
        isXKTTEA = Utils.getValue(this, "ISXKTTEA");
        t = Utils.getValue(this, "t");
        Utils.putValue(this, "APPNum", "");
        // Only a stored value equal to the literal "ISXKTTEA" selects the request that sends just
        // uid and Token. Any other value, including an empty one, sends the request that also
        // carries roomID.
        if ("ISXKTTEA".equals(isXKTTEA)) {
            exitAVLiveForTC(uid, token);
        } else {
            exitAVLive(uid, roomID, token);
        }
        // Clears the marker at once, so a later session uses the roomID request unless the value
        // is stored again.
        Utils.putValue(this, "ISXKTTEA", "");
    }

    /**
     * 离开上课途中
     */
    private void exitAVLiveForTC(final String uid, String Token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("uid", uid);
        maps.put("Token", Token);

        // onNext branches on the flag: "0" clears TIME and ISXKTTEA, "2" clears UID and opens
        // LoginActivity, and any other flag changes nothing stored. The description toast follows
        // in every case.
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
                    Utils.putValue(XHBTeaLiveActivity.this, "TIME", "");
                    Utils.putValue(XHBTeaLiveActivity.this, "ISXKTTEA", "");
                } else if ("2".equals(exitAVLiveForTCFlag)) {
                    Utils.putValue(XHBTeaLiveActivity.this, "UID", "");
                    Intent intent = new Intent(XHBTeaLiveActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(XHBTeaLiveActivity.this, exitAVLiveForTCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().exitAVLiveForTC(subscriber, maps);
    }

    /**
     * 直播课退出
     */
    private void exitAVLive(final String uid, String roomID, final String Token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("uid", uid);
        maps.put("roomID", roomID);
        maps.put("Token", Token);

        // Handles the response as in exitAVLiveForTC, except that flag "0" clears only TIME.
        Subscriber<ExitAVLiveResponse> subscriber = new Subscriber<ExitAVLiveResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ExitAVLiveResponse exitAVLiveResponse) {

                String exitAVLiveFlag = exitAVLiveResponse.getFlag();
                String exitAVLiveDesc = exitAVLiveResponse.getDesc();
                if ("0".equals(exitAVLiveFlag)) {
                    Utils.putValue(XHBTeaLiveActivity.this, "TIME", "");
                } else if ("2".equals(exitAVLiveFlag)) {
                    Utils.putValue(XHBTeaLiveActivity.this, "UID", "");
                    Intent intent = new Intent(XHBTeaLiveActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(XHBTeaLiveActivity.this, exitAVLiveDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().exitAVLive(subscriber, maps);
    }

}
