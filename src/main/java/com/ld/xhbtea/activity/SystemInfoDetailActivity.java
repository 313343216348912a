/*
 * Shows one system message's page in a web view, taking its address from the PUrl preference that
 * the message list stores before it starts this screen.
 */
package com.ld.xhbtea.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.utils.Utils;

public class SystemInfoDetailActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_systeminfo_back)
    RelativeLayout rlSysteminfoBack;
    @Bind(R.id.wv_system_info)
    WebView wvSystemInfo;

    @Bind(R.id.activity_system_info_detail)
    LinearLayout activitySystemInfoDetail;
    private String pUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info_detail);
        ButterKnife.bind(this);
        pUrl = Utils.getValue(this, "PUrl");
        // TextUtils.isEmpty is true for both null and "", so a missing PUrl skips loadUrl and the
        // web view stays blank.
        if (!TextUtils.isEmpty(pUrl)) {
            wvSystemInfo.loadUrl(pUrl);
        }
    }

    /**
     * The back row only closes this screen and returns to the list.
     */
    @OnClick(R.id.rl_systeminfo_back)
    public void onClick() {
        finish();
    }
}
