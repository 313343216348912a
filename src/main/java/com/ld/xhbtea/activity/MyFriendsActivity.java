/*
 * Shows the user's friends in two lists and lets them delete friends, open a friend's details, or
 * move to other screens. onCreate reads the stored UID and TOKEN, requests the friend data, and
 * prepares both RecyclerViews. A successful response fills the first group into jgFriList, and
 * addListdatas turns the second group into sorted Friend objects behind a swipe-to-delete list
 * with a letter index bar. Deleting runs from the swipe menu through a confirm dialog to the
 * DelData request. The row index is kept in myFriendsPosition between those steps. Any response
 * with flag "2" clears UID and sends the user to LoginActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.adapter.JGFriendsRVAdapter;
import com.ld.xhbtea.adapter.MyFriendsRVAdapter;
import com.ld.xhbtea.adapter.OnMessageItemActionListener;
import com.ld.xhbtea.adapter.OnMyFriendsItemActionListener;
import com.ld.xhbtea.bean.Friend;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.DelDataResponse;
import com.ld.xhbtea.response.GetMyFriendsResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;
import com.ld.xhbtea.view.QuickIndexBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Description: 我的好友页面
 */
public class MyFriendsActivity extends MyActivity {
    private Intent intent;
    private String uid;
    private String token;
    private String limitedTC;
    private BaseDialog baseDialog;
    /**
     * The adapter built in onCreate receives this exact list, and getMyFriends fills it with
     * addAll rather than replacing it, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<GetMyFriendsResponse.ListsBeanX.ListsBean> jgFriList;
    /**
     * Indexes here match MyFriendsRVAdapter positions; the swipe menu, the delete response and the
     * index bar all read it by position, so it must stay in the sorted order the adapter shows.
     */
    private ArrayList<Friend> friends = new ArrayList<>();
    /**
     * Set on a swipe-menu click and read again in DelData's onNext, so the row removed is the one
     * chosen before the dialog opened.
     */
    private int myFriendsPosition;
    /**
     * Assigned in getMyFriends' onNext just before addListdatas reads it; it stays null until a
     * response with flag "0" arrives.
     */
    private List<GetMyFriendsResponse.ListsBeanX.ListsBean> grFriendsList;
    @Bind(R.id.listview)
    SwipeMenuRecyclerView listview;
    @Bind(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @Bind(R.id.rl_myfr_back)
    RelativeLayout rlMyfrBack;
    @Bind(R.id.rl_myfr_add)
    RelativeLayout rlMyfrAdd;
    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.activity_my_friends)
    LinearLayout activityMyFriends;
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    @Bind(R.id.civ_friend_tx)
    CircleImageView civFriendTx;
    @Bind(R.id.tv_xsbtd)
    TextView tvXsbtd;
    @Bind(R.id.ll_xsbtd)
    LinearLayout llXsbtd;
    private MyFriendsRVAdapter myFriendsRVAdapter;
    private JGFriendsRVAdapter jgFriendsRVAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        ButterKnife.bind(this);

        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");

        jgFriList = new ArrayList<>();// 初始化
        // onNext of this request calls jgFriendsRVAdapter and listview, which are only set up
        // below, so it relies on the response being delivered after onCreate has returned.
        getMyFriends(uid, token, "1");

        // 初始化酒馆好友
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        ycl.setLayoutManager(manager);
        jgFriendsRVAdapter = new JGFriendsRVAdapter(this, jgFriList);
        ycl.setAdapter(jgFriendsRVAdapter);

