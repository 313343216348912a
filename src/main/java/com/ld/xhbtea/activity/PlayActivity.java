/*
 * Live activity built on ABCPlayLiveActivity. Its share, remote-close and live-finished callbacks
 * have empty bodies, so these events do nothing here.
 */
package com.ld.xhbtea.activity;

import com.abc.live.ui.live.ABCPlayLiveActivity;
import com.abcpen.open.api.model.RoomMo;

public  class PlayActivity extends ABCPlayLiveActivity {


    @Override
    public void onShareViewClick(RoomMo roomMo) {

    }

    @Override
    public void onRemoteDoCloseLive() {

    }

    @Override
    public void onLivingFinished(RoomMo roomMo) {

    }
}
