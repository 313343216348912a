package com.abc.live;

import android.app.Activity;
import android.content.Intent;

import com.abcpen.open.api.model.RoomMo;

import java.io.Serializable;

/**
 * Stand-in for the live SDK's screen starter: it keeps the settings of the one who joins and starts
 * the given live screen with the room and these settings in the intent.
 */
public class ABCLiveUIHelp implements Serializable {

    public static final String EXTRA_ROOM = "abc_live_room";
    public static final String EXTRA_SETTINGS = "abc_live_settings";

    public String userID;
    public String userName;
    private boolean isManager;
    private boolean defaultOpenCamera;
    private boolean defaultOpenMic;
    private boolean isShowGuide;
    private int userIconDefault;
    private String userAvatarUrl;
    private long startTime;
    private long endTime;
    public int roleType;

    public static ABCLiveUIHelp init() {
        return new ABCLiveUIHelp();
    }

    public ABCLiveUIHelp setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public ABCLiveUIHelp setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ABCLiveUIHelp setIsManager(boolean isManager) {
        this.isManager = isManager;
        return this;
    }

    public ABCLiveUIHelp setDefaultOpenCamera(boolean defaultOpenCamera) {
        this.defaultOpenCamera = defaultOpenCamera;
        return this;
    }

    public ABCLiveUIHelp setDefaultOpenMic(boolean defaultOpenMic) {
        this.defaultOpenMic = defaultOpenMic;
        return this;
    }

    public ABCLiveUIHelp setIsShowGuide(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
        return this;
    }

    public ABCLiveUIHelp setUserIconDefault(int userIconDefault) {
        this.userIconDefault = userIconDefault;
        return this;
    }

    public ABCLiveUIHelp setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
        return this;
    }

    public ABCLiveUIHelp setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ABCLiveUIHelp setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public ABCLiveUIHelp setRoleType(int roleType) {
        this.roleType = roleType;
        return this;
    }

    /** A teacher's interactive class (an ABCInteractiveActivity). */
    public void startInteractiveLiveActivity(Activity activity, RoomMo roomMo, Class<? extends Activity> cls) {
        start(activity, roomMo, cls);
    }

    /** A student's interactive class (an STUABCInteractiveActivity). */
    public void startStuInteractiveLiveActivity(Activity activity, RoomMo roomMo, Class<? extends Activity> cls) {
        start(activity, roomMo, cls);
    }

    /** The host's broadcast (an ABCLiveActivity). */
    public void startLivingActivity(Activity activity, RoomMo roomMo, Class<? extends Activity> cls) {
        start(activity, roomMo, cls);
    }

    /** A viewer's broadcast (an ABCPlayLiveActivity). */
    public void startPlayLivingActivity(Activity activity, RoomMo roomMo, Class<? extends Activity> cls) {
        start(activity, roomMo, cls);
    }

    private void start(Activity activity, RoomMo roomMo, Class<? extends Activity> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_ROOM, roomMo);
        intent.putExtra(EXTRA_SETTINGS, this);
        activity.startActivity(intent);
    }
}
