/*
 * Receives the result callbacks of a share made with the Tencent tauth SDK; each of the three
 * callbacks only writes one debug log line under a shared tag.
 */
package com.ld.xhbtea.receiver;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * @用处:QQ分享监听
 */
public class MyIUiListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
        Log.d("5555334422e55", "QQ分享成功少时诵诗书所所所");
    }

    @Override
    public void onError(UiError uiError) {
        Log.d("5555334422e55", "QQ分享成功少时诵诗书所所所2222222222222222");
    }

    @Override
    public void onCancel() {
        Log.d("5555334422e55", "QQ分享成功少时诵诗书所所所111111111111");
    }
}
