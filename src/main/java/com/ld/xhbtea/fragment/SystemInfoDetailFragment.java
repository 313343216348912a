/*
 * Reads three stored strings when the view is made and makes no request of its own apart from the
 * web view's page load.
 */
package com.ld.xhbtea.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.utils.Utils;

/**
 * One system message, as SystemInfoDetailActivity shows it: the stored "PUrl" page in a web view
 * under the stored "InfoTitle" and "InfoTime". Back removes this fragment.
 */
public class SystemInfoDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_info_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_sid_title)).setText(Utils.getValue(getActivity(), "InfoTitle"));
        ((TextView) view.findViewById(R.id.tv_sid_time)).setText(Utils.getValue(getActivity(), "InfoTime"));
        String pUrl = Utils.getValue(getActivity(), "PUrl");
        // isEmpty is null-safe, so a missing or empty PUrl leaves the web view blank.
        if (!TextUtils.isEmpty(pUrl)) {
            ((WebView) view.findViewById(R.id.wv_sid)).loadUrl(pUrl);
        }
        view.findViewById(R.id.ll_sid_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only this fragment, not the activity; commit is asynchronous and takes
                // effect on the main thread shortly after.
                getFragmentManager().beginTransaction().remove(SystemInfoDetailFragment.this).commit();
            }
        });
        return view;
    }
}
