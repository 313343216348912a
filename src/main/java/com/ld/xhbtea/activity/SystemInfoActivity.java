/*
 * Shows a paged list of system messages, type "0", fetched over the network, and opens a detail
 * screen for a tapped item. onCreate reads the saved UID and TOKEN, requests page 1 and sets up
 * the swipe list, whose load-more listener requests later pages. Each successful response appends
 * to systemInfoList, which the adapter shares, and recomputes the page count mPage from the total
 * count at 15 items a page. The detail screen receives its data through saved preferences, not
 * intent extras. A flag of "2" clears the stored UID and sends the user to login.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.adapter.OnSystemInfoItemActionListener;
import com.ld.xhbtea.adapter.SystemInfoRVAdapter;
import com.ld.xhbtea.fragment.SystemInfoDetailFragment;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetSysMsg0Response;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SystemInfoActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_systeminfo_back)
    RelativeLayout rlSysteminfoBack;
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    @Bind(R.id.activity_system_info)
    LinearLayout activitySystemInfo;
    @Bind(R.id.iv_zwxx)
    ImageView ivZwxx;
    /**
     * 数据源
     */
    private List<GetSysMsg0Response.ListsBean> systemInfoList;
    private SystemInfoRVAdapter systemInfoRVAdapter;
    private String uid;
    private String token;

    /**
     * 页数
     */
    private int p = 1;
    /**
     * 总页数
     */
    private int mPage;
    /**
     * The latest page request, let go when the screen goes.
     */
    private Subscriber<GetSysMsg0Response> sysMsg0Subscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        ButterKnife.bind(this);
        uid = Utils.getValue(SystemInfoActivity.this, "UID");
        token = Utils.getValue(SystemInfoActivity.this, "TOKEN");
         // The list must exist before the first request, because onNext appends to it. The adapter
         // is built on this same list, so appended items show after notifyDataSetChanged.
         systemInfoList = new ArrayList<GetSysMsg0Response.ListsBean>();
        getSysMsg0(uid, token, "0", "" + p);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(manager);
        ycl.useDefaultLoadMore(); // 使用默认的加载更多的View。
        ycl.setLoadMoreListener(loadMoreListener); // 加载更多的监听。
        systemInfoRVAdapter = new SystemInfoRVAdapter(this, systemInfoList);
        ycl.setAdapter(systemInfoRVAdapter);
        systemInfoRVAdapter.setOnSystemInfoItemActionListener(new OnSystemInfoItemActionListener() {
            private SystemInfoDetailFragment systemInfoDetailFragment;

            @Override
            public void OnItemClick(int position) {

                // position indexes systemInfoList directly, the list the adapter was built on. The
                // three values are stored as preferences under PUrl, InfoTitle and InfoTime, and
                // the started activity reads PUrl from there.
                String pUrl = systemInfoList.get(position).getPUrl();
                String infoTitle = systemInfoList.get(position).getTitle();
                String infoTime = systemInfoList.get(position).getCreateTime();
                Utils.putValue(SystemInfoActivity.this, "PUrl", pUrl);
                Utils.putValue(SystemInfoActivity.this, "InfoTitle", infoTitle);
                Utils.putValue(SystemInfoActivity.this, "InfoTime", infoTime);
                Intent intent = new Intent(SystemInfoActivity.this, SystemInfoDetailActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 加载更多。
     */
    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Example: a count of 40 gives mPage 3. Later scrolls request pages 2 and 3, and the
            // next scroll after that tells the footer there is no more data.
            if (p < mPage) {
                p++;
                getSysMsg0(uid, token, "0", p + "");
            } else {
                ycl.loadMoreFinish(true, false);
            }
        }
    };

    /**
     * 获取系统信息
     *
     * @param uid
     * @param Token 登录是给的TOKEN
     * @param t     消息类型
     * @param p     页码
     */
    private void getSysMsg0(String uid, String Token, String t, String p) {
        // The query carries the keys uid, Token, t and p, all as strings, so the page goes as
        // text, for example "2".
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        options.put("p", p);
        Subscriber<GetSysMsg0Response> subscriber = new Subscriber<GetSysMsg0Response>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            // A failed page is told and the footer let go; the next scroll asks for that page again.
            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(SystemInfoActivity.this, e);
                // p is lowered only above 1, so a failed first page leaves it at 1 rather than 0.
                if (SystemInfoActivity.this.p > 1) {
                    SystemInfoActivity.this.p--;
                }
                ycl.loadMoreFinish(false, true);
            }

            @Override
            public void onNext(GetSysMsg0Response getSysMsg0Response) {
                String getSysMsg0Flag = getSysMsg0Response.getFlag();
                String getSysMsg0Desc = getSysMsg0Response.getDesc();
                String getSysMsg0Count = getSysMsg0Response.getCount();
                // Flag "0" means success. The empty-state image follows the total count, not the
                // size of this page, so it shows only when the server reports no messages at all.
                if ("0".equals(getSysMsg0Flag)) {
                    if ("0".equals(getSysMsg0Count)) {
                        ivZwxx.setVisibility(View.VISIBLE);
                    } else {
                        ivZwxx.setVisibility(View.GONE);
                    }
                    List<GetSysMsg0Response.ListsBean> listsBeen = getSysMsg0Response.getLists();
                    // count must be a decimal integer string or parseInt throws. mPage is count / 15
                    // rounded up, so 14 and 15 give 1 and 16 gives 2.
                    int sysCount = Integer.parseInt(getSysMsg0Response.getCount());
                    mPage = (sysCount + 14) / 15;
                    // Each page is appended in the order its response arrives; earlier pages are
                    // never replaced.
                    systemInfoList.addAll(listsBeen);
                    systemInfoRVAdapter.notifyDataSetChanged();
                    // 数据完更多数据，一定要调用这个方法。
                    // 第一个参数：表示此次数据是否为空。
                    // 第二个参数：表示是否还有更多数据。
                    ycl.loadMoreFinish(false, true);

                } else if ("2".equals(getSysMsg0Flag)) {
                    Toast.makeText(SystemInfoActivity.this, getSysMsg0Desc, Toast.LENGTH_SHORT)
                            .show();
                    Utils.putValue(SystemInfoActivity.this, "UID", "");
                    Intent intent = new Intent(SystemInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // Kept so that onDestroy can unsubscribe the most recent request.
        sysMsg0Subscriber = subscriber;
        HttpMethods.getInstance().getSysMsg0(subscriber, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later callbacks from this request reaching the finished screen.
        if (sysMsg0Subscriber != null) {
            sysMsg0Subscriber.unsubscribe();
        }
    }

    @OnClick(R.id.rl_systeminfo_back)
    public void onClick() {
        finish();
    }
}
