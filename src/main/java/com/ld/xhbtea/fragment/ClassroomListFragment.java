/*
 * Shows the signed-in teacher's classrooms in a swipeable list and handles the actions on each
 * row: entering a room, editing its details, deleting it, or starting a live class. When the view
 * is created, login values are read from stored preferences and two requests run, one for the
 * profile and one for the classroom list. Their replies fill fields such as userID, nickName,
 * logo, abcToken and myClassroomsList, which later steps read. Starting a class is a chain: the
 * row's start button stores the room, the recording popup sets isRecording, startLive asks the
 * server to open the session, and on success goLive and startLiveActivity launch the live screen.
 * Every request is added to one CompositeSubscription that is cleared when the view is destroyed.
 * Every reply handler except the profile one treats flag "2" by clearing the stored UID and
 * sending the user to login.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.PushLiveActivity;
import com.ld.xhbtea.activity.JSXQActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.activity.PlayActivity;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.activity.XHBTeaLiveActivity;
import com.ld.xhbtea.adapter.ClassroomListRVAdapter;
import com.ld.xhbtea.adapter.OnClassRoomItemListener;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.ComingAVLiveResponse;
import com.ld.xhbtea.response.ComingRoomResponse;
import com.ld.xhbtea.response.DelRoomResponse;
import com.ld.xhbtea.response.EditedRoomResponse;
import com.ld.xhbtea.response.GetMyClassroomsResponse;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.utils.SharePreferencesUtil;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;
import com.liveaa.livemeeting.sdk.biz.core.ABCLiveSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/*
* 教室列表
* */
public class ClassroomListFragment extends BaseFragment {
    /**
     * Empty-state layer. It is shown when no UID is stored or the list reply reports a count of
     * "0", and hidden for any other count.
     */
    @Bind(R.id.rl_noclassroom)
    RelativeLayout rlNoclassroom;
    /**
     * Classroom list. Each row gets a right-side delete menu from mSwipeMenuCreator.
     */
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;

