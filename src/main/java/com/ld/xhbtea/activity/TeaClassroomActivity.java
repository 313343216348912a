/*
 * Runs the main screen: a bottom bar with three tabs (classroom list, messages, personal centre)
 * and a title bar whose buttons change per tab. Every page is shown by replacing the fragment
 * inside fl_tea_classroom. onCreate reads saved preferences to pick the start tab, registers for
 * the tz_xx_num notification and starts background requests through HttpMethods. Taps on the tabs
 * and title buttons all arrive in onClick. The int tag records the selected tab and is set only by
 * the three tab methods, while the other public set...Fragment methods swap content without
 * touching tag or either bar. Results from started activities are forwarded to whichever
 * question-and-answer fragment is current and can also switch tabs.
 */
package com.ld.xhbtea.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.fragment.AboutXHBFragment;
import com.ld.xhbtea.fragment.AddQaFragment;
import com.ld.xhbtea.fragment.BBCFragment;
import com.ld.xhbtea.fragment.BindonAccountFragment;
import com.ld.xhbtea.fragment.ClassRoomDetailFragment;
import com.ld.xhbtea.fragment.ClassroomListFragment;
import com.ld.xhbtea.fragment.CreateClassroomFragment;
import com.ld.xhbtea.fragment.DCBSZFragment;
import com.ld.xhbtea.fragment.InstructionsFragment;
import com.ld.xhbtea.fragment.MemberPayFragment;
import com.ld.xhbtea.fragment.MessageFragment;
import com.ld.xhbtea.fragment.MineFragment;
import com.ld.xhbtea.fragment.QADetailFragment;
import com.ld.xhbtea.fragment.QAFragment;
import com.ld.xhbtea.fragment.SettingsFragment;
import com.ld.xhbtea.fragment.StudentsFragment;
import com.ld.xhbtea.fragment.SystemInfoDetailFragment;
import com.ld.xhbtea.fragment.UploadVideoFragment;
import com.ld.xhbtea.fragment.UserInfoFragment;
import com.ld.xhbtea.fragment.WeiKeListFragment;
import com.ld.xhbtea.fragment.XbMsgFragment;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.receiver.NotificationCenter;
import com.ld.xhbtea.receiver.NotificationListener;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.response.SmtUsedAPPResponse;
import com.ld.xhbtea.response.SubmitBdPushIDResponse;
import com.ld.xhbtea.utils.StatusBarUtils;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TeaClassroomActivity extends MyActivity implements NotificationListener {
    @Bind(R.id.fl_tea_classroom)
    FrameLayout flTeaClassroom;
    @Bind(R.id.iv_classroom)
    ImageView ivClassroom;
    @Bind(R.id.tv_classroom)
    TextView tvClassroom;
    @Bind(R.id.iv_xx)
    ImageView ivXx;
    @Bind(R.id.tv_xx)
    TextView tvXx;
    @Bind(R.id.iv_mine)
    ImageView ivMine;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.activity_tea_class_room)
    RelativeLayout activityTeaClassRoom;
    @Bind(R.id.rl_classroom)
    RelativeLayout rlClassroom;
    @Bind(R.id.rl_xx)
    RelativeLayout rlXx;
    @Bind(R.id.rl_mine)
    RelativeLayout rlMine;
    @Bind(R.id.rl_stu)
    RelativeLayout rlStu;
    @Bind(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @Bind(R.id.lv_bottom_bg)
    LinearLayout lvBottomBg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_logo)
    ImageView ivTitleLogo;
    @Bind(R.id.rl_title_add)
    RelativeLayout rlTitleAdd;
    /**
     * Selected tab: 1 classroom, 2 messages, 3 personal centre. onClick uses it to ignore taps on
     * the tab already shown and to decide what the title add button opens. Sub-page setters leave
     * it unchanged.
     */
    private int tag = 1;
    @Bind(R.id.tv_title_mine)
    TextView tvTitleMine;
    private boolean isManager = false;
    private ABCLiveUIHelp uiHelp;
    private String abcRoomName;
    private RoomMo roomMo;
    private boolean isRecording = true;
    private ClassroomListFragment classroomListFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private ClassRoomDetailFragment classRoomDetailFragment;
    private CreateClassroomFragment createClassroomFragment;
    private BBCFragment bbcFragment;
    private QAFragment qaFragment;
    private QADetailFragment qaDetailFragment;
    private AddQaFragment addQaFragment;
    private StudentsFragment studentsFragment;
    private WeiKeListFragment weiKeListFragment;
    private SystemInfoDetailFragment systemInfoDetailFragment;
    private UserInfoFragment userInfoFragment;
    private XbMsgFragment xbMsgFragment;
    private MemberPayFragment memberPayFragment;
    private SettingsFragment settingsFragment;
    private DCBSZFragment dCBSZFragment;
    private AboutXHBFragment aboutXHBFragment;
    private BindonAccountFragment bindonAccountFragment;
    private InstructionsFragment instructionsFragment;
    private UploadVideoFragment uploadVideoFragment;
    private Intent intent;
    /**
     * An empty or missing UID means no login; onClick then shows the login prompt instead of
     * navigating.
     */
    private String UID;
    private String userID;
    private String Token;
    private String nickName;
    private String logo;
    private String account;
    private String t;
    private BaseDialog baseDialog;
    private int roleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_classroom);
        //绑定框架
        ButterKnife.bind(this);
        //取上次登陆保存的用户id
        UID = Utils.getValue(this, "UID");
        // Token and t are read once here and reused as request parameters whenever a sub-page
        // setter calls getMyInfo.
        Token = Utils.getValue(this, "TOKEN");
        t = Utils.getValue(this, "t");
        String TIME = Utils.getValue(this, "TIME");
        String roomID = Utils.getValue(this, "roomID");
        //获取设备ID通过推送调用
        String RegistrationID = Utils.getValue(this, "RegistrationID");
        // FragmentTag picks the start tab and APPNum decides whether usage is reported; both are
        // read from preferences, like the values above.
        String FragmentTag = Utils.getValue(this, "FragmentTag");
        String APPNum = Utils.getValue(this, "APPNum");
        //添加通知消息的处理
        NotificationCenter.defaultCenter.addListener("tz_xx_num", this);
        //判断是否提交百度ID
        if (!TextUtils.isEmpty(RegistrationID)) {
            //提交BaiduID
            submitBdPushID(UID, Token, RegistrationID);
        }
        //判断跳转到哪个FRAGMENT
        if ("Inform".equals(FragmentTag)) {
            // FragmentTag "Inform" opens messages and "Mine" opens the personal centre. Any other
            // value opens the classroom list, and so does a missing one, because equals on a
            // literal returns false for null.
            setXxFragment();
        } else if ("Mine".equals(FragmentTag)) {
            setMineFragment();
        } else {
            setClassroomFragment();
        }
        // onSaveInstanceState stores "1" here, and SmtUsedAPP clears it only on a flag "0" reply.
        // A failed report therefore leaves "1", and it is sent again on the next onCreate.
        if ("1".equals(APPNum)) {
            //用户使用记录
            SmtUsedAPP(UID, Token);
        }
        Log.d("98755555555", "FragmentTag+++++++++++++++++++++++" + FragmentTag);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Utils.putValue(TeaClassroomActivity.this, "APPNum", "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same key and the same instance as the addListener call in onCreate.
        NotificationCenter.defaultCenter.removeListener("tz_xx_num", this);
    }

    /**
     * 教室
     */
    public void setClassroomFragment() {
        // The selected tab gets blue #0285fc text and its ...ck icon, while the other two tabs are
        // grey #c1c7cd. The title bar is light #f7f4f8 on this tab and white on the other two.
        ivClassroom.setImageResource(R.drawable.classroomck);
        tvClassroom.setTextColor(Color.parseColor("#0285fc"));
        ivXx.setImageResource(R.drawable.xxonck);
        tvXx.setTextColor(Color.parseColor("#c1c7cd"));
        ivMine.setImageResource(R.drawable.mineonck);
        tvMine.setTextColor(Color.parseColor("#c1c7cd"));
        rlTitleBg.setBackgroundColor(Color.parseColor("#f7f4f8"));
        StatusBarUtils.setStatusBarColor(this, R.color.cl_f7f4f8);
        tvTitle.setVisibility(View.VISIBLE);
        // Placeholder count; setClassroomNum later overwrites the whole title.
        tvTitle.setText("教室(0)");
        tvTitleMine.setVisibility(View.GONE);
        ivTitleLogo.setVisibility(View.VISIBLE);
        // Classroom tab: logo and add button visible, rl_stu hidden. With tag 1, the add button
        // opens classroom creation.
        rlStu.setVisibility(View.GONE);
        rlTitleAdd.setVisibility(View.VISIBLE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Unlike every other fragment here, this one is built anew on each call, so the list is
        // rebuilt whenever the classroom tab is chosen or a result code of 1 arrives.
        classroomListFragment = new ClassroomListFragment();
        // replace removes whatever fragment currently occupies fl_tea_classroom, sub-pages
        // included, before adding this one.
        transaction.replace(R.id.fl_tea_classroom, classroomListFragment);
        transaction.commit();
        tag = 1;
    }

    /**
     * 消息
     */
    public void setXxFragment() {
        ivClassroom.setImageResource(R.drawable.classroomonck);
        tvClassroom.setTextColor(Color.parseColor("#c1c7cd"));
        ivXx.setImageResource(R.drawable.xxck);
        tvXx.setTextColor(Color.parseColor("#0285fc"));
        ivMine.setImageResource(R.drawable.mineonck);
        tvMine.setTextColor(Color.parseColor("#c1c7cd"));
        rlTitleBg.setBackgroundColor(Color.parseColor("#ffffff"));
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("消息(0)");
        tvTitleMine.setVisibility(View.GONE);
        ivTitleLogo.setVisibility(View.GONE);
        // Messages tab: rl_stu is shown and opens the friends list, the add button opens
        // add-friend because tag becomes 2, and the logo is hidden.
        rlStu.setVisibility(View.VISIBLE);
        rlTitleAdd.setVisibility(View.VISIBLE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Created once and then reused, so later visits put the same instance back.
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, messageFragment);
        transaction.commit();
        tag = 2;
    }

    /**
     * 个人中心
     */
    public void setMineFragment() {
        ivClassroom.setImageResource(R.drawable.classroomonck);
        tvClassroom.setTextColor(Color.parseColor("#c1c7cd"));
        ivXx.setImageResource(R.drawable.xxonck);
        tvXx.setTextColor(Color.parseColor("#c1c7cd"));
        ivMine.setImageResource(R.drawable.mineck);
        tvMine.setTextColor(Color.parseColor("#0285fc"));
        rlTitleBg.setBackgroundColor(Color.parseColor("#ffffff"));
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // Personal centre hides the shared title, logo, rl_stu and add button and shows its own
        // tvTitleMine instead. A tap therefore can't reach onClick's add-button logic while tag is
        // 3.
        tvTitle.setVisibility(View.GONE);
        tvTitleMine.setVisibility(View.VISIBLE);
        ivTitleLogo.setVisibility(View.GONE);
        rlStu.setVisibility(View.GONE);
        rlTitleAdd.setVisibility(View.GONE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, mineFragment);
        transaction.commit();
        tag = 3;
    }

    /**
     * 教室详情
     */
    public void setClassroomDetailFragment() {
        // Sub-page: only the content area changes, and the bars and tag keep their state. For
        // example, after opening details from the classroom tab (tag 1), tapping rl_classroom is
        // ignored, and only another tab's button replaces the page.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (classRoomDetailFragment == null) {
            classRoomDetailFragment = new ClassRoomDetailFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, classRoomDetailFragment);
        transaction.commit();
    }

    /**
     * 创建教室
     */
    public void setCreateClassroomFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (createClassroomFragment == null) {
            createClassroomFragment = new CreateClassroomFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, createClassroomFragment);
        transaction.commit();
    }

    /**
     * 课后回顾
     */
    public void setBBCFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (bbcFragment == null) {
            bbcFragment = new BBCFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, bbcFragment);
        transaction.commit();
        // This page, the QA page, the students page and the WeiKe list each call getMyInfo after
        // committing; a flag "2" reply sends the user to login.
        getMyInfo(UID, Token, t);
    }

    /**
     * 问答
     */
    public void setQAFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (qaFragment == null) {
            qaFragment = new QAFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, qaFragment);
        transaction.commit();
        // Nulling the other three QA-related fragments leaves this one as the only
        // onActivityResult target. Reopening any of those three later builds a fresh instance.
        qaDetailFragment = null;
        addQaFragment = null;
        userInfoFragment = null;
        getMyInfo(UID, Token, t);
    }

    /**
     * 问答详情
     */
    public void setQADetailFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (qaDetailFragment == null) {
            qaDetailFragment = new QADetailFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, qaDetailFragment);
        transaction.commit();
        // Same rule as in setQAFragment, seen from the detail page: only this fragment stays
        // referenced.
        qaFragment = null;
        addQaFragment = null;
        userInfoFragment = null;
    }

    /**
     * 添加问答
     */
    public void setAddQaFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (addQaFragment == null) {
            addQaFragment = new AddQaFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, addQaFragment);
        transaction.commit();
        qaFragment = null;
        qaDetailFragment = null;
        userInfoFragment = null;
    }

    /**
     * 学生管理
     */
    public void setStudentsFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (studentsFragment == null) {
            studentsFragment = new StudentsFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, studentsFragment);
        transaction.commit();
        getMyInfo(UID, Token, t);
    }

    /**
     * 微课列表
     */
    public void setWeiKeListFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (weiKeListFragment == null) {
            weiKeListFragment = new WeiKeListFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, weiKeListFragment);
        transaction.commit();
        getMyInfo(UID, Token, t);
    }

    /**
     * 系统消息详情
     */
    public void setSystemInfoDetailFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (systemInfoDetailFragment == null) {
            systemInfoDetailFragment = new SystemInfoDetailFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, systemInfoDetailFragment);
        transaction.commit();
    }

    /**
     * 用户信息详情
     */
    public void setUserInfoFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (userInfoFragment == null) {
            userInfoFragment = new UserInfoFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, userInfoFragment);
        transaction.commit();
        // The user-info page joins the QA group, so it too clears the other three and is the one
        // to receive forwarded results.
        qaDetailFragment = null;
        addQaFragment = null;
        qaFragment = null;
    }

    /**
     * 系统消息
     */
    public void setXbMsgFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (xbMsgFragment == null) {
            xbMsgFragment = new XbMsgFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, xbMsgFragment);
        transaction.commit();
    }

    /**
     * 会员充值
     */
    public void setMemberPayFragment() {
        // This setter and the remaining ones follow the same create-once-and-replace pattern. They
        // neither refresh user info nor touch the QA-related fragments.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (memberPayFragment == null) {
            memberPayFragment = new MemberPayFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, memberPayFragment);
        transaction.commit();
    }

    /**
     * 设置
     */
    public void setSettingsFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, settingsFragment);
        transaction.commit();
    }

    /**
     * 待成包设置
     */
    public void setDCBSZFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (dCBSZFragment == null) {
            dCBSZFragment = new DCBSZFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, dCBSZFragment);
        transaction.commit();
    }

    /**
     * 关于
     */
    public void setAboutXHBFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (aboutXHBFragment == null) {
            aboutXHBFragment = new AboutXHBFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, aboutXHBFragment);
        transaction.commit();
    }

    /**
     * 绑定账号
     */
    public void setBindonAccountFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (bindonAccountFragment == null) {
            bindonAccountFragment = new BindonAccountFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, bindonAccountFragment);
        transaction.commit();
    }

    /**
     * 使用说明
     */
    public void setInstructionsFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (instructionsFragment == null) {
            instructionsFragment = new InstructionsFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, instructionsFragment);
        transaction.commit();
    }

    /**
     * 上传视频
     */
    public void setUploadVideoFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
        }
        transaction.replace(R.id.fl_tea_classroom, uploadVideoFragment);
        transaction.commit();
    }

    /**
     * One handler for the five clickable containers; the bound listeners pass in the tapped view,
     * and its id picks the case.
     */
    @OnClick({R.id.rl_stu, R.id.rl_title_add, R.id.rl_classroom, R.id.rl_xx, R.id.rl_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_stu:
                // Opening the friends list requires a saved UID; without one, only the login
                // prompt appears.
                if (TextUtils.isEmpty(UID)) {
                    showTsDialog();
                } else {
                    intent = new Intent(TeaClassroomActivity.this, MyFriendsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_title_add:
                // The add button's meaning follows the selected tab: tag 1 creates a classroom,
                // tag 2 adds a friend. There is no branch for tag 3 because the button is hidden
                // on that tab.
                if (tag == 1) {
                    if (TextUtils.isEmpty(UID)) {
                        showTsDialog();
                    } else {
                        //教室创建
                        Intent addClassRoomIntent = new Intent(TeaClassroomActivity.this, AddClassRoomActivity.class);
                        // Started with request code 1. If that screen finishes with result code 1,
                        // onActivityResult rebuilds the classroom tab.
                        startActivityForResult(addClassRoomIntent, 1);
                    }
                } else if (tag == 2) {
                    if (TextUtils.isEmpty(UID)) {
                        showTsDialog();
                    } else {
                        //添加好友
                        Utils.putValue(TeaClassroomActivity.this, "AddMSR", "");
                        intent = new Intent(TeaClassroomActivity.this, AddFriendActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_classroom:
                // Tapping the tab already recorded in tag is ignored, so the current content
                // stays, even if it is a sub-page.
                if (tag != 1) {
                    setClassroomFragment();
                }
                break;
            case R.id.rl_xx:
                if (tag != 2) {
                    setXxFragment();
                }
                break;
            case R.id.rl_mine:
                if (tag != 3) {
                    setMineFragment();
                }
                break;
        }
    }

    /**
     * Builds a new BaseDialog on each call and keeps it in baseDialog so the listeners can dismiss
     * it. Confirm opens LoginActivity and finishes this activity; Cancel only closes the prompt.
     */
    private void showTsDialog() {
        baseDialog = new BaseDialog(this, R.layout.dialog_base) {
            @Override
            public void findViewById() {
                TextView tv_body = (TextView) findViewById(R.id.tv_body);
                TextView tv_ts = (TextView) findViewById(R.id.tv_ts);
                TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
                // This override fills the dialog_base views: a bold heading, a body asking the
                // user to log in first, and a confirm button labelled for login.
                tv_ts.getPaint().setFakeBoldText(true);
                tv_body.setText("请先登录后再操作。");
                tv_confirm.setText("登录");
            }
        };
        baseDialog.show();
        baseDialog.setCancelOnclickListener(new BaseDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                baseDialog.dismiss();
            }
        });
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                baseDialog.dismiss();
                intent = new Intent(TeaClassroomActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish takes this screen off the back stack, so going back from login does not
                // return to the logged-out main screen.
                TeaClassroomActivity.this.finish();
            }
        });
    }

    /**
     * 回调函数
     *
     * @param requestCode 请求码
     * @param resultCode  回调码
     * @param data        回调data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // At most one of these four fragments is non-null, because each of their setters nulls the
        // other three. The result therefore reaches one fragment at most, and that forwarding
        // happens before any tab switch below.
        if (qaFragment != null) {
            qaFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (qaDetailFragment != null) {
            qaDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (addQaFragment != null) {
            addQaFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (userInfoFragment != null) {
            userInfoFragment.onActivityResult(requestCode, resultCode, data);
        }

        // resultCode 1 reloads the classroom tab and 2 reloads the messages tab, even if that tab
        // is already selected. Standard codes such as RESULT_OK (-1) and RESULT_CANCELED (0) match
        // neither case and leave the page as it is.
        switch (resultCode) {
            case 1:
                setClassroomFragment();
                break;
            case 2:
                setXxFragment();
                break;
        }
    }

    /**
     * 修改班级数量
     */
    public void setClassroomNum(String roomNum) {
        // Overwrites the title whichever tab is showing; roomNum "5" yields 教室(5).
        tvTitle.setText("教室(" + roomNum + ")");
    }

    /**
     * 修改消息数量
     */
    public void setXXNum(String XXNum) {
        // Works the same way for the messages title; "3" yields 消息(3).
        tvTitle.setText("消息(" + XXNum + ")");
    }

    /**
     * 修改用户性别
     */
    public void setUserXb(String UserXb) {

    }

    /**
     * 修改用户头像
     */
    public void setUserPic(String UserPic) {
        if (!TextUtils.isEmpty(UserPic)) {

        }
    }

    /**
     * 修改用户名
     */
    public void setUserName(String UserName) {

    }

    /**
     * 用户是否使用软件
     */
    private void SmtUsedAPP(String uid, String Token) {
        // Reports app use with uid and Token. Only a flag "0" reply clears APPNum; errors and
        // other flags leave it at "1", so onCreate sends the report again next time.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        Subscriber<SmtUsedAPPResponse> subscriber = new Subscriber<SmtUsedAPPResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SmtUsedAPPResponse smtUsedAPPResponse) {
                String SmtUsedAPPFlag = smtUsedAPPResponse.getFlag();
                if ("0".equals(SmtUsedAPPFlag)) {
                    Utils.putValue(TeaClassroomActivity.this, "APPNum", "");
                }
            }
        };
        HttpMethods.getInstance().SmtUsedAPP(subscriber, options);
    }

    /**
     * 百度推送ID如果不空就去通知服务端
     */
    private void submitBdPushID(String uid, String Token, String channelId) {
        // Sends the stored push registration id as channelId, together with uid and Token. A flag
        // "0" reply only writes the server's desc to the log, and onError does nothing.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("channelId", channelId);
        Subscriber<SubmitBdPushIDResponse> subscriber = new Subscriber<SubmitBdPushIDResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SubmitBdPushIDResponse submitBdPushIDResponse) {
                String submitBdPushIDFlag = submitBdPushIDResponse.getFlag();
                String submitBdPushIDDesc = submitBdPushIDResponse.getDesc();
                if ("0".equals(submitBdPushIDFlag)) {
                    Log.d("br", submitBdPushIDDesc);
                }
            }
        };
        HttpMethods.getInstance().submitBdPushID(subscriber, options);
    }

    /**
     * 获取用户信息
     *
     * @param UID   用户ID
     * @param Token 唯一标识
     * @param t     标记
     */
    public void getMyInfo(String UID, String Token, String t) {
        // Three outcomes: flag "0" stores USERID and SysMsg in preferences and hands logo, account
        // and nickname to the setUser methods. Flag "2" shows the server's desc, clears the saved
        // UID and opens login. Any other flag is ignored.
        Map<String, String> options = new HashMap<>();
        options.put("uid", UID);
        options.put("Token", Token);
        options.put("t", t);
        Subscriber<GetMyInfoResponse> subscriber = new Subscriber<GetMyInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                //当请求失败时。
                if (e instanceof ConnectException) {
                    Toast.makeText(TeaClassroomActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(GetMyInfoResponse getMyInfoResponse) {
                String getMyInfoFlag = getMyInfoResponse.getFlag();
                String getMyInfoDesc = getMyInfoResponse.getDesc();
                if ("0".equals(getMyInfoFlag)) {
                    //获取用户ID
                    String userID = getMyInfoResponse.getUserID();
                    Utils.putValue(TeaClassroomActivity.this, "USERID", userID);
                    //获取昵称
                    String nickName = getMyInfoResponse.getNickName();
                    //头像url(可能为空)
                    String logo = getMyInfoResponse.getLogo();
                    //家长或老师管理学生为空
                    String account = getMyInfoResponse.getAccount();
                    //系统消息
                    String sysMsg = getMyInfoResponse.getSysMsg();
                    Utils.putValue(TeaClassroomActivity.this, "SysMsg", sysMsg);
                    Log.d("br", "" + logo);
                    setUserPic(logo);
                    setUserXb(account);
                    setUserName(nickName);
                } else if ("2".equals(getMyInfoFlag)) {
                    Toast.makeText(TeaClassroomActivity.this, getMyInfoDesc, Toast.LENGTH_SHORT).show();
                    // With UID cleared, the next onCreate loads an empty UID, and onClick's checks
                    // then show the login prompt.
                    Utils.putValue(TeaClassroomActivity.this, "UID", "");
                    Intent intent = new Intent(TeaClassroomActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        HttpMethods.getInstance().getMyInfo(subscriber, options);
    }

    @Override
    public boolean onNotification(Notification notification) {
        // Only the tz_xx_num key is handled and answered with true, which reports it as consumed.
        // Its count arrives in arg1, and every other key returns false.
        if (notification.key.equals("tz_xx_num")) {
            //通知消息数
            int tz_xx_num = notification.arg1;
            Log.d("br", "显示消息数显示消息数显示消息数显示消息数");
            return true;
        }
        return false;
    }
}
