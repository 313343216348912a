/*
 * Pages through messages of type "1" for the stored UID and TOKEN: onCreate fetches page 1, and
 * the list's load-more callback asks for the next page until p reaches mPage. Each reply appends
 * its rows to informList, which the inline adapter reads, and recomputes mPage from the total
 * count. The load-more listener and the subscriber share p and mPage, and a failed request steps p
 * back.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetSysMsg1Response;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Notices (messages of type t "1"), 15 a page, loaded further as the list reaches its end, like
 * SystemInfoActivity.
 */
public class InformActivity extends MyActivity {

    private final List<GetSysMsg1Response.ListsBean> informList = new ArrayList<>();
    private SwipeMenuRecyclerView rvInform;
    private TextView tvEmpty;
    private String uid;
    private String token;
    /**
     * Page number last requested, starting at 1. It is raised before a request and stepped back
     * when that request fails.
     */
    private int p = 1;
    /**
     * Page count from the last reply.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        tvEmpty = (TextView) findViewById(R.id.tv_inform_empty);
        rvInform = (SwipeMenuRecyclerView) findViewById(R.id.rv_inform);
        rvInform.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Uses the library's built-in footer, which calls onLoadMore when the list is scrolled to
        // its end.
        rvInform.useDefaultLoadMore();
        rvInform.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPage is 0 until the first reply arrives, so an early load-more takes the else
                // branch and reports that no more data is coming.
                if (p < mPage) {
                    p++;
                    getSysMsg1(p + "");
                } else {
                    rvInform.loadMoreFinish(true, false);
                }
            }
        });
        // informAdapter is set by a field initializer, which runs before onCreate, so it is
        // already built here.
        rvInform.setAdapter(informAdapter);
        findViewById(R.id.ll_inform_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSysMsg1(p + "");
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> informAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use the platform one-line layout, whose root is a TextView. onBindViewHolder
            // relies on this when it casts itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GetSysMsg1Response.ListsBean inform = informList.get(position);
            ((TextView) holder.itemView).setText(inform.getTitle() + "\n" + inform.getContent() + "\n" + inform.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return informList.size();
        }
    };

    private void getSysMsg1(String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("t", "1");
        options.put("p", p);
        Subscriber<GetSysMsg1Response> subscriber = new Subscriber<GetSysMsg1Response>() {
            @Override
            public void onStart() {
                super.onStart();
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
                Utils.onErrorToast(InformActivity.this, e);
                // p never drops below 1. For example, a failed request for page 3 sets p back to
                // 2.
                if (InformActivity.this.p > 1) {
                    InformActivity.this.p--;
                }
                rvInform.loadMoreFinish(false, true);
            }

            @Override
            public void onNext(GetSysMsg1Response getSysMsg1Response) {
                String getSysMsg1Flag = getSysMsg1Response.getFlag();
                if ("0".equals(getSysMsg1Flag)) {
                    // The empty label follows the total count string, not the number of rows on
                    // this page.
                    tvEmpty.setVisibility("0".equals(getSysMsg1Response.getCount()) ? View.VISIBLE : View.GONE);
                    // This is ceiling division by the page size of 15. A count of 31 gives (31 +
                    // 14) / 15 = 3 pages, 15 gives 1 and 0 gives 0.
                    mPage = (Integer.parseInt(getSysMsg1Response.getCount()) + 14) / 15;
                    // Rows are appended and never cleared, as each reply carries one more page.
                    informList.addAll(getSysMsg1Response.getLists());
                    informAdapter.notifyDataSetChanged();
                    rvInform.loadMoreFinish(false, true);
                } else if ("2".equals(getSysMsg1Flag)) {
                    Toast.makeText(InformActivity.this, getSysMsg1Response.getDesc(), Toast.LENGTH_SHORT).show();
                    Utils.putValue(InformActivity.this, "UID", "");
                    startActivity(new Intent(InformActivity.this, LoginActivity.class));
                    finish();
                }
            }
        };
        HttpMethods.getInstance().getSysMsg1(subscriber, options);
    }
}
