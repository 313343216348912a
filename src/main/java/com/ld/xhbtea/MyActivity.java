/*
 * Base activity that sets a light-mode, white status bar on creation. It also wraps a lazily
 * created LoadingHandler so subclasses can show, update and hide a loading indicator.
 */
package com.ld.xhbtea;

import android.app.Activity;
import android.os.Bundle;

import com.ld.xhbtea.utils.StatusBarUtils;
import com.ld.xhbtea.view.LoadingHandler;

public class MyActivity  extends Activity {
    public void showLoading() {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        _loadingHandler.showLoading();
    }

    /**
     * This relies on the handler made by the no-argument showLoading(); it does not create one
     * itself.
     */
    public void showLoading(String tag) {
        _loadingHandler.showLoading(tag);
    }

    public void updateLoading(String tag) {
        _loadingHandler.updateLoading(tag);
    }

    public void hideLoading() {
        if (_loadingHandler != null) {
            _loadingHandler.hideLoading();
        }

    }

    private LoadingHandler _loadingHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }
}
