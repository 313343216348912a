/*
 * Shows a recharge page in a web view. On each view creation it posts the stored UID and TOKEN to
 * getRechPageURL and loads the URL the reply carries. The Subscriber shows a loading indicator
 * while the request runs; flag 0 loads the page, flag 2 clears the stored UID and sends the user
 * to login, and any other flag changes nothing.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetRechPageURLResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * The recharge tab: loads the page whose address the server gives in a web view.
 */
public class CZJLFragment extends BaseFragment {

    /**
     * Set in onCreateView before the request starts, so onNext finds it already assigned.
     */
    private WebView wvRecharge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_czjl, container, false);
        wvRecharge = (WebView) view.findViewById(R.id.wv_czjl);
        // Runs on every view creation, so coming back to this tab fetches and loads the page
        // again.
        getRechPageURL(Utils.getValue(getActivity(), "UID"), Utils.getValue(getActivity(), "TOKEN"));
        return view;
    }

    private void getRechPageURL(String uid, String Token) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        Subscriber<GetRechPageURLResponse> subscriber = new Subscriber<GetRechPageURLResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                // hideLoading sits in both onCompleted and onError, so the indicator closes
                // whether the request succeeds or fails.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(GetRechPageURLResponse getRechPageURLResponse) {
                String getRechPageURLFlag = getRechPageURLResponse.getFlag();
                if ("0".equals(getRechPageURLFlag)) {
                    // isEmpty covers null as well as the empty string, so a flag-0 reply without a
                    // URL leaves the web view as it was.
                    if (!TextUtils.isEmpty(getRechPageURLResponse.getPageURL())) {
                        wvRecharge.loadUrl(getRechPageURLResponse.getPageURL());
                    }
                } else if ("2".equals(getRechPageURLFlag)) {
                    Toast.makeText(getActivity(), getRechPageURLResponse.getDesc(), Toast.LENGTH_SHORT).show();
                    // UID is blanked before login opens, so later reads of it get an empty string.
                    Utils.putValue(getActivity(), "UID", "");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        };
        HttpMethods.getInstance().getRechPageURL(subscriber, options);
    }
}
