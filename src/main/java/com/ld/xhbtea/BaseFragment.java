package com.ld.xhbtea;

import android.app.Fragment;

/**
 * Base of the app's fragments: the loading overlay belongs to the host MyActivity.
 */
public class BaseFragment extends Fragment {

    public void showLoading() {
        ((MyActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((MyActivity) getActivity()).hideLoading();
    }
}
