/*
 * Application object that sets up shared services when the process starts: a greenDAO session over
 * the "abcpen_wb" database, the pen SDK with an implementation chosen from a saved setting, the
 * recording SDK, JPush and JMessage, and the WeChat API. The instance is stored in a static field
 * at the start of onCreate, so the static WeikeMo getters work only after onCreate has run.
 * MultiDex is installed in attachBaseContext, which the platform calls before onCreate.
 */
package com.ld.xhbtea;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;
import com.abcpen.livemeeting.sdk.wbrecord.viewutil.ABCRecordSDK;
import com.abcpen.open.api.ABCLiveEnv;
import com.abcpen.pen.plugin.abcpen.ABCPenSDK;
import com.abcpen.pen.plugin.ngpen.UGPenSDK;
import com.abcpen.sdk.pen.PenSDK;
import com.ld.xhbtea.db.DbHelper;
import com.ld.xhbtea.db.wb.DaoMaster;
import com.ld.xhbtea.db.wb.DaoSession;
import com.ld.xhbtea.mo.PenType;
import com.ld.xhbtea.utils.SharePreferencesUtil;
import com.liveaa.livemeeting.sdk.biz.core.PrefUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.abcpen.common.util.util.ALog;
import org.abcpen.common.util.util.Utils;
import org.greenrobot.greendao.database.Database;
import org.litepal.LitePalApplication;

public class App extends LitePalApplication implements ABCRecordSDK.ABCRecordSDKInitListener {

    private static final String TAG = "App";
    private static App app;
    private DaoSession daoSession;
    /**
     * Three days in milliseconds: 3*24*60*60*1000 = 259200000, which fits in an int before
     * widening to long. It is added to the current time to form the expiry string passed to the
     * recording SDK.
     */
    private long DURATION = 3 * 24 * 60 * 60 * 1000;
    private String bluetoothPen = "1";
    public static IWXAPI mWxApi;
    private String registrationId;

    public static App getApp() {
        return app;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getApp() returns this instance to anything started later in onCreate.
        app = this;
        DbHelper helper = new DbHelper(this, "abcpen_wb");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        Utils.init(this);

        ABCLiveEnv.envMode = ABCLiveEnv.EnvMode.ONLINE;
        ALog.getConfig().setLogSwitch(true);

        PrefUtils.getInstace().init(this);
        PenSDK.getInstance().init(this);
        // Only "2" selects the UG pen. Any other value, including a missing one, falls back to the
        // ABC pen, and "2".equals needs no null check. The chosen type is also written to
        // preferences so both stay in step.
        bluetoothPen = com.ld.xhbtea.utils.Utils.getValue(this,"BluetoothPen");
        if("2".equals(bluetoothPen)){
            SharePreferencesUtil.getInstance(this).setPenType(PenType.UG_PEN.value());
            PenSDK.getInstance().setPenImpl(UGPenSDK.getInstance());
        } else {
            SharePreferencesUtil.getInstance(this).setPenType(PenType.ABC_PEN.value());
            PenSDK.getInstance().setPenImpl(ABCPenSDK.getInstance());
        }

        Log.d("bbbbbssssss", bluetoothPen);

        initLiveConfig();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        JMessageClient.setNotificationFlag(7);
        registToWX();
        // The ID is saved only when non-empty, so an empty result does not overwrite a stored
        // value.
        registrationId = JPushInterface.getRegistrationID(this);
        Log.d("bbbbb", registrationId);
        if(!TextUtils.isEmpty(registrationId))
            com.ld.xhbtea.utils.Utils.putValue(this, "RegistrationID", registrationId);
    }

    private void registToWX(){
        //微信 appid
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initLiveConfig() {
        ABCRecordSDK.LOADING_DRAWABLE_RES = R.drawable.common_loading;
        ABCRecordSDK.LOADING_BG_RES = R.color.abc_b9;
        // The fourth argument is a millisecond timestamp as a string; for example, a current time
        // of 1000 gives "259201000". This object is the listener that receives initSuccess or
        // initFailed.
        ABCRecordSDK.getInstance().init(this, "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                String.valueOf(System.currentTimeMillis()+DURATION),
                "com.ld.xhbtea", this);
    }

    @Override
    public void initSuccess() {

    }

    @Override
    public void initFailed(String reason) {
        if (!TextUtils.isEmpty(reason)) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to happen here because attachBaseContext runs before onCreate.
        MultiDex.install(base);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Reached through getApp(), so it needs onCreate to have built the session; it loads every
     * stored row.
     */
    public static List<WeikeMo> getAllWeikeMo() {
        return getApp().getDaoSession().getWeikeMoDao().loadAll();
    }

    public static WeikeMo getWeikeMoById(long id) {
        return getApp().getDaoSession().getWeikeMoDao().load(id);
    }
}
