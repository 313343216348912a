/*
 * Hosts a two-tab screen: onCreate wires the tab labels and back row, and setTab recolors the
 * labels, records the chosen tab in crdTag and swaps a fresh fragment into fl_crd. The two start
 * methods let the hosted fragments launch screens for a result. Because the screens are started
 * from this activity, their results arrive through this activity's onActivityResult.
 */
package com.ld.xhbtea.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.fragment.BBCFragment;
import com.ld.xhbtea.fragment.TalkFragment;

/**
 * A room's detail with two tabs in fl_crd: the talk tab (TalkFragment) and the notice tab
 * (BBCFragment). Both fragments start their screens through this host.
 */
public class ClassroomDetailActivity extends MyActivity implements View.OnClickListener {

    private TextView tvTalk;
    private TextView tvBbc;
    /**
     * 1 for the talk tab, 2 for the notice tab.
     */
    private int crdTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_detail);
        tvTalk = (TextView) findViewById(R.id.tv_crd_talk);
        tvBbc = (TextView) findViewById(R.id.tv_crd_bbc);
        findViewById(R.id.ll_crd_back).setOnClickListener(this);
        tvTalk.setOnClickListener(this);
        tvBbc.setOnClickListener(this);
        setTab(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_crd_back:
                finish();
                break;
            case R.id.tv_crd_talk:
                // crdTag keeps a tap on the tab already shown from replacing its fragment with a
                // new, rebuilt one.
                if (crdTag != 1) {
                    setTab(1);
                }
                break;
            case R.id.tv_crd_bbc:
                if (crdTag != 2) {
                    setTab(2);
                }
                break;
        }
    }

    /**
     * Each call builds a new fragment, so nothing from the previous tab's fragment is kept. Any
     * tag other than 1 selects the notice fragment.
     */
    private void setTab(int tag) {
        crdTag = tag;
        // The active tab gets the first color and the other tab the second. For example, tag 2
        // paints tvTalk with #ff1a2d44 and tvBbc with #ff0284ff.
        tvTalk.setTextColor(Color.parseColor(tag == 1 ? "#ff0284ff" : "#ff1a2d44"));
        tvBbc.setTextColor(Color.parseColor(tag == 2 ? "#ff0284ff" : "#ff1a2d44"));
        Fragment fragment = tag == 1 ? new TalkFragment() : new BBCFragment();
        getFragmentManager().beginTransaction().replace(R.id.fl_crd, fragment).commit();
    }

    public void startOtherActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * data goes to the started screen as the "BBCData" extra.
     */
    public void startOthersActivity(Class<?> cls, int requestCode, String data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("BBCData", data);
        startActivityForResult(intent, requestCode);
    }
}