    /**
     * Read from preferences in onCreateView. An empty uid means nothing is fetched, and uid and
     * token go into every request.
     */
    private String uid;
    private String token;
    private String account;
    private String nickName;
    private String logo;
    private String t;
    /**
     * Filled by a profile reply with flag "0"; logo later becomes the avatar URL in
     * startLiveActivity.
     */
    private String userID;
    /**
     * Room chosen with a row's start-class button. startLive reads roomName, roomIDDF and roomID,
     * and goLive reads roomIDDF.
     */
    private String roomName;
    private String roomIDDF;
    private String roomID;
    /**
     * Room chosen by a plain row tap, held until comingRoom's success handler writes them to
     * preferences.
     */
    private String roomIDItem;
    private String roomIDDFItem;
    private String abcToken1;
    /**
     * Display name built by startLive and stored under "ABCRoomName".
     */
    private String abcRoomName;
    private String roomNameItem;
    private String abcRoomIDItem;
    private String jGroupID;
    /**
     * Holds the latest dialog built by showSCDialog or showTsDialog. delRoom's success handler
     * dismisses whatever dialog it holds at that time.
     */
    private BaseDialog baseDialog;
    /**
     * Popups are kept in fields so their own button handlers, and editedRoom's reply, can dismiss
     * them later.
     */
    private PopupWindow isRecordPopupWindow;
    private Intent intent;
    private RelativeLayout rlBuLZ;
    private RelativeLayout rlLZ;
    private RelativeLayout rlIsRecoed;
    private RelativeLayout rlPop;
    private Button btChange;
    /**
     * Live SDK token, set by both the profile reply and the list reply, so whichever arrives last
     * wins. startLive passes it to initToken.
     */
    private String abcToken;
    private PopupWindow xgbzPopupWindow;
    /**
     * Starts empty and is replaced by the server's list on each successful fetch. Adapter and
     * swipe-menu positions index into whichever list is current at the moment of the tap.
     */
    private List<GetMyClassroomsResponse.ListsBean> myClassroomsList;
    private RelativeLayout teaClassroomActivity;
    /**
     * Built by goLive for each start and handed to startLiveActivity.
     */
    private RoomMo roomMo;
    private ABCLiveUIHelp uiHelp;
    /**
     * Starts at 1. goLive sets it to 2, which sends startLiveActivity down its teacher branch.
     */
    private int roleType = 1;
    /**
     * Read by goLive and startLiveActivity; no code in this class changes it from false.
     */
    private boolean isManager = false;
    /**
     * Chosen in the recording popup or dialog before startLive. It picks recFlag "1" or "0" and
     * roomMo.isRecord 1 or 2.
     */
    private boolean isRecording = false;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_classroomlist, container, false);
        // Binding must happen before rlNoclassroom or ycl are touched below, or both are still
        // null.
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        t = Utils.getValue(getActivity(), "t");
        // Gives the list a non-null value before the first list reply arrives.
        myClassroomsList = new ArrayList<>();
        // Both requests start together and their replies can arrive in either order, so the
        // abcToken field may come from either one.
        if (!TextUtils.isEmpty(uid)) {
            //获取用户个人信息
            getMyInfo(uid, token, t);
            //获取用户教室列表
            getMyClassrooms(uid, token);
        } else {
            rlNoclassroom.setVisibility(View.VISIBLE);
        }
        // The list reply replaces this manager with a default vertical one each time it succeeds.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(manager);
        // The swipe menu and its click listener are set once here, while the adapter is set later
        // by each list reply.
        ycl.setSwipeMenuCreator(mSwipeMenuCreator);
        ycl.setSwipeMenuItemClickListener(mMenuItemClickListener);
        return view;
    }

    /**
     * Gives every row type one red delete item on the right; leftMenu stays empty. The item's size
     * comes from the dimen_90 width and dimen_160 height resources.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_90);

            int height = getResources().getDimensionPixelSize(R.dimen.dimen_160);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.ff4343)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);

        }
    };

    /**
     * A tap on any menu item opens the delete confirmation for that row's adapter position. The
     * direction is read but not used, and the menu position is only logged.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back before the dialog appears.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            Log.d("br55", "菜单在RecyclerView的Item中的Position" + menuPosition);
            showSCDialog(adapterPosition);
        }
    };

    /**
     * Subscriptions are cleared before unbinding, which unsubscribes pending requests so no reply
     * touches views that unbind has set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    //删除教室
    private void showSCDialog(final int position) {
        // The confirmation uses the generic dialog layout and only styles its title. The dialog is
        // stored in baseDialog so delRoom's success handler can close it.
        baseDialog = new BaseDialog(getActivity(), R.layout.dialog_base) {
            @Override
            public void findViewById() {
                //内容
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                //标题
                TextView tvTs = (TextView) findViewById(R.id.tv_ts);
                tvTs.getPaint().setFakeBoldText(true);
            }
        };
        baseDialog.show();
        // Cancel only closes the dialog; no request is made.
        baseDialog.setCancelOnclickListener(new BaseDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                baseDialog.dismiss();

            }
        });
        // The room is looked up when confirm is tapped, not when the dialog opened. The dialog
        // stays open until delRoom gets flag "0", so it remains visible after an error or any
        // other flag.
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                String roomID = myClassroomsList.get(position).getRoomID();
                delRoom(uid, roomID, token);
            }
        });
    }

    //弹框
    private void showIsRecordDalog() {
        // Dialog form of the recording chooser. Its views are stored in fields so the listeners
        // attached after show() can reach them, and confirm closes the dialog and calls startLive.
        final BaseDialog myDialog = new BaseDialog(getActivity(), R.layout.pop_isrecord) {
            @Override
            public void findViewById() {
                rlBuLZ = (RelativeLayout) findViewById(R.id.rl_bulz);
                rlLZ = (RelativeLayout) findViewById(R.id.rl_lz);
                rlIsRecoed = (RelativeLayout) findViewById(R.id.rl_is_record);
                rlPop = (RelativeLayout) findViewById(R.id.rl_pop);
                btChange = (Button) findViewById(R.id.bt_change);

            }
        };
        myDialog.show();
        // The two layers act as a toggle. Tapping the not-recording layer shows the recording
        // layer and sets isRecording true, and tapping the recording layer reverses this.
        rlBuLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBuLZ.setVisibility(View.GONE);
                rlLZ.setVisibility(View.VISIBLE);
                isRecording = true;
            }
        });
        rlLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBuLZ.setVisibility(View.VISIBLE);
                rlLZ.setVisibility(View.GONE);
                isRecording = false;
            }
        });
        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("78787878777878", "是否录制本次课程" + isRecording);
                myDialog.dismiss();
                startLive();
            }
        });
    }

    //课程录制弹框
    private void showIsRecordPop() {
        // Inflated with no parent because the view becomes a popup's content, not part of the
        // fragment's layout.
        View isRecordPop = getActivity().getLayoutInflater().inflate(R.layout.pop_isrecord, null);
        // The popup covers the whole screen. It is given a fully transparent background drawable,
        // which PopupWindow needs on older platforms before outside touches or the back key
        // dismiss it.
        isRecordPopupWindow = new PopupWindow(isRecordPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        isRecordPopupWindow.setTouchable(true);
        isRecordPopupWindow.setFocusable(true);
        isRecordPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        isRecordPopupWindow.setOutsideTouchable(true);
        // The anchor is looked up by id in the host activity's layout, and the popup is centred on
        // it with no offset.
        teaClassroomActivity = (RelativeLayout) getActivity().findViewById(R.id.activity_tea_class_room);
        isRecordPopupWindow.showAtLocation(teaClassroomActivity, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        final RelativeLayout rlBuLZ = (RelativeLayout) isRecordPop.findViewById(R.id.rl_bulz);
        final RelativeLayout rlLZ = (RelativeLayout) isRecordPop.findViewById(R.id.rl_lz);
        RelativeLayout rlIsRecoed = (RelativeLayout) isRecordPop.findViewById(R.id.rl_is_record);
        RelativeLayout rlPop = (RelativeLayout) isRecordPop.findViewById(R.id.rl_pop);
        Button btChange = (Button) isRecordPop.findViewById(R.id.bt_change);
        // Each showing starts as not recording, whatever an earlier showing chose.
        isRecording = false;
        // Tapping this layer closes the popup without starting anything.
        rlIsRecoed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRecordPopupWindow.dismiss();
            }
        });
        // An empty listener makes rlPop clickable, so taps on it are consumed there and do not
        // reach the close layer.
        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlBuLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBuLZ.setVisibility(View.GONE);
                rlLZ.setVisibility(View.VISIBLE);
                isRecording = true;
            }
        });
        rlLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBuLZ.setVisibility(View.VISIBLE);
                rlLZ.setVisibility(View.GONE);
                isRecording = false;
            }
        });
        // isRecording is final by the time this runs, so it is startLive that reads the choice.
        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("78787878777878", "是否录制本次课程" + isRecording);
                isRecordPopupWindow.dismiss();
                startLive();
            }
        });
    }

    /**
     * Edit popup for one classroom. Room type, student count and roomIDDF appear as fixed text,
     * while the name, grade and subject appear only as hints in empty fields.
     */
    private void showXGBZPop(final int position) {
        View xgbzPop = getActivity().getLayoutInflater().inflate(R.layout.pop_xgbz, null);
        xgbzPopupWindow = new PopupWindow(xgbzPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        xgbzPopupWindow.setTouchable(true);
        xgbzPopupWindow.setFocusable(true);
        xgbzPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        xgbzPopupWindow.setOutsideTouchable(true);
        teaClassroomActivity = (RelativeLayout) getActivity().findViewById(R.id.activity_tea_class_room);
        xgbzPopupWindow.showAtLocation(teaClassroomActivity, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        final TextView tvRoomIDDF = (TextView) xgbzPop.findViewById(R.id.tv_room_iddf);
        final EditText etClassroomName = (EditText) xgbzPop.findViewById(R.id.et_classroom_name);
        final EditText etNj = (EditText) xgbzPop.findViewById(R.id.et_nj);
        final EditText etKm = (EditText) xgbzPop.findViewById(R.id.et_km);
        RelativeLayout rlQx = (RelativeLayout) xgbzPop.findViewById(R.id.rl_qx);
        RelativeLayout rlBc = (RelativeLayout) xgbzPop.findViewById(R.id.rl_bc);
        TextView tvBJLX = (TextView) xgbzPop.findViewById(R.id.tv_bjlx);
        TextView tvStuNum = (TextView) xgbzPop.findViewById(R.id.tv_stunum);
        // Values are captured when the popup opens, so a save still targets this room's roomID
        // even if the list is refreshed in the meantime.
        final String roomID = myClassroomsList.get(position).getRoomID();
        final String roomIDDF = myClassroomsList.get(position).getRoomIDDF();
        final String roomName = myClassroomsList.get(position).getRoomName();
        String grade = myClassroomsList.get(position).getGrade();
        String subject = myClassroomsList.get(position).getSubject();
        final int stuNum = myClassroomsList.get(position).getStuCount();
        final int rType = myClassroomsList.get(position).getRType();
        // rType 0 is labelled small-class interactive; any other value is labelled large-class
        // live.
        if (rType == 0) {
            tvBJLX.setText("小班互动");
        } else {
            tvBJLX.setText("大班直播");
        }
        tvStuNum.setText("学员" + stuNum + "人");
        tvRoomIDDF.setText(roomIDDF);
        // Current values are set as hints, not text. A field the user leaves untouched is
        // therefore sent as an empty string on save, and a missing value shows the "none yet"
        // placeholder.
        if (!TextUtils.isEmpty(roomName)) {
            etClassroomName.setHint(roomName);
        } else {
            etClassroomName.setHint("暂无");
        }
        if (!TextUtils.isEmpty(grade)) {
            etNj.setHint(grade);
        } else {
            etNj.setHint("暂无");
        }
        if (!TextUtils.isEmpty(subject)) {
            etKm.setHint(subject);
        } else {
            etKm.setHint("暂无");
        }
        rlQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xgbzPopupWindow.dismiss();
            }
        });
        // Save sends "0" as the t field together with the trimmed inputs. The popup closes only
        // when the reply flag is "0".
        rlBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String classRoomName = etClassroomName.getText().toString().trim();
                String grade = etNj.getText().toString().trim();
                String subject = etKm.getText().toString().trim();
                editedRoom("0", uid, roomID, classRoomName, token, grade, subject);
            }
        });
    }

    /**
     * Does nothing unless getMyInfo has already stored a non-empty userID and nickName; a failed
     * fetch showed the network toast. An empty logo is fine: startLiveActivity sets a default icon.
     */
    public void goLive() {
        // liveType 2 makes startLiveActivity open the interactive screen, and roleType 2 selects
        // its teacher branch.
        int liveType = 2;
        roleType = 2;
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(nickName)) {
            uiHelp = ABCLiveUIHelp.init()
                    .setUserID(userID)
                    .setUserName(nickName)
                    .setIsManager(isManager)
                    .setDefaultOpenCamera(true)
                    .setDefaultOpenMic(true);
            roomMo = new RoomMo();
            // The same roomIDDF value is used as both the SDK room id and the room name.
            roomMo.room_id = roomIDDF;
            roomMo.name = roomIDDF;
            roomMo.live_type = liveType;

            Log.d("br1212", "userID---" + userID);
            Log.d("br1212", "nickName---" + nickName);
            Log.d("br1212", "roomIDDF---" + roomIDDF);
            startLiveActivity(uiHelp, roomMo);
        }
    }

    /**
     * Finishes setting up the helper and opens a live screen chosen by roleType and live_type. It
     * reads isRecording, isManager and logo from the fields.
     */
    public void startLiveActivity(ABCLiveUIHelp uiHelp, RoomMo roomMo) {
        int managerRoleType = 5;
        int memberRoleType = 1;
        uiHelp = uiHelp.setIsShowGuide(false);
        uiHelp.setIsManager(isManager);
        // The SDK flag uses 1 for recording and 2 for not recording, unlike the "1"/"0" recFlag
        // sent to the server.
        if (isRecording) {
            roomMo.isRecord = 1;
        } else {
            roomMo.isRecord = 2;
        }
        uiHelp.setUserIconDefault(R.drawable.abc_default_icon);
        uiHelp.setUserAvatarUrl(logo);
        // The end is two hours ahead (2*60*60*1000 = 7,200,000 ms) and the start is 10 seconds
        // ahead, both measured from the moment of the call.
        uiHelp.setEndTime(System.currentTimeMillis() + 2 * 60 * 60 * 1000);
        uiHelp.setStartTime(System.currentTimeMillis() + 10 * 1000);
        Log.d("br1212", "logo---" + logo);
        // Outside the teacher branch, a manager gets role 5 and anyone else role 1. live_type 1
        // opens PlayActivity and any other type opens XHBTeaLiveActivity; both ternaries give the
        // same mapping.
        if (roleType != 2) {
            //根据角色决定进入的界面
            if (roomMo.live_type == 1) {
                uiHelp.setRoleType(isManager ? managerRoleType : memberRoleType);
                uiHelp.startPlayLivingActivity(getActivity(), roomMo, PlayActivity.class);
            } else {
                uiHelp.setRoleType(!isManager ? memberRoleType : managerRoleType);
                uiHelp.startInteractiveLiveActivity(getActivity(), roomMo, XHBTeaLiveActivity.class);
            }
        } else {
            // Teacher branch: the role is 2, live_type 1 opens the push screen, and anything else
            // opens the interactive screen. When called from goLive, both roleType and live_type
            // are 2, so XHBTeaLiveActivity opens.
            if (roomMo.live_type == 1) {
                uiHelp.setRoleType(2);
                uiHelp.startLivingActivity(getActivity(), roomMo, PushLiveActivity.class);
            } else {
                uiHelp.setRoleType(2);
                uiHelp.startInteractiveLiveActivity(getActivity(), roomMo, XHBTeaLiveActivity.class);
            }
        }

    }

    //判断是否开始直播
    private void startLive() {
        // For example, roomIDDF "A1" with roomName "Maths" gives "A1（Maths）", and an empty name
        // gives just "A1". The brackets are full-width.
        if (TextUtils.isEmpty(roomName)) {
            abcRoomName = roomIDDF;
        } else {
            String myRoomName = "（" + roomName + "）";
            abcRoomName = roomIDDF + myRoomName;
        }
        Utils.putValue(getActivity(), "ABCRoomName", abcRoomName);
        // Camera and mic defaults are stored as on, matching the values goLive later passes to the
        // helper.
        SharePreferencesUtil.getInstance(getActivity()).setDefaultOpenCamera(true);
        SharePreferencesUtil.getInstance(getActivity()).setDefaultOpenMic(true);
        Log.d("br", "initToken");
        // The SDK token is set here, before the request whose success leads straight into goLive.
        // It is whichever abcToken reply arrived last, or null if neither has arrived yet.
        ABCLiveSDK.getInstance(getActivity()).initToken(abcToken);
        // recFlag "1" asks the server to record the session and "0" asks it not to.
        if (isRecording) {
            comingAVLive(uid, roomID, token, "1");
        } else {
            comingAVLive(uid, roomID, token, "0");
        }

    }

    /**
     * On flag "0" fills the user fields that goLive needs. An error shows the network toast; it and
     * other flags leave those fields unchanged.
     */
    private void getMyInfo(String uid, String Token, String t) {
        // The key is "Token" with a capital T, the same as in the other requests here.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        Subscriber<GetMyInfoResponse> subscriber = new Subscriber<GetMyInfoResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(GetMyInfoResponse getMyInfoResponse) {
                String getMyInfoFlag = getMyInfoResponse.getFlag();
                String getMyInfoDesc = getMyInfoResponse.getDesc();
                if ("0".equals(getMyInfoFlag)) {
                    userID = getMyInfoResponse.getUserID();
                    nickName = getMyInfoResponse.getNickName();
                    logo = getMyInfoResponse.getLogo();
                    abcToken = getMyInfoResponse.getABCToken();
                }
            }
        };
        // The subscriber is added before the request starts, so clearing on destroy also cancels a
        // request that is still running.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getMyInfo(subscriber, options);
    }

    /**
     * Asks the server to let the user enter the tapped room. Only on flag "0" are the row's
     * values, held in the Item fields, written to preferences, after which the detail screen opens
     * and the host activity finishes.
     */
    private void comingRoom(String uid, String Token, String roomID) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        Subscriber<ComingRoomResponse> subscriber = new Subscriber<ComingRoomResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is hidden in both onCompleted and onError, so it closes
                // however the request ends.
                showLoading();
            }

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
            public void onNext(ComingRoomResponse comingRoomResponse) {
                String comingRoomFlag = comingRoomResponse.getFlag();
                String comingRoomDesc = comingRoomResponse.getDesc();
                String comingRoomQaFlag = comingRoomResponse.getQaFlag();
                String comingRoomABCFlag = comingRoomResponse.getAbcFlag();
                if ("0".equals(comingRoomFlag)) {
                    Utils.putValue(getActivity(), "roomID", roomIDItem);
                    Utils.putValue(getActivity(), "roomName", roomNameItem);
                    Utils.putValue(getActivity(), "roomIDDF", roomIDDFItem);
                    Utils.putValue(getActivity(), "ABCRoomID", abcRoomIDItem);
                    Utils.putValue(getActivity(), "JGroupID", jGroupID);
                    // QAFlag and ABCFlag come from this reply, not from the list row, and are
                    // stored for the detail screen.
                    Utils.putValue(getActivity(), "QAFlag", comingRoomQaFlag);
                    Utils.putValue(getActivity(), "ABCFlag", comingRoomABCFlag);
                    Intent intent = new Intent(getActivity(), JSXQActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("2".equals(comingRoomFlag)) {
                    Toast.makeText(getActivity(), comingRoomDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("1".equals(comingRoomFlag)) {
                    Toast.makeText(getActivity(), comingRoomDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().comingRoom(subscriber, options);
    }

    //删除教室
    private void delRoom(final String uid, String roomID, String Token) {
        // The delete request carries only the user, room and token.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("roomID", roomID);
        options.put("Token", Token);
        Subscriber<DelRoomResponse> subscriber = new Subscriber<DelRoomResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(DelRoomResponse delRoomResponse) {
                String delRoomFlag = delRoomResponse.getFlag();
                String delRoomDesc = delRoomResponse.getDesc();
                // On success the whole list is fetched again instead of removing the row locally,
                // so the count and the empty-state layer are refreshed too.
                if ("0".equals(delRoomFlag)) {
                    baseDialog.dismiss();
                    getMyClassrooms(uid, token);
                    Toast.makeText(getActivity(), delRoomDesc, Toast.LENGTH_SHORT).show();
                } else if ("2".equals(delRoomFlag)) {
                    Toast.makeText(getActivity(), delRoomDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().delRoom(subscriber, options);
    }

    //编辑教室
    private void editedRoom(final String t, final String uid, final String roomID, String roomName, String Token, String grade, String subject) {
        // t is sent as a request field; the edit popup passes "0".
        Map<String, String> options = new HashMap<>();
        options.put("t", t);
        options.put("uid", uid);
        options.put("roomID", roomID);
        options.put("roomName", roomName);
        options.put("Token", Token);
        options.put("grade", grade);
        options.put("subject", subject);
        Subscriber<EditedRoomResponse> subscriber = new Subscriber<EditedRoomResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(EditedRoomResponse editedRoomResponse) {
                String editedRoomFlag = editedRoomResponse.getFlag();
                String editedRoomDesc = editedRoomResponse.getDesc();
                if ("0".equals(editedRoomFlag)) {
                    // The popup closes only on success. After an error or any other flag it stays
                    // open with the user's input still in it.
                    xgbzPopupWindow.dismiss();
                    Toast.makeText(getActivity(), editedRoomDesc, Toast.LENGTH_SHORT).show();
                    getMyClassrooms(uid, token);
                } else if ("2".equals(editedRoomFlag)) {
                    Toast.makeText(getActivity(), editedRoomDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().editedRoom(subscriber, options);
    }

    /**
     * Fetches the classroom list and, on flag "0", rebuilds the adapter and its row listeners.
     * delRoom and editedRoom call it again after a successful change.
     */
    private void getMyClassrooms(final String uid, String Token) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        Subscriber<GetMyClassroomsResponse> subscriber = new Subscriber<GetMyClassroomsResponse>() {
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
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(GetMyClassroomsResponse getMyClassroomsResponse) {
                String myClassroomsFlag = getMyClassroomsResponse.getFlag();
                String myClassroomsCount = getMyClassroomsResponse.getCount();
                String myClassroomsDesc = getMyClassroomsResponse.getDesc();
                if ("0".equals(myClassroomsFlag)) {
                    // The count is compared as a string, so only "0" shows the empty layer; any
                    // other value, including a missing count, hides it.
                    if (!"0".equals(myClassroomsCount)) {
                        rlNoclassroom.setVisibility(View.GONE);
                    } else {
                        rlNoclassroom.setVisibility(View.VISIBLE);
                    }
                    // This token overwrites the one from the profile reply and is also stored
                    // under "ABCTOKEN" for other screens.
                    abcToken = getMyClassroomsResponse.getABCToken();
                    String limitedTC = getMyClassroomsResponse.getLimitedTC();
                    Utils.putValue(getActivity(), "ABCTOKEN", abcToken);
                    Utils.putValue(getActivity(), "LimitedTC", limitedTC);
                    Log.d("abctoken", "用户教室列表ABCTOKEN已获取");
                    ((TeaClassroomActivity) getActivity()).setClassroomNum(myClassroomsCount);
                    // The field is replaced rather than filled in, so the listeners below, and the
                    // swipe-menu and delete dialogs, index this new list.
                    myClassroomsList = getMyClassroomsResponse.getLists();
                    ycl.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A new adapter is created for every successful reply. The row listeners read
                    // the fragment's fields when tapped, so they always use the current list.
                    ClassroomListRVAdapter adapter = new ClassroomListRVAdapter(getActivity(), myClassroomsList);
                    ycl.setAdapter(adapter);
                    adapter.setOnClassRoomItemListener(new OnClassRoomItemListener() {
                        @Override
                        public void OnClassroomItemClick(int position) {
                            roomIDItem = myClassroomsList.get(position).getRoomID();
                            roomIDDFItem = myClassroomsList.get(position).getRoomIDDF();
                            roomNameItem = myClassroomsList.get(position).getRoomName();
                            abcRoomIDItem = myClassroomsList.get(position).getABCRoomID();
                            jGroupID = myClassroomsList.get(position).getJGroupID();
                            comingRoom(uid, token, roomIDItem);
                        }

                        @Override
                        public void OnChangeClick(int position) {
                            Log.d("0000000", "49898555555555");
                            showXGBZPop(position);
                        }

                        // The room is written to fields and preferences before the popup opens,
                        // because startLive and goLive read these fields after the user picks a
                        // recording choice.
                        @Override
                        public void OnKSSKClick(int position) {
                            roomIDDF = myClassroomsList.get(position).getRoomIDDF();
                            roomID = myClassroomsList.get(position).getRoomID();
                            roomName = myClassroomsList.get(position).getRoomName();
                            Utils.putValue(getActivity(), "roomID", roomID);
                            Utils.putValue(getActivity(), "roomName", roomName);
                            Utils.putValue(getActivity(), "roomIDDF", roomIDDF);
                            showIsRecordPop();

                        }
                    });
                } else if ("2".equals(myClassroomsFlag)) {
                    Toast.makeText(getActivity(), myClassroomsDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getMyClassrooms(subscriber, options);
    }

    /**
     * Yes/no form of the recording question. "No" sets isRecording false and "yes" sets it true;
     * both close the dialog and call startLive.
     */
    private void showTsDialog() {
        baseDialog = new BaseDialog(getActivity(), R.layout.dialog_base) {
            @Override
            public void findViewById() {
                //内容
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                //标题
                TextView tvTs = (TextView) findViewById(R.id.tv_ts);
                //确认
                TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
                //取消
                TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
                tvTs.getPaint().setFakeBoldText(true);
                // The body asks whether to record this class, and the two buttons are relabelled
                // "yes" and "no".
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
                isRecording = false;
                startLive();
            }
        });
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                baseDialog.dismiss();
                isRecording = true;
                startLive();
            }
        });
    }

    //是否开直播
    private void comingAVLive(String uid, String roomID, String Token, String recFlag) {
        // Asks the server to start the session with the chosen recording flag. Only flag "0"
        // continues to goLive, which still needs the profile fields, so a missing profile stops
        // the chain there.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("roomID", roomID);
        options.put("Token", Token);
        options.put("recFlag", recFlag);
        Subscriber<ComingAVLiveResponse> subscriber = new Subscriber<ComingAVLiveResponse>() {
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
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(ComingAVLiveResponse comingAVLiveResponse) {
                String comingAVLiveFlag = comingAVLiveResponse.getFlag();
                String comingAVLiveDesc = comingAVLiveResponse.getDesc();
                if ("0".equals(comingAVLiveFlag)) {
                    // Both keys are reset to empty before the live screen is launched.
                    Utils.putValue(getActivity(), "ISXKT", "");
                    Utils.putValue(getActivity(), "ISXKTTEA", "");
                    goLive();
                } else if ("2".equals(comingAVLiveFlag)) {
                    Toast.makeText(getActivity(), comingAVLiveDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("1".equals(comingAVLiveFlag)) {
                    Toast.makeText(getActivity(), comingAVLiveDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().comingAVLive(subscriber, options);
    }
}
