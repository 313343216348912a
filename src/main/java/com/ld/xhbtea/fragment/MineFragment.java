/*
 * Shows the user's profile tab. On creation it reads the stored UID, TOKEN and t values and sends
 * one profile request. A successful reply fills the name, ID, credits, classroom and student
 * counts, avatar and QR image, and saves several reply values through Utils. Taps go through
 * onClick, which opens the matching activity; rows that need an account show a login prompt
 * instead when the stored UID was empty. The QR icon opens a full-screen popup built from the
 * values kept from the last successful reply, and onDestroyView cancels the pending request before
 * unbinding the views, so a late reply cannot write into nulled fields.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.InstructionsActivity;
import com.ld.xhbtea.activity.KTHGActivity;
import com.ld.xhbtea.activity.KeFuActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.activity.MyWeiKeActivity;
import com.ld.xhbtea.activity.SettingsActivity;
import com.ld.xhbtea.activity.UserInfoActivity;
import com.ld.xhbtea.activity.XFGLActivity;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MineFragment extends BaseFragment {
    @Bind(R.id.iv_mine_tx)
    CircleImageView ivMineTx;
    @Bind(R.id.tv_mine_name)
    TextView tvMineName;
    @Bind(R.id.tv_mine_id)
    TextView tvMineId;
    @Bind(R.id.tv_mine_msg)
    TextView tvMineMsg;
    @Bind(R.id.iv_mine_ewm)
    ImageView ivMineEwm;
    @Bind(R.id.rl_userdata)
    RelativeLayout rlUserdata;
    @Bind(R.id.rl_kthg)
    RelativeLayout rlKthg;
    @Bind(R.id.rl_wdwk)
    RelativeLayout rlWdwk;
    @Bind(R.id.rl_kflx)
    RelativeLayout rlKflx;
    @Bind(R.id.tv_userxb)
    TextView tvUserxb;
    @Bind(R.id.rl_userxb)
    RelativeLayout rlUserxb;
    @Bind(R.id.rl_sysm)
    RelativeLayout rlSysm;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    /**
     * Read once in onCreateView, and onClick's login checks use this copy, so a login made
     * elsewhere while this view is alive is only seen after the view is recreated.
     */
    private String uid;
    private PopupWindow userDataPopup;
    private RelativeLayout teaClassroomActivity;
    /**
     * userID, nickName, logo and qrPic are set only by a reply with flag "0" and are read later by
     * showEWMPop; until then they are null.
     */
    private String userID;
    private String nickName;
    private String t;
    private String token;
    private Intent intent;
    private BaseDialog baseDialog;
    private String logo;
    private String qrPic;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // The three stored values go into the request as they are: an empty UID is still sent, and
        // only the reply's flag decides whether the user is sent to login.
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        t = Utils.getValue(getActivity(), "t");
        // Must run after ButterKnife.bind, because the reply writes into the bound text and image
        // views.
        getMyInfo(uid, token, t);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before ButterKnife.unbind nulls the fields; in the other order a reply arriving
        // in between would call setText on a null field. clear(), unlike unsubscribe(), leaves the
        // composite able to accept the subscriber of a recreated view.
        subscriptions.clear();
        ButterKnife.unbind(this);
        // Empties the stored "FragmentTag" value on every teardown of this view.
        Utils.putValue(getActivity(), "FragmentTag", "");
    }

    @OnClick({R.id.rl_kthg, R.id.rl_userdata, R.id.iv_mine_ewm, R.id.rl_wdwk, R.id.rl_kflx, R.id.rl_userxb, R.id.rl_sysm, R.id.rl_setting})
    public void onClick(View view) {
        // The four rows that need an account (rl_kthg, rl_userdata, rl_wdwk, rl_userxb) check uid
        // first and show the login prompt when it is null or empty, while the QR icon and the
        // rl_kflx, rl_sysm and rl_setting rows open without a check. Cases that call finish()
        // replace the host activity instead of stacking on it, so Back from those screens does not
        // return here.
        switch (view.getId()) {
            case R.id.rl_kthg:
                if (TextUtils.isEmpty(uid)) {
                    showTsDialog();
                } else {

                    // Emptied first, so any roomID read after this start is one written later, not
                    // a leftover.
                    Utils.putValue(getActivity(), "roomID", "");

                    intent = new Intent(getActivity(), KTHGActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.rl_userdata:
                if (TextUtils.isEmpty(uid)) {
                    showTsDialog();
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.iv_mine_ewm:
                showEWMPop();
                break;
            case R.id.rl_wdwk:
                if (TextUtils.isEmpty(uid)) {
                    showTsDialog();
                } else {
                    // The "ISMyWeiKe" value is set to "MyWeiKe" before MyWeiKeActivity starts and
                    // is not cleared anywhere here.
                    Utils.putValue(getActivity(), "ISMyWeiKe", "MyWeiKe");
                    intent = new Intent(getActivity(), MyWeiKeActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.rl_kflx:
                intent = new Intent(getActivity(), KeFuActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_userxb:
                if (TextUtils.isEmpty(uid)) {
                    showTsDialog();
                } else {
                    intent = new Intent(getActivity(), XFGLActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sysm:
                intent = new Intent(getActivity(), InstructionsActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_setting:
                intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    private void showTsDialog() {
        // BaseDialog's no-argument findViewById() is overridden as a setup hook: it fills the
        // prompt ("Please log in before doing this.") and the confirm label ("Log in"), and makes
        // tv_ts bold through its paint.
        baseDialog = new BaseDialog(getActivity(), R.layout.dialog_base) {
            @Override
            public void findViewById() {
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                TextView tvTs = (TextView) findViewById(R.id.tv_ts);
                TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);

                TextPaint tvtsp = tvTs.getPaint();
                tvtsp.setFakeBoldText(true);

                tvBody.setText("请先登录后再操作。");
                tvConfirm.setText("登录");
            }
        };
        baseDialog.show();
        baseDialog.setCancelOnclickListener(new BaseDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                baseDialog.dismiss();
            }
        });
        // Confirm dismisses the dialog before opening LoginActivity and finishing the host, so the
        // dialog is not left attached to a finishing activity.
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                baseDialog.dismiss();
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void showEWMPop() {
        // Each tap inflates a new layout and creates a new PopupWindow that replaces
        // userDataPopup; an earlier popup is only closed by its own handlers.
        View userDataPop = getActivity().getLayoutInflater().inflate(R.layout.pop_user_data, null);
        userDataPopup = new PopupWindow(userDataPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userDataPopup.setTouchable(true);
        userDataPopup.setFocusable(true);
        // A transparent background together with outside-touchable lets touches outside the
        // content dismiss it, but since the window is full-screen in both directions, the
        // rl_pop_user_data tap below and Back (it is focusable) are the usual ways to close it.
        userDataPopup.setBackgroundDrawable(new ColorDrawable(0));
        userDataPopup.setOutsideTouchable(true);
        // The anchor is looked up in the host activity rather than this fragment's view, so the
        // host layout must contain activity_tea_class_room; the popup is centered with zero
        // offset.
        teaClassroomActivity = (RelativeLayout) getActivity().findViewById(R.id.activity_tea_class_room);
        userDataPopup.showAtLocation(teaClassroomActivity, Gravity.CENTER, 0, 0);

        CircleImageView userTx = (CircleImageView) userDataPop.findViewById(R.id.civ_user_tx);
        TextView tvUserName = (TextView) userDataPop.findViewById(R.id.tv_user_name);
        TextView tvUserID = (TextView) userDataPop.findViewById(R.id.tv_user_id);
        ImageView ivUserEWM = (ImageView) userDataPop.findViewById(R.id.iv_user_ewm);
        RelativeLayout rlPopUserData = (RelativeLayout) userDataPop.findViewById(R.id.rl_pop_user_data);
        // Name and ID come from the last successful getMyInfo reply and are blank before one
        // arrives; unlike the page, the ID here has no "ID:" prefix.
        tvUserName.setText(nickName);
        tvUserID.setText(userID);

        Log.d("br", String.valueOf(logo));
        // Images load only for a non-empty URL, so an empty logo or qrPic leaves the layout's
        // default image.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(getActivity()).load(logo).into(userTx);
        }
        if (!TextUtils.isEmpty(qrPic)) {
            Glide.with(getActivity()).load(qrPic).into(ivUserEWM);
        }

        rlPopUserData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDataPopup.dismiss();
            }
        });
    }

    private void getMyInfo(String uid, String token, String t) {
        // Keys are "uid", "Token" and "t" with the case as written; HttpMethods receives the map
        // together with the subscriber that handles the reply.
        Map<String, String> options = new HashMap<String, String>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("t", t);
        Subscriber<GetMyInfoResponse> subscriber = new Subscriber<GetMyInfoResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs when the subscription starts, before any reply, so loading stays
                // shown for the whole request until onCompleted or onError hides it.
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
            public void onNext(GetMyInfoResponse getMyInfoResponse) {
                // Only flags "0" and "2" have branches; any other flag changes nothing on screen,
                // and onCompleted still hides the loading state.
                String getMyInfoFlag = getMyInfoResponse.getFlag();
                String getMyInfoDesc = getMyInfoResponse.getDesc();
                if ("0".equals(getMyInfoFlag)) {
                    userID = getMyInfoResponse.getUserID();
                    // E.g. userID "1024" shows as "ID:1024", and the bare "1024" is saved under
                    // "USERID".
                    tvMineId.setText("ID:" + userID);
                    Utils.putValue(getActivity(), "USERID", userID);
                    nickName = getMyInfoResponse.getNickName();
                    tvMineName.setText(nickName);
                    logo = getMyInfoResponse.getLogo();
                    String account = getMyInfoResponse.getAccount();
                    String sysMsg = getMyInfoResponse.getSysMsg();

                    // The reply's ABCToken, system message and account value are stored under
                    // "ABCTOKEN", "SysMsg" and "XFNUM"; this fragment never reads them back.
                    String abcToken = getMyInfoResponse.getABCToken();
                    Utils.putValue(getActivity(), "ABCTOKEN", abcToken);

                    Utils.putValue(getActivity(), "SysMsg", sysMsg);

                    // "学分" means credits, so an account value of "35" gives "学分35".
                    tvUserxb.setText("学分" + account);

                    Utils.putValue(getActivity(), "XFNUM", account);

                    String sumTimes = getMyInfoResponse.getSumTimes();

                    long sumTimesMillis = Long.parseLong(sumTimes) * 60 * 1000;
                    long rawOffset = TimeZone.getDefault().getRawOffset();
                    long toDaySum = sumTimesMillis - rawOffset;
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("HH小时mm分");
                    sDateFormat.format(toDaySum);
                    String classrooms = getMyInfoResponse.getRooms();
                    String students = getMyInfoResponse.getStudents();
                    // E.g. rooms "3" and students "20" give "教室3间——学员20人", that is 3 classrooms
                    // and 20 students.
                    tvMineMsg.setText("教室" + classrooms + "间" + "——学员" + students + "人");
                    // Kept so that showEWMPop can show the same QR image in the popup.
                    qrPic = getMyInfoResponse.getQRPic();
                    Log.d("br", String.valueOf(logo));
                    if (!TextUtils.isEmpty(logo)) {
                        Glide.with(getActivity()).load(logo).into(ivMineTx);
                    }
                    if (!TextUtils.isEmpty(qrPic)){
                        Glide.with(getActivity()).load(qrPic).into(ivMineEwm);
                    }
                } else if ("2".equals(getMyInfoFlag)) {
                    // Flag "2": the reply's desc is shown as a toast, the stored UID is emptied so
                    // that later starts see no login, and the user goes to LoginActivity while the
                    // host finishes; this fragment's own uid field keeps its old value.
                    Toast.makeText(getActivity(), getMyInfoDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();

                }
            }
        };
        // Added before the request starts, so onDestroyView's clear() unsubscribes it even when
        // the reply has not yet come back.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getMyInfo(subscriber, options);
    }
}
