package com.abc.live.ui.live;

import com.abcpen.open.api.model.RoomMo;

/**
 * Stand-in for the live SDK's broadcast screen of a viewer.
 */
public abstract class ABCPlayLiveActivity extends ABCBaseLiveActivity {

    @Override
    void onLeave() {
        onLivingFinished(roomMo);
    }

    public abstract void onShareViewClick(RoomMo roomMo);

    public abstract void onLivingFinished(RoomMo roomMo);

    /** The broadcast was closed remotely (needs a live server, so it does not come here). */
    public abstract void onRemoteDoCloseLive();
}
