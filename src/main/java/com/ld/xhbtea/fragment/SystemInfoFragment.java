/*
 * Shows the system message list as a paged, swipe-menu RecyclerView and opens a detail screen for
 * a tapped message. onCreateView reads the stored UID and TOKEN, requests page 1 and wires the
 * adapter to systemInfoList, which every successful reply appends to. Scrolling to the end asks
 * for page p+1 until p reaches mPage, the page count computed from the reply's total. Each
 * request's subscriber is kept in subscriptions so onDestroyView can cancel it before the views
 * are unbound. A reply flagged "2" clears the stored UID and sends the user to LoginActivity.
 */
package com.ld.xhbtea.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.adapter.OnSystemInfoItemActionListener;
import com.ld.xhbtea.adapter.SystemInfoRVAdapter;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetSysMsg0Response;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SystemInfoFragment extends BaseFragment {
    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    private String uid;
    private String token;
    private List<GetSysMsg0Response.ListsBean> systemInfoList;
    private SystemInfoRVAdapter systemInfoRVAdapter;
    /**
     * Last page requested, starting at 1; raised before each next-page request and lowered again
     * if that request fails.
     */
    private int p = 1;
    /**
     * Total pages from the latest reply; 0 until the first reply arrives, so an early scroll to
     * the end just ends loading.
     */
    private int mPage;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener=new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Only asks for another page while pages remain: with mPage 2, p goes from 1 to 2 and
            // page "2" is requested; a later scroll finds p equal to mPage and ends loading
            // instead.
            if (p < mPage) {
                p++;//记录当前页数
                getSysMsg0(uid, token, "0", p + "");
            } else {
                ycl.loadMoreFinish(true, false);
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_system_info, container, false);
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        systemInfoList = new ArrayList<>();
        // Page 1 with type "0" is requested only after systemInfoList exists, since onNext appends
        // to that list.
        getSysMsg0(uid, token, "0", p + "");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(manager);
        ycl.useDefaultLoadMore();
        ycl.setLoadMoreListener(loadMoreListener);
        systemInfoRVAdapter = new SystemInfoRVAdapter(getActivity(), systemInfoList);
        ycl.setAdapter(systemInfoRVAdapter);
        systemInfoRVAdapter.setOnSystemInfoItemActionListener(new OnSystemInfoItemActionListener() {
            // Created on the first tap and reused for every later tap.
            private SystemInfoDetailFragment systemInfoDetailFragment;
            @Override
            public void OnItemClick(int position) {
                // The tapped item's URL, title and time are passed on as stored values under PUrl,
                // InfoTitle and InfoTime rather than as fragment arguments.
                String pUrl = systemInfoList.get(position).getPUrl();
                String infoTitle = systemInfoList.get(position).getTitle();
                String infoTime = systemInfoList.get(position).getCreateTime();
                Utils.putValue(getActivity(), "PUrl", pUrl);
                Utils.putValue(getActivity(), "InfoTitle", infoTitle);
                Utils.putValue(getActivity(), "InfoTime", infoTime);
                FragmentManager fm=getFragmentManager();
                FragmentTransaction transaction=fm.beginTransaction();
                if(systemInfoDetailFragment==null){
                    systemInfoDetailFragment=new SystemInfoDetailFragment();
                }
                // add, not replace, puts the detail screen over whatever fl_tea_classroom already
                // holds; the container is looked up through the manager that holds this fragment,
                // not a child manager.
                transaction.add(R.id.fl_tea_classroom,systemInfoDetailFragment);
                transaction.commit();
            }
        });
        return view;
    }

    /**
     * Fetches one page of messages: the four values go in as the uid, Token, t and p request
     * options, and the subscriber shows the loading indicator from its start until completion or
     * error.
     */
    private void getSysMsg0(String uid, String Token, String t, String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        options.put("p", p);
        Subscriber<GetSysMsg0Response> subscriber = new Subscriber<GetSysMsg0Response>() {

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
                // A failed next page is asked for again on the next scroll.
                if (!"1".equals(p)) {
                    // Here p is the page string passed in, while SystemInfoFragment.this.p is the
                    // counter: a failed page 3 sets the counter from 3 back to 2, and a failed
                    // first page leaves it at 1.
                    SystemInfoFragment.this.p--;
                    ycl.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(GetSysMsg0Response getSysMsg0Response) {
                String getSysMsg0Flag = getSysMsg0Response.getFlag();
                String getSysMsg0Desc = getSysMsg0Response.getDesc();
                // Flag "0" means success; a flag other than "0" or "2" is ignored without any
                // message.
                if ("0".equals(getSysMsg0Flag)) {
                    List<GetSysMsg0Response.ListsBean> listsBeen = getSysMsg0Response.getLists();
                    // count is the total number of messages as a decimal string; parseInt throws
                    // on anything else.
                    int sysCount=Integer.parseInt(getSysMsg0Response.getCount());
                    // Assumes 15 items per page: a count of 20 gives (20+14)/15 = 2, and a count
                    // of 30 gives 2.
                    mPage=(sysCount+14)/15;
                    // Pages are appended in the order replies arrive, then the whole list is
                    // redrawn.
                    systemInfoList.addAll(listsBeen);
                    systemInfoRVAdapter.notifyDataSetChanged();
                    // Ends this load-more round while still letting later scrolls call onLoadMore,
                    // which decides against mPage.
                    ycl.loadMoreFinish(false,true);
                } else if ("2".equals(getSysMsg0Flag)) {
                    Toast.makeText(getActivity(), getSysMsg0Desc, Toast.LENGTH_SHORT).show();
                    // Blanking the stored UID and finishing this activity makes the user log in
                    // again.
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getSysMsg0(subscriber, options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() cancels every pending request but leaves the composite usable for a recreated
        // view; it runs before unbind sets ycl to null.
        subscriptions.clear();
        ButterKnife.unbind(this);
    }
}
