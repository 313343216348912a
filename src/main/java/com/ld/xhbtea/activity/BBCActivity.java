/*
 * Shows a paged list of announcements for the room whose ID is stored under "roomID". Page 1 loads
 * in onCreate. Scrolling to the end requests page p+1 while p is below mPage, the page count
 * derived from the server's total. Each page is appended to myBBCList, the same list the adapter
 * renders. Tapping an item opens SendBBCActivity with that item as JSON, the send row opens it
 * with an empty string, and a flag of "2" returns to login.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.adapter.BBCRVAdapter;
import com.ld.xhbtea.adapter.OnSystemInfoItemActionListener;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetBBCListsResponse;
import com.ld.xhbtea.response.SubmitBBCResponse;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BBCActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    private RelativeLayout teaClassroomActivity;
    private PopupWindow bbclPop;
    private String token;
    private String uid;
    private String roomID;
    @Bind(R.id.rl_bbc_back)
    RelativeLayout rlBbcBack;
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    @Bind(R.id.rl_ts)
    RelativeLayout rlTs;
    @Bind(R.id.rl_send_bbc)
    RelativeLayout rlSendBbc;
    @Bind(R.id.activity_bbc)
    RelativeLayout activityBbc;
    private Intent intent;
    private BBCRVAdapter bbcrvAdapter;
    /**
     * The adapter holds this same instance, so addAll followed by notifyDataSetChanged is enough
     * to show a new page.
     */
    private List<GetBBCListsResponse.ListsBean> myBBCList;
    /**
     * Total page count, set from each successful response. It stays 0 until one arrives.
     */
    private int mPage;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int p = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbc);
        ButterKnife.bind(this);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        roomID = Utils.getValue(this, "roomID");

        //请求数据
        myBBCList = new ArrayList<>();
        // The request starts before the adapter is attached. The list already exists so a response
        // can append to it.
        getBBCLists(uid, token, roomID, p + "");
        //设置默认整体布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(manager);
        //设置加载更多
        ycl.useDefaultLoadMore();
        //设置加载更多监听
        ycl.setLoadMoreListener(loadMoreListener);

        bbcrvAdapter = new BBCRVAdapter(this, myBBCList);
        ycl.setAdapter(bbcrvAdapter);
        /**
         * recyclerview adapter公告广播点击事件
         */
        bbcrvAdapter.setOnSystemInfoItemActionListener(new OnSystemInfoItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                String bbcText = myBBCList.get(position).getMContent();
                // The whole item is serialized with Gson and passed under "BBCData"; request code
                // 2 is used.
                startOthersActivity(SendBBCActivity.class, 2, new Gson().toJson(myBBCList.get(position)));
                Log.d("br111", bbcText);
            }
        });
    }

    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For a total of 31, mPage is 3. Pages 2 and 3 are fetched on later scrolls, and the
            // next scroll tells the footer there is no more data.
            if (p < mPage) {
                p++;
                getBBCLists(uid, token, roomID, p + "");
            } else {
                ycl.loadMoreFinish(true, false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        p = 1;
    }

    @OnClick({ R.id.rl_bbc_back, R.id.rl_send_bbc})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_bbc_back:
                finish();
                break;
            case R.id.rl_send_bbc:
                // An empty "BBCData" distinguishes a new announcement from editing an existing
                // item.
                startOthersActivity(SendBBCActivity.class, 2,"");
                break;
        }
    }

    /**
     * This screen finishes right after starting the other one. The request code is still passed to
     * startActivityForResult.
     */
    public void startOthersActivity(Class c, int i, String object) {
        Intent intent = new Intent(this, c);
        intent.putExtra("BBCData",object);
        startActivityForResult(intent, i);
        finish();
    }

    /**
     * 发布公告
     *
     * @param uid
     * @param Token
     * @param roomID
     * @param mContent
     */
    private void submitBBC(final String uid, String Token, final String roomID, String mContent) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("mContent", mContent);
        Subscriber<SubmitBBCResponse> subscriber = new Subscriber<SubmitBBCResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(BBCActivity.this, e);
            }

            @Override
            public void onNext(SubmitBBCResponse submitBBCResponse) {
                String submitBBCFlag = submitBBCResponse.getFlag();
                String submitBBCDesc = submitBBCResponse.getDesc();
                if ("0".equals(submitBBCFlag)) {
                    bbclPop.dismiss();
                    myBBCList.clear();
                    // The reload uses the field token and the page literal "1". It does not touch
                    // the paging counter p.
                    getBBCLists(uid, token, roomID, "1");
                } else if ("2".equals(submitBBCFlag)) {
                    Utils.putValue(BBCActivity.this, "UID", "");
                    Intent intent = new Intent(BBCActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(BBCActivity.this, submitBBCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().submitBBC(subscriber, options);
    }

    /**
     * 获取BBC公告列表
     *
     * @param uid
     * @param Token
     * @param roomID
     * @param p
     */
    private void getBBCLists(String uid, String Token, String roomID, String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("p", p);
        Subscriber<GetBBCListsResponse> subscriber = new Subscriber<GetBBCListsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator shows before each page request. It hides again in either
                // onCompleted or onError.
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            // A failed page lets the footer go; the next scroll asks for that page again.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(BBCActivity.this, e);
                // The counter never drops below 1. A failure on page 3 sets p back to 2, so the
                // next scroll asks for page 3 again.
                if (BBCActivity.this.p > 1) {
                    BBCActivity.this.p--;
                }
                ycl.loadMoreFinish(false, true);
            }

            @Override
            public void onNext(GetBBCListsResponse getBBCListsResponse) {
                String getBBCListsFlag = getBBCListsResponse.getFlag();
                String getBBCListsDesc = getBBCListsResponse.getDesc();
                String getBBCListsCount = getBBCListsResponse.getCount();
                if ("0".equals(getBBCListsFlag)) {
                    // A total of "0" reveals the empty-list tip; any other total hides it.
                    if ("0".equals(getBBCListsCount)) {
                        rlTs.setVisibility(View.VISIBLE);
                    } else {
                        rlTs.setVisibility(View.GONE);
                    }
                    List<GetBBCListsResponse.ListsBean> bbcLists = getBBCListsResponse.getLists();
                    // The same count string is parsed as the total item count. A non-numeric value
                    // makes parseInt throw.
                    int bbcCount = Integer.parseInt(getBBCListsResponse.getCount());
                    // The page count assumes 15 items per page, rounded up. A count of 30 gives 2,
                    // 31 gives 3 and 0 gives 0.
                    mPage = (bbcCount + 14) / 15;
                    // Pages are appended, so page order in the list follows the order responses
                    // arrive.
                    myBBCList.addAll(bbcLists);
                    bbcrvAdapter.notifyDataSetChanged();
                    // Tells the footer this page had data and more may follow. The next scroll
                    // decides, through the check against mPage, whether another request is made.
                    ycl.loadMoreFinish(false, true);
                } else if ("2".equals(getBBCListsFlag)) {
                    Toast.makeText(BBCActivity.this, getBBCListsDesc, Toast.LENGTH_SHORT).show();
                    // Same exit as submitBBC's flag "2" path: clear the stored UID, open login and
                    // close this screen.
                    Utils.putValue(BBCActivity.this, "UID", "");
                    Intent intent = new Intent(BBCActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        HttpMethods.getInstance().getBBCLists(subscriber, options);
    }
}
