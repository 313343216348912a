/*
 * Shows the about page in a web view. onCreate inflates and binds the layout, reads the stored UID
 * and TOKEN, and requests the about data. The subscriber then loads the returned page URL or, on
 * flag "2", sends the user to log in. Tapping the back container only closes the screen.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetAboutUsResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AboutXhbActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_about_xhb_back)
    RelativeLayout rlAboutXhbBack;
    @Bind(R.id.wv_about_xhb)
    WebView wvAboutXhb;
    @Bind(R.id.activity_about_xhb)
    LinearLayout activityAboutXhb;
    private String uid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xhb);
        // Binding must happen before the request starts, because onNext writes to wvAboutXhb.
        ButterKnife.bind(this);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        getAboutUs(uid, token);
    }

    @OnClick(R.id.rl_about_xhb_back)
    public void onClick() {
        finish();
    }

    private void getAboutUs(String uid, String Token) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        // The key is "Token" with a capital T, matching the other requests in these activities.
        options.put("Token", Token);

        Subscriber<GetAboutUsResponse> subscriber = new Subscriber<GetAboutUsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            // A failed request is silently dropped, so the web view stays blank and no message
            // appears.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetAboutUsResponse getAboutUsResponse) {
                String getAboutUsFlag = getAboutUsResponse.getFlag();
                String getAboutUsDesc = getAboutUsResponse.getDesc();
                // Flag "0" loads the page. Flag "2" logs the user out. Any other flag is ignored,
                // including its description.
                if ("0".equals(getAboutUsFlag)) {
                    String pageURL = getAboutUsResponse.getPageURL();

                    // A null or empty URL leaves the web view untouched instead of loading an
                    // empty address.
                    if (!TextUtils.isEmpty(pageURL)) {
                        // LOAD_NO_CACHE makes the web view fetch the page from the network on
                        // every visit.
                        wvAboutXhb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        wvAboutXhb.loadUrl(pageURL);
                    }

                } else if ("2".equals(getAboutUsFlag)) {
                    // Only the stored UID is blanked; TOKEN is left as it was. The server's
                    // description is shown before the login screen opens.
                    Utils.putValue(AboutXhbActivity.this, "UID", "");

                    Toast.makeText(AboutXhbActivity.this, getAboutUsDesc, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AboutXhbActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        };
        HttpMethods.getInstance().getAboutUs(subscriber, options);
    }
}
