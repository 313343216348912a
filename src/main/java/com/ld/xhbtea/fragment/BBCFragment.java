/*
 * Shows a room's bulletin list in a paged, load-more list and opens SendBBCActivity for a new
 * entry or a tapped one. onCreateView reads uid, token and roomID from stored values, requests
 * page 1 and sets an adapter over myBBCList, which every successful list reply appends to. The
 * load-more listener asks for the next page only while p is below mPage, the page count derived
 * from the latest reply's total. Each request's subscriber is added to subscriptions, which
 * onDestroyView clears before unbinding the views and resetting p. A reply flag of "2" clears the
 * stored UID and sends the user to LoginActivity.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.ClassroomDetailActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.activity.SendBBCActivity;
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
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：公布栏
 */
public class BBCFragment extends BaseFragment {

    @Bind(R.id.ycl)
    SwipeMenuRecyclerView ycl;
    @Bind(R.id.rl_ts)
    RelativeLayout rlTs;
    @Bind(R.id.rl_send_bbc)
    RelativeLayout rlSendBbc;
    /**
     * Page last requested: starts at 1, is raised by the load-more listener, is lowered again when
     * a later page fails, and is reset in onDestroyView.
     */
    private int p = 1;
    private String uid;
    private String token;
    /**
     * Stays 0 until the first list reply arrives, so a load-more before then takes the finish
     * branch, since 1 < 0 is false.
     */
    private int mPage;
    private String roomID;
    /**
     * Shared by reference with the adapter, so replies change this list and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<GetBBCListsResponse.ListsBean> myBBCList;
    private BBCRVAdapter bbcrvAdapter;
    private PopupWindow bbclPop;
    private RelativeLayout teaClassroomActivity;

    private Intent intent;
    /** Requests in flight, cancelled when the view goes so that no reply reaches its unbound views. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bbc, container, false);
        ButterKnife.bind(this, view);

        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        roomID = Utils.getValue(getActivity(), "roomID");

        myBBCList = new ArrayList<>();

        // The page number is sent as text because every request option is a string.
        getBBCLists(uid, token, roomID, p + "");

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ycl.setLayoutManager(manager);

        //设置加载更多监听器
        ycl.useDefaultLoadMore();
        ycl.setLoadMoreListener(loadMoreListener);

        //设置适配器
        bbcrvAdapter = new BBCRVAdapter(getActivity(), myBBCList);
        ycl.setAdapter(bbcrvAdapter);

        // The cast assumes the host activity is a ClassroomDetailActivity; the tapped entry is
        // sent to SendBBCActivity as JSON with request code 2.
        bbcrvAdapter.setOnSystemInfoItemActionListener(new OnSystemInfoItemActionListener() {
            @Override
            public void OnItemClick(int position) {
                // The text is used only for the debug log below.
                String bbcText = myBBCList.get(position).getMContent();

                ((ClassroomDetailActivity) getActivity())
                        .startOthersActivity(SendBBCActivity.class, 2, new Gson().toJson(myBBCList.get(position)));

                Log.d("br111", bbcText);
            }
        });

        return view;
    }

    SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, with mPage 3 and p 1 the next scroll requests page 2; once p reaches 3
            // the list is finished with (true, false) instead.
            if (p < mPage) {
                p += 1;
                getBBCLists(uid, token, roomID, p + "");
            } else {
                ycl.loadMoreFinish(true, false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbinding means no late reply runs after rlTs and ycl are set to null.
        subscriptions.clear();
        ButterKnife.unbind(this);
        // A recreated view builds a new, empty myBBCList and loads page 1, so the counter has to
        // start again at 1.
        p = 1;
    }

    /**
     * Builds a full-screen popup over the host's activity_tea_class_room view. Cancel only
     * dismisses it; confirm submits the text and then opens SendBBCActivity.
     */
    private void showAddBBCPop() {
        //将布局文件转换成视图对象
        View addBBCPop = getActivity().getLayoutInflater().inflate(R.layout.pop_add_bbc, null);

        //创建popupwindow，并将这个视图加进来
        bbclPop = new PopupWindow(addBBCPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置popupwindow的属性
        bbclPop.setTouchable(true);// 设置popupwindow可点击
        bbclPop.setFocusable(true);// 设置popupwindow获取焦点
        // On older Android releases, closing the popup on an outside touch needs a background
        // drawable, so a fully transparent one is set.
        bbclPop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置popupwindow背景透明
        bbclPop.setOutsideTouchable(true);// 设置点击popupwindow之外的地方关闭popupwindow

        teaClassroomActivity = (RelativeLayout) getActivity().findViewById(R.id.activity_tea_class_room);
        bbclPop.showAtLocation(teaClassroomActivity, Gravity.CENTER, 0, 0);

        RelativeLayout rlBBCQxtj = (RelativeLayout) addBBCPop.findViewById(R.id.rl_bbc_qxtj);
        RelativeLayout rlBBCQrtj = (RelativeLayout) addBBCPop.findViewById(R.id.rl_bbc_qrtj);
        final EditText etBBCText = (EditText) addBBCPop.findViewById(R.id.et_bbc_text);

        rlBBCQxtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bbclPop.dismiss();
            }
        });

        rlBBCQrtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, and such input is not
                // submitted.
                final String bbcText = etBBCText.getText().toString().trim();

                //输入有效的内容才可以提交
                if (!TextUtils.isEmpty(bbcText)) {
                    submitBBC(uid, token, roomID, bbcText);
                    Log.d("Br", "公布栏信息" + bbcText);
                    ((ClassroomDetailActivity) getActivity()).startOtherActivity(SendBBCActivity.class, 2);
                }
            }
        });
    }

    /**
     * Passes an empty payload where item taps pass the entry's JSON.
     */
    @OnClick(R.id.rl_send_bbc)
    public void onClick() {
        ((ClassroomDetailActivity) getActivity())
                .startOthersActivity(SendBBCActivity.class, 2, "");
    }

    //添加公布栏的方法
    private void submitBBC(final String uid, final String token, final String roomID, String mContent) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        options.put("mContent", mContent);

        Subscriber<SubmitBBCResponse> subscriber = new Subscriber<SubmitBBCResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(SubmitBBCResponse submitBBCResponse) {

                String submitBBCFlag = submitBBCResponse.getFlag();
                String submitBBCDesc = submitBBCResponse.getDesc();

                // On success the list is emptied and page 1 reloaded, because list replies append
                // rather than replace. This branch dismisses bbclPop, which only showAddBBCPop
                // creates.
                if ("0".equals(submitBBCFlag)) {
                    bbclPop.dismiss();
                    myBBCList.clear();
                    getBBCLists(uid, BBCFragment.this.token, roomID, "1");
                } else if ("2".equals(submitBBCFlag)) {
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }

                // The server's description is shown for every flag, including success and logout.
                Toast.makeText(getActivity(), submitBBCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        // The subscriber is registered before the request starts, so a clear in onDestroyView also
        // reaches a request still in flight.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().submitBBC(subscriber, options);
    }

    //获取公布栏信息的方法
    private void getBBCLists(final String uid, final String token, final String roomID, String p) {

        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        options.put("p", p);

        Subscriber<GetBBCListsResponse> subscriber = new Subscriber<GetBBCListsResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                // Both onCompleted and onError hide the loader, because a stream ends with exactly
                // one of them.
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
                    BBCFragment.this.p--;
                    ycl.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onNext(GetBBCListsResponse getBBCListsResponse) {
                String getBBCListsFlag = getBBCListsResponse.getFlag();
                String getBBCListsDesc = getBBCListsResponse.getDesc();
                String getBBCListsCount = getBBCListsResponse.getCount();

                if ("0".equals(getBBCListsFlag)) {
                    // A total of "0" shows the rlTs view; any other total hides it.
                    if ("0".equals(getBBCListsCount)) {
                        rlTs.setVisibility(View.VISIBLE);
                    } else {
                        rlTs.setVisibility(View.GONE);
                    }

                    List<GetBBCListsResponse.ListsBean> bbcLists = getBBCListsResponse.getLists();
                    int bbcCount = Integer.parseInt(getBBCListsResponse.getCount());

                    // The page count comes from the total and a page size of 15. For example, a
                    // count of 31 gives (31 + 14) / 15 = 3 pages, and 30 gives 2.
                    mPage = (bbcCount + 14) / 15;
                    // Pages accumulate in request order, so the list grows by one page per
                    // load-more.
                    myBBCList.addAll(bbcLists);

                    bbcrvAdapter.notifyDataSetChanged();
                    ycl.loadMoreFinish(false, true);
                } else if ("2".equals(getBBCListsFlag)) {
                    // The description is shown before the stored UID is cleared and the activity
                    // is closed for the login screen.
                    Toast.makeText(getActivity(), getBBCListsDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getBBCLists(subscriber, options);
    }
}
