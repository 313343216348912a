/*
 * Shows a teacher's classroom detail screen and routes its tiles to other screens, to group chat
 * and to a live class. onCreate reads the session and room values from Utils storage, shows the
 * room id and name, requests the user's profile and sets the unread badge from the JMessage group
 * conversation. A profile reply fills userID and the static nickName and logo, which the chat tap
 * and the live flow read later. Starting a class runs showIsRecordPop, then startLive, then the
 * comingAVLive request; a flag-0 reply to that request calls goLive and startLiveActivity, and
 * isRecording carries the popup's choice through the whole chain.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.fragment.HomeWorkFragment;
import com.ld.xhbtea.fragment.KTHGFragment;
import com.ld.xhbtea.fragment.TalkFragment;
import com.ld.xhbtea.im.messages.MessageListActivity;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.ComingAVLiveResponse;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.utils.SharePreferenceManager;
import com.ld.xhbtea.utils.SharePreferencesUtil;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;
import com.liveaa.livemeeting.sdk.biz.core.ABCLiveSDK;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class JSXQActivity extends MyActivity {

    /**
     * Session values read in onCreate; uid and token go with both server requests, while t goes
     * only to getMyInfo.
     */
    private String uid;
    private String roomID;
    private String token;
    private String t;
    private String account;
    /**
     * Static, so every instance shares it and it survives activity recreation; only a flag-0
     * getMyInfo reply assigns it.
     */
    private static String logo; //头像
    private static String nickName; //昵称
    private TalkFragment talkFragment;
    private HomeWorkFragment homeworkFragment;
    private KTHGFragment kthgFragment;
    /**
     * Reused by the direct navigation cases in onViewClicked; the chat case builds its own local
     * Intent.
     */
    private Intent intent;

    @Bind(R.id.rl_crd_back)
    RelativeLayout rlCrdBack;
    @Bind(R.id.tv_cr_num)
    TextView tvCrNum;
    @Bind(R.id.tv_cr_name)
    TextView tvCrName;
    @Bind(R.id.rl_students)
    RelativeLayout rlStudents;
    @Bind(R.id.rl_talk)
    RelativeLayout rlTalk;
    @Bind(R.id.rl_zyb)
    RelativeLayout rlZyb;
    @Bind(R.id.rl_wk)
    RelativeLayout rlWk;
    @Bind(R.id.rl_bbc)
    RelativeLayout rlBbc;
    @Bind(R.id.rl_kthg)
    RelativeLayout rlKthg;
    @Bind(R.id.rl_kssk)
    RelativeLayout rlKssk;
    @Bind(R.id.activity_jsxq)
    LinearLayout activityJsxq;
    @Bind(R.id.tv_tl)
    TextView tvTl;
    @Bind(R.id.bt_tl_num)
    Button btTlNum;

    /**
     * roomIDDF is what the screen shows and what the live SDK gets as room id and name, while
     * roomID is what the coming-live request sends.
     */
    private String roomIDDF;
    private String jGroupID;
    private String abcRoomName;
    private String roomName;
    private String abcFlag;
    private String abcRoomID;
    private String abcToken;
    private String qaFlag;

    private BaseDialog baseDialog;

    private PopupWindow isRecordPopupWindow;
    private ABCLiveUIHelp uiHelp;
    private RoomMo roomMo;
    private String userID;

    /**
     * Starts at 1; goLive sets it to 2 before calling startLiveActivity, which branches on it.
     */
    private int roleType = 1;
    /**
     * Private and only ever false, so each isManager ? 5 : 1 choice gives 1.
     */
    private boolean isManager = false;

    /**
     * Set to false each time the record popup opens; taps in the popup then flip it, and startLive
     * and startLiveActivity read it.
     */
    private boolean isRecording=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsxq);
        ButterKnife.bind(this);
        // Every value comes from Utils key storage; this screen reads no Intent extras.
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        t = Utils.getValue(this, "t");
        roomID = Utils.getValue(this, "roomID");
        roomIDDF = Utils.getValue(this, "roomIDDF");
        roomName = Utils.getValue(this, "roomName");
        abcRoomID = Utils.getValue(this, "ABCRoomID");
        qaFlag = Utils.getValue(this, "QAFlag");
        abcFlag = Utils.getValue(this, "ABCFlag");
        abcToken = Utils.getValue(this, "ABCTOKEN");
        jGroupID = Utils.getValue(this, "JGroupID");

        tvCrNum.setText(roomIDDF);
        // The request is asynchronous, so logo, nickName and userID stay unset until its reply
        // arrives.
        getMyInfo(uid, token, t);
        if (!TextUtils.isEmpty(roomName)) {
            tvCrName.setText(roomName);
        }
        //设置未读消息数量
        Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(jGroupID));
        // The stored group id must parse as a long, or the lookup above throws; a null
        // conversation leaves the badge at its layout visibility.
        if (conversation != null) {
            int unReadMsgCnt = conversation.getUnReadMsgCnt();
            Log.d("88885555554444", "未读消息数" + conversation.getUnReadMsgCnt());
            if (unReadMsgCnt != 0) {
                btTlNum.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99", 7 shows "7", and 0 hides the badge.
                if (unReadMsgCnt > 99) {
                    btTlNum.setText("99");
                } else {
                    btTlNum.setText(unReadMsgCnt + "");
                }
            } else {
                btTlNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored FragmentTag key whenever this screen is destroyed, whatever path
        // closed it.
        Utils.putValue(this, "FragmentTag", "");
    }

    @OnClick({R.id.rl_crd_back, R.id.rl_students, R.id.rl_talk, R.id.rl_zyb, R.id.rl_wk, R.id.rl_bbc, R.id.rl_kthg, R.id.rl_kssk})
    public void onViewClicked(View view) {
        // The rl_crd_back and rl_wk cases finish this activity after starting the next one, so
        // Back does not return here; the other cases leave this screen on the stack.
        switch (view.getId()) {
            case R.id.rl_crd_back:
                intent = new Intent(this, TeaClassroomActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_kthg:
                intent = new Intent(this, KTHGActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_wk:
                intent = new Intent(this, ClassroomWeiKeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_students:
                intent = new Intent(this, StudentsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_talk:
                // Loading stays visible until the asynchronous login reports back, and both
                // outcomes hide it.
                showLoading();
                JMessageClient.login(uid, "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                        if (status == 0) {
                            Log.d("br", "极光IM登录成功");
                            // Runs only on status 0; the cached username and the app key come from
                            // the logged-in profile.
                            final String username = JMessageClient.getMyInfo().getUserName();
                            SharePreferenceManager.setCachedUsername(username);
                            final String appKey = JMessageClient.getMyInfo().getAppKey();
                            Intent intent = new Intent(JSXQActivity.this, MessageListActivity.class);
                            intent.putExtra("targetAppKey", appKey);
                            intent.putExtra("targetId", jGroupID);
                            intent.putExtra("LOGO", logo);
                            intent.putExtra("UID", uid);
                            intent.putExtra("NICKNAME", nickName);
                            // 开始更新数据
                            final UserInfo userInfo = JMessageClient.getMyInfo();
                            userInfo.setAddress(logo);
                            userInfo.setNickname(nickName);

                            JMessageClient.updateMyInfo(UserInfo.Field.address, userInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                }
                            });

                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                }
                            });
                            hideLoading();
                            // The badge is hidden as the chat opens; onCreate is the only place
                            // that shows it again.
                            btTlNum.setVisibility(View.GONE);
                            startActivity(intent);
                        } else {
                            // A failed login only writes a log entry; no message reaches the user.
                            hideLoading();
                            Log.d("br", "极光IM登录失败");
                        }
                    }
                });
                break;
            case R.id.rl_bbc:
                intent = new Intent(this, BBCActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_kssk:
                // Starting a class does not call the server directly; the record popup has to be
                // confirmed first.
                showIsRecordPop();
                break;
            default:
                break;
        }
    }

    private void startLive() {
        // Builds the display name: roomIDDF "1001" with roomName "Math" gives "1001（Math）", and an
        // empty roomName gives just "1001".
        if (TextUtils.isEmpty(roomName)) {
            abcRoomName = roomIDDF;
        } else {
            String myRoomName = "（" + roomName + "）";
            abcRoomName = roomIDDF + myRoomName;
        }
        // The name, the camera and mic defaults and the SDK token are all set before the server
        // call, so the live screen opened later finds them.
        Utils.putValue(this, "ABCRoomName", abcRoomName);
        SharePreferencesUtil.getInstance(this).setDefaultOpenCamera(true);
        SharePreferencesUtil.getInstance(this).setDefaultOpenMic(true);
        ABCLiveSDK.getInstance(this).initToken(abcToken);
        // recFlag is "1" when recording was chosen and "0" otherwise.
        if (isRecording) {
            comingAVLive(uid, roomID, token, "1");
        } else {
            comingAVLive(uid, roomID, token, "0");
        }


    }

    private void showIsRecordPop() {
        // Inflated with a null parent, so the PopupWindow's MATCH_PARENT size governs the view
        // rather than layout params from a parent.
        View isRecordPop = getLayoutInflater().inflate(R.layout.pop_isrecord, null);
        isRecordPopupWindow = new PopupWindow(isRecordPop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        isRecordPopupWindow.setTouchable(true);
        isRecordPopupWindow.setFocusable(true);
        // A transparent background together with the focusable and outside-touchable settings lets
        // a tap outside close the window.
        isRecordPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        isRecordPopupWindow.setOutsideTouchable(true);
        isRecordPopupWindow.showAtLocation(activityJsxq, Gravity.CENTER, 0, 0);

        final RelativeLayout rlBuLZ = (RelativeLayout) isRecordPop.findViewById(R.id.rl_bulz);
        final RelativeLayout rlLZ = (RelativeLayout) isRecordPop.findViewById(R.id.rl_lz);
        RelativeLayout rlIsRecoed = (RelativeLayout) isRecordPop.findViewById(R.id.rl_is_record);
        RelativeLayout rlPop = (RelativeLayout) isRecordPop.findViewById(R.id.rl_pop);
        Button btChange = (Button) isRecordPop.findViewById(R.id.bt_change);

        // Each opening starts from false, so a choice made in an earlier opening is not carried
        // over.
        isRecording=false;

        //关闭弹窗
        rlIsRecoed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRecordPopupWindow.dismiss();
            }
        });

        //不录制
        rlBuLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping rl_bulz swaps to rl_lz and sets the flag to true; tapping rl_lz swaps
                // back and sets it to false, so the visible tile follows the flag.
                rlBuLZ.setVisibility(View.GONE);
                rlLZ.setVisibility(View.VISIBLE);
                isRecording=true;
            }
        });

        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //录制
        rlLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlBuLZ.setVisibility(View.VISIBLE);
                rlLZ.setVisibility(View.GONE);
                isRecording=false;
            }
        });

        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button goes on; closing through rl_is_record or an outside tap drops
                // the choice and starts nothing.
                Log.d("78787878777878","是否录制本次课程"+isRecording);
                isRecordPopupWindow.dismiss();
                startLive();
            }
        });
    }

    /**
     * Asks the same record question in a yes/no dialog: cancel starts the live flow without
     * recording and confirm starts it with recording.
     */
    private void showTsDialog() {
        baseDialog = new BaseDialog(this, R.layout.dialog_base) {
            @Override
            public void findViewById() {
                // Runs inside the dialog, so findViewById here resolves against dialog_base.
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                TextView tvTs = (TextView) findViewById(R.id.tv_ts);
                TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
                TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
                tvTs.getPaint().setFakeBoldText(true);
                tvBody.setText("是否录制本次课程？");
                tvConfirm.setText("是");
                tvCancel.setText("否");
            }
        };
        baseDialog.show();
        baseDialog.setCancelOnclickListener(new BaseDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                baseDialog.dismiss();
                isRecording=false;
                startLive();
            }
        });
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                baseDialog.dismiss();
                isRecording=true;
                startLive();
            }
        });
    }

    /**
     * 进入教室直播
     */
    private void goLive() {
        // With 2 set, startLiveActivity takes the branch that uses role 2 whatever isManager
        // holds.
        roleType = 2;
        uiHelp = ABCLiveUIHelp.init()
                .setUserID(userID)
                .setUserName(nickName)
                .setIsManager(isManager)
                .setDefaultOpenCamera(true)
                .setDefaultOpenMic(true);

        roomMo = new RoomMo();
        // Both the id and the name use roomIDDF; live_type 2 sends startLiveActivity to
        // startInteractiveLiveActivity.
        roomMo.room_id = roomIDDF;
        roomMo.name = roomIDDF;
        roomMo.live_type = 2;
        Log.d("br1212", "userID---" + userID);
        Log.d("br1212", "nickName---" + nickName);
        Log.d("br1212", "roomIDDF---" + roomIDDF);

        startLiveActivity(uiHelp, roomMo);

    }

    /**
     * Finishes setting up the SDK helper and opens the live screen chosen by roleType and
     * live_type. Called from goLive, it gets role 2 and live_type 2, so XHBTeaLiveActivity opens
     * through startInteractiveLiveActivity.
     */
    public void startLiveActivity(ABCLiveUIHelp uiHelp, RoomMo roomMo) {
        uiHelp.setIsShowGuide(false);
        uiHelp.setIsManager(isManager);
        // isRecord is 1 when recording and 2 when not.
        if(isRecording){
            roomMo.isRecord = 1;
        }else {
            roomMo.isRecord = 2;
        }

        uiHelp.setUserIconDefault(R.drawable.abc_default_icon);
        uiHelp.setUserAvatarUrl(logo);
        // The session starts 10,000 ms from now and ends 7,200,000 ms, two hours, from now, each
        // measured from its own clock read.
        uiHelp.setEndTime(System.currentTimeMillis() + 2 * 60 * 60 * 1000);
        uiHelp.setStartTime(System.currentTimeMillis() + 10 * 1000);
        Log.d("br1212", "logo---" + logo);
        //1是普通课，2是互动课
        if (roleType != 2) {
            if (roomMo.live_type == 1) {
                uiHelp.setRoleType(isManager ? 5 : 1);
                uiHelp.startPlayLivingActivity(this, roomMo, PlayActivity.class);
            } else {
                uiHelp.setRoleType(isManager ? 5 : 1);
                uiHelp.startInteractiveLiveActivity(this, roomMo, XHBTeaLiveActivity.class);
            }
        } else {
            if (roomMo.live_type == 1) {
                uiHelp.setRoleType(2);
                uiHelp.startLivingActivity(this, roomMo, PushLiveActivity.class);
            } else {
                uiHelp.setRoleType(2);
                uiHelp.startInteractiveLiveActivity(this, roomMo, XHBTeaLiveActivity.class);
            }
        }
    }


    /**
     * 开始上课（录制课程）
     */
    private void comingAVLive(String uid, String roomID, String Token, String recFlag) {
        // Sends the session, the room and recFlag; the flow moves on only when the reply arrives.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("roomID", roomID);
        options.put("Token", Token);
        options.put("recFlag", recFlag);
        Subscriber<ComingAVLiveResponse> subscriber = new Subscriber<ComingAVLiveResponse>() {
            // onStart shows loading, and onCompleted and onError both hide it.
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
                Utils.onErrorToast(JSXQActivity.this, e);
            }

            @Override
            public void onNext(ComingAVLiveResponse comingAVLiveResponse) {
                // Flag 0 clears ISXKT and ISXKTTEA and enters the live room; 2 clears the stored
                // UID and returns to login; 1 only shows the description; any other flag does
                // nothing.
                String comingAVLiveFlag = comingAVLiveResponse.getFlag();
                String comingAVLiveDesc = comingAVLiveResponse.getDesc();
                if ("0".equals(comingAVLiveFlag)) {
                    Utils.putValue(JSXQActivity.this, "ISXKT", "");
                    Utils.putValue(JSXQActivity.this, "ISXKTTEA", "");
                    goLive();
                } else if ("2".equals(comingAVLiveFlag)) {
                    Toast.makeText(JSXQActivity.this, comingAVLiveDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(JSXQActivity.this, "UID", "");
                    Intent intent = new Intent(JSXQActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("1".equals(comingAVLiveFlag)) {
                    Toast.makeText(JSXQActivity.this, comingAVLiveDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().comingAVLive(subscriber, options);
    }


    /**
     * Fetches the profile that chat and live need. Flag 0 fills userID, nickName, logo and
     * account; 2 clears UID and returns to login; other flags are ignored without a message.
     */
    private void getMyInfo(String uid, String Token, String t) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        Subscriber<GetMyInfoResponse> subscriber = new Subscriber<GetMyInfoResponse>() {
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
                Utils.onErrorToast(JSXQActivity.this, e);
            }

            @Override
            public void onNext(GetMyInfoResponse getMyInfoResponse) {
                String getMyInfoFlag = getMyInfoResponse.getFlag();
                String getMyInfoDesc = getMyInfoResponse.getDesc();
                if ("0".equals(getMyInfoFlag)) {
                    userID = getMyInfoResponse.getUserID();
                    nickName = getMyInfoResponse.getNickName();
                    logo = getMyInfoResponse.getLogo();
                    Log.d("br1212", "userID---==" + userID);
                    Log.d("br1212", "nickName---==" + nickName);
                    Log.d("br1212", "logo---==" + logo);
                    account = getMyInfoResponse.getAccount();
                } else if ("2".equals(getMyInfoFlag)) {
                    Utils.putValue(JSXQActivity.this, "UID", "");
                    Toast.makeText(JSXQActivity.this, getMyInfoDesc, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(JSXQActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        HttpMethods.getInstance().getMyInfo(subscriber, options);
    }
}
