/*
 * Shows a screen with two tabs that swap fragments in the fl_xfgl container. onCreate inflates the
 * layout, binds views through ButterKnife, shows the stored XFNUM value in tvXfNum and opens the
 * CZJLFragment tab. onClick then either finishes on back or switches tabs. xfglTag records the
 * shown tab (1 for CZJLFragment, 2 for XFJLFragment) and is shared by onClick and the two set
 * methods, which restyle the tab labels and indicators before replacing the fragment.
 */
package com.ld.xhbtea.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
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
import com.ld.xhbtea.fragment.CZJLFragment;
import com.ld.xhbtea.fragment.XFJLFragment;
import com.ld.xhbtea.utils.Utils;

public class XFGLActivity extends MyActivity {


    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_xfgl_back)
    RelativeLayout rlXfglBack;
    @Bind(R.id.tv_xfzj)
    TextView tvXfzj;
    @Bind(R.id.v_xfzj)
    View vXfzj;
    @Bind(R.id.rl_xfzj)
    RelativeLayout rlXfzj;
    @Bind(R.id.tv_xfkj)
    TextView tvXfkj;
    @Bind(R.id.v_xfkj)
    View vXfkj;
    @Bind(R.id.rl_xfkj)
    RelativeLayout rlXfkj;
    @Bind(R.id.fl_xfgl)
    FrameLayout flXfgl;
    @Bind(R.id.activity_xfgl)
    LinearLayout activityXfgl;
    @Bind(R.id.tv_xf_num)
    TextView tvXfNum;
    private CZJLFragment czjlFragment;
    private XFJLFragment xfjlFragment;
    private int xfglTag = 1;
    private String xfNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfgl);
        // Binding must come before any use of the @Bind fields, since tvXfNum and the tab views
        // are null until then.
        ButterKnife.bind(this);
        // Utils.getValue reads the value saved under the XFNUM key, which is shown after a fixed
        // label.
        xfNum = Utils.getValue(this, "XFNUM");
        tvXfNum.setText("学分" + xfNum);
        setCZJLFragment();
    }

    @OnClick({R.id.rl_xfgl_back, R.id.rl_xfzj, R.id.rl_xfkj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xfgl_back:
                finish();
                break;
            case R.id.rl_xfzj:
                // Tapping the tab already shown is ignored, so the current fragment is not
                // replaced by a fresh one; with xfglTag at 1, a tap on rl_xfzj does nothing.
                if (xfglTag != 1) {
                    setCZJLFragment();
                }
                break;
            case R.id.rl_xfkj:
                if (xfglTag != 2) {
                    setXFJLFragment();
                }
                break;
        }
    }

    /**
     * Selects tab 1: highlights tvXfzj, shows vXfzj, hides vXfkj, then replaces whatever is in
     * fl_xfgl with a new CZJLFragment. Each call builds a new fragment instance, so state held by
     * the previous one is lost.
     */
    private void setCZJLFragment() {
        xfglTag = 1;
        tvXfzj.setTextColor(Color.parseColor("#ff0284ff"));
        tvXfkj.setTextColor(Color.parseColor("#ff1a2d44"));
        vXfzj.setVisibility(View.VISIBLE);
        vXfkj.setVisibility(View.GONE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        czjlFragment = new CZJLFragment();
        transaction.replace(R.id.fl_xfgl, czjlFragment);
        transaction.commit();
    }

    /**
     * Mirrors setCZJLFragment for tab 2, with the two colors and indicator visibilities swapped
     * and a new XFJLFragment put in fl_xfgl.
     */
    private void setXFJLFragment() {
        xfglTag = 2;
        tvXfzj.setTextColor(Color.parseColor("#ff1a2d44"));
        tvXfkj.setTextColor(Color.parseColor("#ff0284ff"));
        vXfzj.setVisibility(View.GONE);
        vXfkj.setVisibility(View.VISIBLE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        xfjlFragment = new XFJLFragment();
        transaction.replace(R.id.fl_xfgl, xfjlFragment);
        transaction.commit();
    }

}
