/*
 * Hosts a TalkingFragment in the fl_talk container and handles two header taps: back closes the
 * screen and rl_bjcy opens StudentsActivity. onCreate binds the views first and then installs the
 * fragment.
 */
package com.ld.xhbtea.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.fragment.TalkFragment;
import com.ld.xhbtea.fragment.TalkingFragment;

public class TalkActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_talk_back)
    RelativeLayout rlTalkBack;
    @Bind(R.id.fl_talk)
    FrameLayout flTalk;
    @Bind(R.id.activity_talk)
    LinearLayout activityTalk;
    @Bind(R.id.tv_stu_num)
    TextView tvStuNum;
    @Bind(R.id.rl_bjcy)
    RelativeLayout rlBjcy;
    private TalkingFragment talkingFragment;
    private Intent intent;
    private TalkFragment talkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        ButterKnife.bind(this);
        // Runs after setContentView and bind, so the fl_talk container already exists in the
        // inflated layout.
        setTalkingFragment();

    }
    private void setTalkingFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        talkingFragment = new TalkingFragment();
        // replace removes any fragment already in fl_talk before adding this one. When the
        // activity is recreated, a restored fragment is swapped for a new instance in each
        // onCreate.
        transaction.replace(R.id.fl_talk, talkingFragment);
        // commit is queued rather than run at once, so the fragment attaches on a later pass of
        // the main thread.
        transaction.commit();
    }
    @OnClick({R.id.rl_talk_back, R.id.rl_bjcy})
    public void onViewClicked(View view) {
        // Only the two bound ids act; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_talk_back:
                finish();
                break;
            case R.id.rl_bjcy:
                intent = new Intent(this, StudentsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
