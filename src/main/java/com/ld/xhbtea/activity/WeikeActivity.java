package com.ld.xhbtea.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;
import com.ld.xhbtea.App;
import com.ld.xhbtea.MyActivity;

/**
 * Entry to the record SDK's whiteboard (reached only past its licence check). The whiteboard
 * itself is the SDK's; this keeps the lesson record and answers RESULT_OK to the caller.
 */
public class WeikeActivity extends MyActivity {

    /**
     * WeiKeFragment, which gets this result, takes no action for this code (its crop code).
     */
    public static final int REQUEST_WEIKE = 0xa2;

    /**
     * Stores weikeMo, then starts this screen for a result on activity.
     */
    public static void startWeikeForResult(Activity activity, WeikeMo weikeMo) {
        App.getApp().getDaoSession().getWeikeMoDao().insertOrReplace(weikeMo);
        activity.startActivityForResult(new Intent(activity, WeikeActivity.class), REQUEST_WEIKE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
