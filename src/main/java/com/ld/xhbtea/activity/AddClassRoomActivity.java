/*
 * Creates a classroom. onCreate binds the views and asks the server for a new room id, which is
 * kept in newRoomID and shown in tvCrNum. Taps toggle the public flag isgk, restyle a pair of
 * buttons, or open AddStuToClassroomActivity. That picker returns "|"-separated student ids, which
 * are stored in studentsID and counted. Submit sends the name, grade, subject, isgk and student
 * ids through createRoom, but only once newRoomID is set. Success returns result 1 to the caller.
 * Flag "2" from either request clears the stored UID and opens login.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.CreateRoomResponse;
import com.ld.xhbtea.response.GetNewRoomIDResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddClassRoomActivity extends MyActivity {
    @Bind(R.id.rl_addcr_back)
    RelativeLayout rlAddcrBack;
    @Bind(R.id.tv_cr_num)
    TextView tvCrNum;
    @Bind(R.id.rl_ongk)
    RelativeLayout rlOngk;
    @Bind(R.id.rl_isgk)
    RelativeLayout rlIsgk;
    @Bind(R.id.et_classroom_name)
    EditText etClassroomName;
    @Bind(R.id.et_classroom_nj)
    EditText etClassroomNj;
    @Bind(R.id.et_classroom_km)
    EditText etClassroomKm;
    @Bind(R.id.tv_ck_num)
    TextView tvCkNum;
    @Bind(R.id.ll_yqxy)
    LinearLayout llYqxy;
    @Bind(R.id.bt_add_classroom)
    Button btAddClassroom;
    @Bind(R.id.activity_add_class_room)
    LinearLayout activityAddClassRoom;
    @Bind(R.id.bt_xbhd)
    Button btXbhd;
    @Bind(R.id.bt_dbzb)
    Button btDbzb;
    private String newRoomID;
    private String token;
    private String uid;
    /**
     * Starts at 0. It is sent as the text "0" or "1" in the rPublic parameter.
     */
    private int isgk;
    private Intent intent;
    /**
     * Starts empty, so a room submitted without using the picker sends an empty uids value.
     */
    private String studentsID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_room);
        ButterKnife.bind(this);

        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        getNewRoomID(uid, token);
    }

    @OnClick({R.id.rl_addcr_back, R.id.rl_ongk, R.id.rl_isgk, R.id.ll_yqxy, R.id.bt_add_classroom,R.id.bt_xbhd,R.id.bt_dbzb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_addcr_back:
                finish();
                break;
            case R.id.rl_ongk:
                // Tapping rl_ongk hides it, shows rl_isgk and sets isgk to 1. The next case
                // reverses all three.
                rlOngk.setVisibility(View.GONE);
                rlIsgk.setVisibility(View.VISIBLE);
                isgk = 1;
                break;
            case R.id.rl_isgk:
                rlOngk.setVisibility(View.VISIBLE);
                rlIsgk.setVisibility(View.GONE);
                isgk = 0;
                break;
            case R.id.bt_xbhd:
                // Each case gives the tapped button the blue text and xbhd_bg background, and
                // gives the other the dark text and dbzb_bg. The colors are parsed from ARGB hex
                // strings.
                btXbhd.setTextColor(Color.parseColor("#ff0284ff"));
                btXbhd.setBackgroundResource(R.drawable.xbhd_bg);

                btDbzb.setTextColor(Color.parseColor("#ff1a2d44"));
                btDbzb.setBackgroundResource(R.drawable.dbzb_bg);
                break;
            case R.id.bt_dbzb:
                btXbhd.setTextColor(Color.parseColor("#ff1a2d44"));
                btXbhd.setBackgroundResource(R.drawable.dbzb_bg);

                btDbzb.setTextColor(Color.parseColor("#ff0284ff"));
                btDbzb.setBackgroundResource(R.drawable.xbhd_bg);
                break;
            case R.id.ll_yqxy:
                // The request code 1 is not checked in onActivityResult, which handles any
                // returned data the same way.
                startActivityForResult(new Intent(AddClassRoomActivity.this, AddStuToClassroomActivity.class), 1);
                break;
            case R.id.bt_add_classroom:
                String roomName = etClassroomName.getText().toString().trim();
                String grade = etClassroomNj.getText().toString().trim();
                String subject = etClassroomKm.getText().toString().trim();
                Log.d("br45545","studentsID +++++++"+studentsID);
                // Without a room id from getNewRoomID, submit does nothing and shows no message.
                // Empty name, grade or subject are still sent for the server to judge.
                if (!TextUtils.isEmpty(newRoomID)) {
                    // The isEmpty check also covers a null studentsID (the key missing from the
                    // extras), sending "" rather than null.
                    if (TextUtils.isEmpty(studentsID)) {

                        createRoom(uid, newRoomID, roomName, token, "" + isgk, grade, subject, "");
                    } else {
                        createRoom(uid, newRoomID, roomName, token, "" + isgk, grade, subject, studentsID);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker with back returns no data and keeps the previous selection; each
        // other return replaces it instead of adding to it.
        if (data == null) {
            return;
        }
        // When data is present, its extras are assumed to exist. A missing "AddStudents" key
        // yields null, which the next check treats as no selection.
        studentsID = data.getExtras().getString("AddStudents");
        if (TextUtils.isEmpty(studentsID)){
            tvCkNum.setText("已选0人");
        }else{
            String[] s = studentsID.split("\\|");
            // The count is the number of split pieces minus one. For "|12|34" the pieces are "",
            // "12" and "34", so 2 is shown. A string without "|" gives one piece and shows 0.
            int i = s.length - 1;
            tvCkNum.setText("已选" + i + "人");
            for (int i1 = 0; i1 < s.length; i1++) {
                Log.d("Br7877777", s[i1]);
            }
        }
        Log.d("BR/////","学生IDIDIDIDIDDIDI" + studentsID);
    }

    private void createRoom(String uid, String newRoomID, String roomName, String Token, String rPublic, String grade, String subject, String uids) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("newRoomID", newRoomID);
        options.put("roomName", roomName);
        options.put("Token", Token);
        options.put("rPublic", rPublic);
        options.put("grade", grade);
        options.put("subject", subject);
        options.put("uids", uids);

        Subscriber<CreateRoomResponse> subscriber = new Subscriber<CreateRoomResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is hidden in both onCompleted and onError, so it does not
                // stay up after either outcome.
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(AddClassRoomActivity.this, e);
            }

            @Override
            public void onNext(CreateRoomResponse createRoomResponse) {
                String createRoomFlag = createRoomResponse.getFlag();
                String createRoomDesc = createRoomResponse.getDesc();
                if ("0".equals(createRoomFlag)) {
                    intent = new Intent(AddClassRoomActivity.this, TeaClassroomActivity.class);
                    // Result code 1 with an extra-free intent tells the calling screen that a room
                    // was created.
                    setResult(1, intent);
                    finish();
                } else if ("2".equals(createRoomFlag)) {
                    // Only UID is blanked; the stored TOKEN is kept.
                    Utils.putValue(AddClassRoomActivity.this, "UID", "");
                    Intent intent = new Intent(AddClassRoomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                // The server's description is shown for every flag, including success and logout,
                // after finish has been requested.
                Toast.makeText(AddClassRoomActivity.this, createRoomDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().createRoom(subscriber, options);
    }

    private void getNewRoomID(String uid, String Token) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);

        Subscriber<GetNewRoomIDResponse> subscriber = new Subscriber<GetNewRoomIDResponse>() {
            @Override
            public void onCompleted() {

            }

            // A failed request is told; it leaves newRoomID null, so submit stays inactive and the
            // room number view keeps its layout text.
            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(AddClassRoomActivity.this, e);
            }

            @Override
            public void onNext(GetNewRoomIDResponse getNewRoomIDResponse) {
                String getNewRoomIDFlag = getNewRoomIDResponse.getFlag();
                String getNewRoomIDDesc = getNewRoomIDResponse.getDesc();
                if ("0".equals(getNewRoomIDFlag)) {

                    newRoomID = getNewRoomIDResponse.getNewRoomID();
                    // On success the room id both enables submit and becomes the visible room
                    // number.
                    tvCrNum.setText(newRoomID);
                } else if ("2".equals(getNewRoomIDFlag)) {
                    Utils.putValue(AddClassRoomActivity.this, "UID", "");
                    Intent intent = new Intent(AddClassRoomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any flag other than "0" or "2" only shows the description and leaves
                    // newRoomID unset.
                    Toast.makeText(AddClassRoomActivity.this, getNewRoomIDDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().getNewRoomID(subscriber, options);
    }
}
