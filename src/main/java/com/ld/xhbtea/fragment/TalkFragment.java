/*
 * Hosts the class screen's two tabs, queue lessons and class members, swapping a child fragment
 * into fl_talk as the user taps a tab header. onCreateView reads the stored login and room values,
 * sets AddStuTag to "1" and opens the queue tab. onClick switches tabs, opens StudentsActivity or
 * asks the hosting activity to start the add-students screen. talkTAG records the tab shown, so
 * tapping the current tab does nothing. Each tab setter recolours both headers and shows the
 * add-student button only on the members tab.
 */
package com.ld.xhbtea.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.ClassroomAddStudentsActivity;
import com.ld.xhbtea.activity.ClassroomDetailActivity;
import com.ld.xhbtea.activity.StudentsActivity;
import com.ld.xhbtea.response.GetRECVideosResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;

import java.util.List;

/**
 * 队列晒课    班级成员
 */

public class TalkFragment extends Fragment {
    @Bind(R.id.tv_ql)
    TextView tvQl;
    @Bind(R.id.rl_ql)
    RelativeLayout rlQl;
    @Bind(R.id.tv_cy)
    TextView tvCy;
    @Bind(R.id.rl_cy)
    RelativeLayout rlCy;
    @Bind(R.id.fl_talk)
    FrameLayout flTalk;
    @Bind(R.id.tv_add_student)
    TextView tvAddStudent;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_stu_num)
    TextView tvStuNum;
    @Bind(R.id.rl_bjcy)
    RelativeLayout rlBjcy;
    @Bind(R.id.iv_show_pop)
    ImageView ivShowPop;
    private String uid;
    private String token;
    private String roomID;
    private String t;
    private TalkingFragment talkingFragment;
    private StudentsFragment studentsFragment;
    private WeiKeFragment weiKeFragment;
    private UploadVideoFragment uploadVideoFragment;
    private int talkTAG;//判断是：1-队列晒课 or 2-班级成员
    private BaseDialog baseDialog;
    private List<GetRECVideosResponse.ListsBean> caseVideosList;
    private String videoTiTle;
    private String videoUrl;
    private String picUrl;
    private PopupWindow changeTitlePopupWindow;
    private Intent intent;
    private String videoIDs;
    private String uniqueId;
    private int mPosition;
    private String weiKeTag;
    private int p = 1;
    private int num = 0;
    private int mPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_talk, container, false);
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        roomID = Utils.getValue(getActivity(), "roomID");
        t = Utils.getValue(getActivity(), "t");
        // AddStuTag stays "1" while this view exists; onDestroyView blanks it.
        Utils.putValue(getActivity(),"AddStuTag","1");
        // The queue tab is the one shown when the view is first created.
        setTalkingFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // getActivity is still available here because the fragment stays attached during
        // onDestroyView.
        Utils.putValue(getActivity(),"AddStuTag","");
    }
    //点击‘队列晒课’后显示
    private void setTalkingFragment() {
        // Set first so onClick can skip reopening this tab.
        talkTAG=1;
        rlQl.setBackgroundColor(0xff0284ff);//标题背景变蓝
        tvQl.setTextColor(Color.parseColor("#ffffff"));
        rlCy.setBackgroundColor(0xffffffff);//标题背景变白
        tvCy.setTextColor(Color.parseColor("#8296a8"));
        tvAddStudent.setVisibility(View.GONE);
        // Uses this fragment's own child manager, as the container fl_talk is in its layout.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A new TalkingFragment each time; replace removes the one showing, so a tab's state is
        // not kept across switches.
        talkingFragment = new TalkingFragment();
        transaction.replace(R.id.fl_talk, talkingFragment);
        transaction.commit();
    }

    //点击‘班级成员’后显示
    private void setStudentsFragment() {
        // Same steps as setTalkingFragment with the colours swapped, and the add-student button
        // shown.
        talkTAG = 2;
        rlQl.setBackgroundColor(0xffffffff);//标题背景变白
        tvQl.setTextColor(Color.parseColor("#8296a8"));
        rlCy.setBackgroundColor(0xff0284ff);//标题背景变蓝
        tvCy.setTextColor(Color.parseColor("#ffffff"));
        tvAddStudent.setVisibility(View.VISIBLE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        studentsFragment = new StudentsFragment();
        transaction.replace(R.id.fl_talk, studentsFragment);
        transaction.commit();
    }

    @OnClick({R.id.rl_bjcy,R.id.rl_ql, R.id.rl_cy, R.id.tv_add_student,R.id.iv_show_pop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bjcy://班级成员的点击事件,跳转到StudentsActivity
                intent=new Intent(getActivity(), StudentsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_ql://队列晒课的点击事件
                // The guard keeps a second tap on the active tab from rebuilding its fragment.
                if(talkTAG!=1)
                    setTalkingFragment();
                break;
            case R.id.rl_cy://班级成员的点击事件
                if(talkTAG!=2)
                    setStudentsFragment();
                break;
            // The cast requires the hosting activity to be ClassroomDetailActivity; any other host
            // throws ClassCastException.
            case R.id.tv_add_student://添加学生
                ((ClassroomDetailActivity) getActivity()).startOtherActivity(ClassroomAddStudentsActivity.class, 1);
                break;
        }
    }

}
