/*
 * Shows a paged list of records from getSysMsg2 in a SwipeMenuRecyclerView, with t fixed to "2".
 * Page 1 is requested when the view is created. Each later page comes from the load-more listener,
 * which advances p while it is below mPage, the page count taken from the latest reply. Replies
 * are appended to xfjlList, which the adapter shares. onDestroyView cancels pending requests
 * through subscriptions and resets p to 1.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.adapter.XFJLRVAdapter;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetSysMsg2Response;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 消费记录fragment
 */

public class XFJLFragment extends BaseFragment{
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    private XFJLRVAdapter xfjlRVAdapter;
    private List<GetSysMsg2Response.ListsBean> xfjlList;
    private String t;
    private String token;
    private String uid;
    private int mPage;
    private int p = 1;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_xfjl, container, false);
        ButterKnife.bind(this,view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        t = Utils.getValue(getActivity(), "t");
        // A new list is made for each view, so items from an earlier view are dropped and paging
        // starts over.
        xfjlList = new ArrayList<>();
        getSysMsg2(uid, token, "2", "" + p);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        ycl.setLayoutManager(manager);
        // useDefaultLoadMore turns on the list's own load-more footer, and that footer triggers
        // loadMoreListener.
        ycl.useDefaultLoadMore();
        ycl.setLoadMoreListener(loadMoreListener);
        xfjlRVAdapter = new XFJLRVAdapter(getActivity(), xfjlList);
        ycl.setAdapter(xfjlRVAdapter);
        return view;
    }
    /**
     * 加载更多
     */
    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // mPage is 0 until a reply arrives, so a scroll before then ends loading. With mPage
            // 3, p goes from 1 to 2 to 3, and the next scroll ends loading.
            if(p<mPage){
                p++;
                getSysMsg2(uid, token, "2", "" + p);
            }else{
                // Tells the list that loading is done and no further page exists.
                ycl.loadMoreFinish(true,false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        ButterKnife.unbind(this);
        // The reset makes a recreated view start again from page 1.
        p = 1;
    }
    /**
     * 接口详情
     *
     * @param uid
     * @param Token
     */
    private void getSysMsg2(String uid, String Token, String t, String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        options.put("p", p);
        Subscriber<GetSysMsg2Response> subscriber = new Subscriber<GetSysMsg2Response>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                // A subscriber ends with either onCompleted or onError, so each of them hides the
                // loading indicator.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(getActivity(), e);
                // A failed next page is asked for again on the next scroll.
                if (!"1".equals(p)) {
                    XFJLFragment.this.p--;
                    ycl.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(GetSysMsg2Response getSysMsg2Response) {
                String getSysMsg2Flag = getSysMsg2Response.getFlag();
                String getSysMsg2Desc = getSysMsg2Response.getDesc();
                // Flag "0" means success. Flag "2" clears the stored UID, opens login and finishes
                // the host. Any other flag leaves the list untouched.
                if("0".equals(getSysMsg2Flag)){
                    List<GetSysMsg2Response.ListsBean> listsBeen = getSysMsg2Response.getLists();
                    // mPage assumes 15 items per page: a count of 31 gives 3 pages, 30 gives 2,
                    // and 14 gives 1.
                    int sysCount = Integer.parseInt(getSysMsg2Response.getCount());
                    mPage = (sysCount+14)/15;
                    xfjlList.addAll(listsBeen);
                    xfjlRVAdapter.notifyDataSetChanged();
                    // Reports the page as loaded with more possibly to come; onLoadMore then
                    // compares p with mPage to decide whether to fetch.
                    ycl.loadMoreFinish(false,true);
                }else if("2".equals(getSysMsg2Flag)){
                    Toast.makeText(getActivity(), getSysMsg2Desc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        // The subscriber is added before the request starts, so clear() can reach it from the
        // start.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getSysMsg2(subscriber, options);
    }
}
