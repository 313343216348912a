/*
 * Live activity built on ABCLiveActivity. Its meeting-finish, share, live-finished and
 * remote-close callbacks are overridden with empty bodies and take no action.
 */
package com.ld.xhbtea.activity;

import com.abc.live.ui.live.ABCLiveActivity;
import com.abcpen.open.api.model.RoomMo;

public class PushLiveActivity extends ABCLiveActivity {


    @Override
    protected void onMeetingFinish() {

    }

    @Override
    public void onShareViewClick(RoomMo roomMo) {

    }

    @Override
    public void onLivingFinished() {


    }

    @Override
    public void onRemoteDoCloseLive() {

    }
}
