/*
 * Shows a teacher's message page: a system-message row and a notice row with unread badges, and a
 * paged list of invitations, each of which can open a live interactive classroom. onCreateView
 * reads the stored credentials, starts the first message page and the profile request, then binds
 * the list to messageXktList through the adapter. getMyMsgs fills the badges from page 1 and
 * appends each page's invitations, while the load-more listener advances p up to mPage. getMyInfo
 * supplies the user ID, name and logo that goLive hands to the live SDK; these stay null until it
 * succeeds. Pending requests sit in subscriptions and are unsubscribed in onDestroyView.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.AddFriendActivity;
import com.ld.xhbtea.activity.PushLiveActivity;
import com.ld.xhbtea.activity.InformActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.activity.PlayActivity;
import com.ld.xhbtea.activity.SystemInfoActivity;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.activity.XHBTeaXKTActivity;
import com.ld.xhbtea.adapter.MessageRVAdapter;
import com.ld.xhbtea.adapter.OnMessageItemActionListener;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.response.GetMyMsgsResponse;
import com.ld.xhbtea.utils.SharePreferencesUtil;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;
import com.liveaa.livemeeting.sdk.biz.core.ABCLiveSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MessageFragment extends BaseFragment {
    @Bind(R.id.et_ss)
    TextView etSs;
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    @Bind(R.id.tv_xtxx_title)
    TextView tvXtxxTitle;
    @Bind(R.id.tv_xtxx_text)
    TextView tvXtxxText;
    @Bind(R.id.bt_xtxx_num)
    Button btXtxxNum;
    @Bind(R.id.ll_xtxx)
    LinearLayout llXtxx;
    @Bind(R.id.tv_tz_title)
    TextView tvTzTitle;
    @Bind(R.id.tv_tz_text)
    TextView tvTzText;
    @Bind(R.id.bt_tz_num)
    Button btTzNum;
    @Bind(R.id.ll_tz)
    LinearLayout llTz;
    @Bind(R.id.ll_ss)
    LinearLayout llSs;
    private MessageRVAdapter messageRVAdapter;
    private InformFragment informFragment;
    private SystemInfoFragment systemInfoFragment;
    private BaseDialog baseDialog;
    private Intent intent;
    private String uid;
    private String token;
    private String t;
    private String fragmentTag;
    /**
     * Shared with the adapter, so the adapter must be notified after every change. Pages are
     * appended, never replaced, so it holds every page loaded since this view was created.
     */
    private List<GetMyMsgsResponse.InvitedBean.ListsBean> messageXktList;
    private int systemTag = 1;
    /**
     * Last page requested, starting at 1. The load-more listener raises it, a failed page lowers
     * it again, and onDestroyView resets it to 1.
     */
    private int p = 1;
    /**
     * Page count taken from the invitation total of the latest successful reply. It is 0 until
     * then, so a load-more before the first reply reports that nothing more can be loaded.
     */
    private int mPage;
    /**
     * goLive sets this to 1 just before startLiveActivity reads it, so the student branch is the
     * one taken.
     */
    private int roleType = 1;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the returned view is added to the container by
        // the fragment manager.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        t = Utils.getValue(getActivity(), "t");
        abcToken = Utils.getValue(getActivity(), "ABCTOKEN");
        // Marks the message screen as current in stored values; onDestroyView sets the value back
        // to empty.
        Utils.putValue(getActivity(), "FragmentTag", "Inform");
        // The list must exist before getMyMsgs, because its onNext appends to it and the adapter
        // wraps the same instance.
        messageXktList = new ArrayList<>();
        // p is 1 here, so this first reply also fills the summary rows, the badges and the host's
        // count.
        getMyMsgs(uid, token, p + "");
        getMyInfo(uid, token, t);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(linearLayoutManager);
        // Adds the default load-more footer; loadMoreListener is called when the list is scrolled
        // to its end.
        ycl.useDefaultLoadMore();
        ycl.setLoadMoreListener(loadMoreListener);
        messageRVAdapter = new MessageRVAdapter(getActivity(), messageXktList);
        ycl.setAdapter(messageRVAdapter);
        listener();
        return view;
    }

    /**
     * Must run after messageRVAdapter is created, since the first step registers on it.
     */
    private void listener() {
        messageRVAdapter.setOnMessageItemActionListener(new OnMessageItemActionListener() {
            @Override
            public void OnItemGoinApply(int mPosition) {
                // Joining an invitation passes the stored token to the live SDK, takes the room id
                // from the tapped item and marks the session with ISXKT before goLive opens the
                // classroom.
                SharePreferencesUtil.getInstance(getActivity()).setDefaultOpenCamera(true);
                // Logs only whether the token is empty, never the token itself.
                Log.d("br", "abcToken=-=-===" + (TextUtils.isEmpty(abcToken) ? "empty" : "***"));
                ABCLiveSDK.getInstance(getActivity()).initToken(abcToken);
                friendIDForDF = messageXktList.get(mPosition).getIDForDF();
                Log.d("br", "friendIDForDF=-=-===" + friendIDForDF);
                Utils.putValue(getActivity(), "ISXKT", "isXKT");
                goLive();
            }
        });

        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reports the keyboard's search key as handled but runs no search; other actions
                // return false and keep their default handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come before unbind so that a late reply cannot reach views that are about to be
        // nulled.
        subscriptions.clear();
        ButterKnife.unbind(this);
        Utils.putValue(getActivity(), "FragmentTag", "");
        // Resets paging so a recreated view starts again at page 1; mPage keeps its old value
        // until the next successful reply replaces it.
        p = 1;
    }

    @OnClick({R.id.ll_xtxx, R.id.ll_tz, R.id.ll_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ss:
                intent = new Intent(getActivity(), AddFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_xtxx:
                intent = new Intent(getActivity(), SystemInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tz:
                // Notices need a login: an empty stored UID shows the login prompt instead of
                // opening the notice screen.
                if (TextUtils.isEmpty(uid)) {
                    showTsDialog();
                } else {
                    intent = new Intent(getActivity(), InformActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showTsDialog() {
        baseDialog = new BaseDialog(getActivity(), R.layout.dialog_base) {
            @Override
            public void findViewById() {
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                TextView tvTs = (TextView) findViewById(R.id.tv_ts);
                TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
                tvTs.getPaint().setFakeBoldText(true);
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
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                baseDialog.dismiss();
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host leaves only the login screen open after the user confirms.
                getActivity().finish();
            }
        });
    }

    private ABCLiveUIHelp uiHelp;
    private RoomMo roomMo;
    //任课老师ID
    private String userID;
    //任课老师的名字
    private String nickName;
    //头像
    private String logo;
    //是否是管理员
    private boolean isManager = false;
    //是否需要录制
    private boolean isRecording = false;
    /**
     * 第三方(即我方)用户的room_id
     */
    private String friendIDForDF;
    private String abcToken;


    private void goLive() {
        // With live_type 2, startLiveActivity takes the interactive branch rather than the
        // broadcast one.
        int liveType = 2;
        //互动/直播 -- 老师视角/学生视角切换
        //默认角色学生,勿改
        roleType = 1;
        //创建你希望设置的参数配置对象
        uiHelp = ABCLiveUIHelp.init()
                //用户ID
                .setUserID(this.userID)
                //昵称
                .setUserName(this.nickName)
                //是否是管理员
                .setIsManager(this.isManager)
                //是否打开外部摄像头,未开启时为false
                .setDefaultOpenCamera(true)
                //是否打开麦克风,未开启时为false
                .setDefaultOpenMic(true);
        //创建房间对象
        this.roomMo = new RoomMo();
        //我方用户设置对方ID
        this.roomMo.room_id = friendIDForDF;
        //该项为房间名
        this.roomMo.name = friendIDForDF;
        this.roomMo.live_type = liveType;
        Log.d("br1212", "userID---" + userID);
        Log.d("br1212", "nickName---" + nickName);
        Log.d("br1212", "roomIDDF---" + friendIDForDF);
        startLiveActivity(this.uiHelp, this.roomMo);
    }

    public void startLiveActivity(ABCLiveUIHelp uiHelp, RoomMo roomMo) {
        ABCLiveUIHelp abcUIHelp = uiHelp.setIsShowGuide(false);
        abcUIHelp.setIsManager(isManager);
        // isRecording is never set to true in this class, so isRecord is 2 on this path.
        roomMo.isRecord = this.isRecording ? 1 : 2;

        abcUIHelp.setUserIconDefault(R.drawable.abc_default_icon);
        abcUIHelp.setUserAvatarUrl(logo);
        // Start is 10000 ms (ten seconds) from now and end is 7200000 ms (two hours) from now,
        // both measured from the current clock.
        abcUIHelp.setEndTime(System.currentTimeMillis() + 7200000L);
        abcUIHelp.setStartTime(System.currentTimeMillis() + 10000L);
        Log.d("br1212", "logo---" + logo);
        // Coming from goLive, roleType is 1 and live_type is 2, and isManager is false. The call
        // therefore reaches startStuInteractiveLiveActivity with role 1 and then finishes the host
        // activity.
        if (roleType != 2) {
            if (roomMo.live_type == 1) {
                // 直播
                abcUIHelp.setRoleType(isManager ? 5 : 1);
                // The broadcast viewer does not finish the host, unlike the interactive branch
                // below.
                abcUIHelp.startPlayLivingActivity(getActivity(), roomMo, PlayActivity.class);
            } else {
                // 学生 1   老师 5
                abcUIHelp.setRoleType(isManager ? 5 : 1);
                abcUIHelp.startStuInteractiveLiveActivity(getActivity(), roomMo, XHBTeaXKTActivity.class);
                getActivity().finish();
            }
        } else {
            if (roomMo.live_type == 1) {
                abcUIHelp.setRoleType(2);
                abcUIHelp.startLivingActivity(getActivity(), roomMo, PushLiveActivity.class);
            } else {
                abcUIHelp.setRoleType(2);
                abcUIHelp.startStuInteractiveLiveActivity(getActivity(), roomMo, XHBTeaXKTActivity.class);
                getActivity().finish();
            }
        }
    }

    /**
     * 消息列表
     */
    private void getMyMsgs(String uid, String Token, final String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("p", p);
        // The final parameter p is the page this request is for; the field of the same name is
        // reached through MessageFragment.this.
        Subscriber<GetMyMsgsResponse> subscriber = new Subscriber<GetMyMsgsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown on start and hidden on either completion or
                // error.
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
                // A failed next page is asked for again on the next scroll.
                if (!"1".equals(p)) {
                    // Rolls the page counter back so the same page is requested again; a page-1
                    // failure leaves p unchanged.
                    MessageFragment.this.p--;
                    // Reports the list as non-empty with more to load, so scrolling to the end can
                    // call onLoadMore again.
                    ycl.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(GetMyMsgsResponse getMyMsgsResponse) {
                String getMyMsgsFlag = getMyMsgsResponse.getFlag();
                String getMyMsgsDesc = getMyMsgsResponse.getDesc();

                String count = getMyMsgsResponse.getAllCount();
                // 0成功 2 token失效
                if ("0".equals(getMyMsgsFlag)) {
                    String xxCount = getMyMsgsResponse.getSysMsgCount();
                    String xxText = getMyMsgsResponse.getSysMsgT();
                    String tzCount = getMyMsgsResponse.getNoticeCount();
                    String tzText = getMyMsgsResponse.getNoticeT();
                    // Only the first page updates the summary rows and the host's count; later
                    // pages only append invitations.
                    if ("1".equals(p)) {
                        ((TeaClassroomActivity) getActivity()).setXXNum(count);
                        tvXtxxText.setText(xxText);
                        // Only the exact string "0" hides the badge; any other value, including an
                        // empty one, shows it with that text.
                        if (!"0".equals(xxCount)) {
                            btXtxxNum.setVisibility(View.VISIBLE);
                            btXtxxNum.setText(xxCount);
                        } else {
                            btXtxxNum.setVisibility(View.GONE);
                        }
                        tvTzText.setText(tzText);
                        if (!"0".equals(tzCount)) {
                            btTzNum.setVisibility(View.VISIBLE);
                            btTzNum.setText(tzCount);
                        } else {
                            btTzNum.setVisibility(View.GONE);
                        }
                    }
                    List<GetMyMsgsResponse.InvitedBean.ListsBean> invitedLists = getMyMsgsResponse.getInvited().getLists();
                    String allCount = getMyMsgsResponse.getInvited().getCount();
                    int iAllCount = Integer.parseInt(allCount);
                    // Pages hold 15 items. A count of 20 gives mPage 2, 14 gives 1 and 30 gives 2.
                    mPage = (iAllCount + 14) / 15;
                    // Adds to the list the adapter already holds and then refreshes the whole
                    // adapter, so replies are listed in the order they arrive.
                    messageXktList.addAll(invitedLists);
                    messageRVAdapter.notifyDataSetChanged();

                    // Tells the footer that more may follow; onLoadMore then decides by comparing
                    // p with mPage.
                    ycl.loadMoreFinish(false, true);
                } else if ("2".equals(getMyMsgsFlag)) {
                    // Flag 2 clears the stored UID and leaves for the login screen, and the toast
                    // shows the server's desc text. Any other flag leaves the screen unchanged.
                    toLoginActivity();
                    Toast.makeText(getActivity(), getMyMsgsDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Registered before the request starts, so onDestroyView can unsubscribe it even while it
        // is still pending.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().GetMyMsgs(subscriber, options);
    }


    public void getMyInfo(String uid, String Token, String t) {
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
                // 0成功 2 token失效
                if ("0".equals(getMyInfoFlag)) {
                    // goLive and startLiveActivity read these three fields, and they stay null
                    // until this branch runs.
                    userID = getMyInfoResponse.getUserID();
                    nickName = getMyInfoResponse.getNickName();
                    logo = getMyInfoResponse.getLogo();
                    Utils.putValue(getActivity(), "UserNickName", nickName);
                    Utils.putValue(getActivity(), "UserLogo", logo);
                } else if ("2".equals(getMyInfoFlag)) {
                    // Unlike the message list, this path shows no toast on flag 2.
                    toLoginActivity();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getMyInfo(subscriber, options);
    }

    /**
     * 跳转到登录页面
     */
    private void toLoginActivity() {
        // Empties the stored UID, which the notice row checks to decide whether a login is needed.
        Utils.putValue(getActivity(), "UID", "");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Called by the list when it reaches its end, and only while its last loadMoreFinish call
     * reported more data.
     */
    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 在这里请求数据。
            if (p < mPage) {
                p++;
                getMyMsgs(uid, token, p + "");
            } else {
                // Ends load-more here, so no further page request is made until a reply reports
                // more data.
                ycl.loadMoreFinish(true, false);
            }
        }
    };
}