        // 初始化好友
        LinearLayoutManager listviewManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        listview.setLayoutManager(listviewManager); // 布局管理器
        // The swipe menu and its click listener are attached here, but the adapter is set only in
        // addListdatas, so the list stays empty until the friend data has loaded.
        listview.setSwipeMenuCreator(mSwipeMenuCreator);
        listview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        initListener();
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_80);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样的高度，可以为固定高度，
            //    也可以是WRAP_CONTENT，但是WRAP_CONTENT总是会被当作MATCH_PARENT处理。
            // 2. 指定具体的高，比如80;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // Every row gets the same single right-side delete item, whatever viewType is
                // passed in.
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyFriendsActivity.this)
                        .setBackground(R.color.ff4343)
                        .setText("删除").setTextColor(Color.WHITE)
                        .setWidth(width).setHeight(height);
                rightMenu.addMenuItem(deleteItem); // 在Item右侧, 添加菜单
            }
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is back in place before the confirm dialog opens
            // over it.
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            myFriendsPosition = adapterPosition; // 仅给MyFriendPosition赋值

            // The ID is the string addListdatas built from the bean's getID() + "", so the server
            // receives the same value the response supplied.
            String stuID = friends.get(myFriendsPosition).getID();

            // 删除好友
            showDelFriendDialog(stuID);
        }
    };

    private void initListener() {
        // 酒馆好友阁
        jgFriendsRVAdapter.setOnMessageItemActionListener(new OnMessageItemActionListener() {
            @Override
            public void OnItemGoinApply(int position) {
            }
        });
    }

    @OnClick({R.id.rl_myfr_back, R.id.rl_myfr_add, R.id.ll_xsbtd})
    public void onClick(View view) {
        // Handles the three ids that the binder forwards here.
        switch (view.getId()) {
            case R.id.rl_myfr_back:
                finish();
                break;
            case R.id.rl_myfr_add:
                // Clears the stored "AddMSR" value to an empty string before opening
                // AddFriendActivity.
                Utils.putValue(this, "AddMSR", "");
                intent = new Intent(this, AddFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_xsbtd:
                intent = new Intent(this, XSBTDActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除好友dialog
     */
    private void showDelFriendDialog(final String stuID) {
        // The dialog is kept in a field so DelData's response can dismiss it; confirm leaves it
        // open, and it closes only on flag "0", flag "2" or cancel, so it stays visible after a
        // request error.
        baseDialog = new BaseDialog(this, R.layout.dialog_base) {
            @Override
            public void findViewById() {
                TextView view = (TextView) findViewById(R.id.tv_body);
                TextView tv_ts = (TextView) findViewById(R.id.tv_ts);
                tv_ts.getPaint().setFakeBoldText(true); // 设置字体加粗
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
                DelData(uid, token, stuID, "3"); // 删除好友
            }
        });
    }

    /**
     * 删除好友
     */
    private void DelData(final String uid, final String Token, final String objID, final String t) {
        // The request sends uid, Token, the friend's ID as objID and the type "3" passed from the
        // dialog.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("objID", objID);
        options.put("t", t);

        // The loading indicator is shown when the subscription starts and hidden on either
        // completion or error.
        Subscriber<DelDataResponse> subscriber = new Subscriber<DelDataResponse>() {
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
                Utils.onErrorToast(MyFriendsActivity.this, e);
            }

            @Override
            public void onNext(DelDataResponse delDataResponse) {
                String delDataFlag = delDataResponse.getFlag(); // 状态码
                String delDataDesc = delDataResponse.getDesc();

                // On success the row is removed from friends and the adapter is told twice:
                // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the
                // rows that moved up. For example, with 5 friends and position 1 deleted, the size
                // becomes 4 and rows from 1 onward are rebound.
                if ("0".equals(delDataFlag)) { // 删除成功后
                    baseDialog.dismiss(); // 关闭弹框

                    friends.remove(myFriendsPosition); // 1.移除数据
                    // 2.提示删除的哪个Item。
                    myFriendsRVAdapter.notifyItemRemoved(myFriendsPosition);
                    // 3.如果上面执行了notifyDataSetChanged() 是没有用的。
                    myFriendsRVAdapter.notifyItemRangeChanged(myFriendsPosition, friends.size());
                } else if ("2".equals(delDataFlag)) {
                    baseDialog.dismiss();
                    Utils.putValue(MyFriendsActivity.this, "UID", "");
                    Intent intent = new Intent(MyFriendsActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                // The server's description is toasted for every flag, including after finish() in
                // the flag "2" branch.
                Toast.makeText(MyFriendsActivity.this, delDataDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().DelData(subscriber, options);
    }

    /**
     * 获取我的好友
     */
    private void getMyFriends(final String uid, final String Token, final String s) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("s", s);

        Subscriber<GetMyFriendsResponse> subscriber = new Subscriber<GetMyFriendsResponse>() {
            // This request shows no loading indicator, unlike DelData.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(MyFriendsActivity.this, e);
            }

            @Override
            public void onNext(GetMyFriendsResponse getMyFriendsResponse) {
                String getMyFriendsFlag = getMyFriendsResponse.getFlag();
                String getMyFriendsDesc = getMyFriendsResponse.getDesc();
                // Element 0 of getLists() is read as the first group and element 1 as the second,
                // so a success response must carry at least two groups. limitedTC is kept so it
                // can be passed to FriendsMessageActivity.
                if ("0".equals(getMyFriendsFlag)) { // 获取成功
                    limitedTC = getMyFriendsResponse.getLimitedTC();

                    List<GetMyFriendsResponse.ListsBeanX.ListsBean>
                            jgFriendsList = getMyFriendsResponse.getLists().get(0).getLists();// 酒馆好友列表

                    grFriendsList = getMyFriendsResponse.getLists().get(1).getLists(); // 个人好友列表

                    jgFriList.addAll(jgFriendsList);
                    jgFriendsRVAdapter.notifyDataSetChanged();
                    addListdatas();
                } else if ("2".equals(getMyFriendsFlag)) {
                    goLoginActivity();
                    Toast.makeText(MyFriendsActivity.this, getMyFriendsDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().GetMyFriends(subscriber, options);
    }

    /**
     * Builds one Friend per bean from its nickname, IDForDF, logo, UID, FirstA, the constant 0 and
     * the ID as a string. It appends these to friends, then sorts them and installs a fresh
     * adapter with its listeners.
     */
    public void addListdatas() {
        for (int i = 0; i < grFriendsList.size(); i++) {
            friends.add(new Friend(grFriendsList.get(i).getNickName(), grFriendsList.get(i)
                    .getIDForDF(), grFriendsList.get(i).getLogo(),
                    grFriendsList.get(i).getUID(), grFriendsList.get(i).getFirstA(),
                    0, grFriendsList.get(i).getID() + ""));
        }
        // Sorting uses Friend's own compareTo, so the order the index bar scans is whatever that
        // comparison defines.
        Collections.sort(friends);

        myFriendsRVAdapter = new MyFriendsRVAdapter(this, friends);
        listview.setAdapter(myFriendsRVAdapter);

        myFriendsRVAdapter.setOnMyFriendsItemActionListener(new OnMyFriendsItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                // The chosen friend is passed as Gson JSON together with limitedTC, and the
                // "FriendsMessageTag" value set to "MyFriends" is stored first. This screen then
                // finishes, so returning from FriendsMessageActivity does not come back here.
                Utils.putValue(MyFriendsActivity.this, "FriendsMessageTag", "MyFriends");
                Intent intent = new Intent(MyFriendsActivity.this, FriendsMessageActivity.class);
                intent.putExtra("FriendMessage", new Gson().toJson(friends.get(position)));
                intent.putExtra("LimitedTC", limitedTC);
                startActivity(intent);
                finish();
            }
        });

        // 设置选中监听
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // 根据字母定位在listview集合中的位置，移动listview
                for (int i = 0; i < friends.size(); i++) {
                    char c = friends.get(i).pinYin.charAt(0);
                    String firstLetter = c + "";
                    if (firstLetter.equals(letter)) {
                        listview.smoothScrollToPosition(i); // 重要:平滑移动到listview的某个条目
                        break; // 滚动到第一次出现的地方
                    }
                }
            }
        });
    }

    /**
     * 重新登录
     */
    private void goLoginActivity() {
        // Clears the stored UID, opens LoginActivity and finishes this screen, so back does not
        // return to the friends list.
        Utils.putValue(MyFriendsActivity.this, "UID", "");
        Intent intent = new Intent(MyFriendsActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
