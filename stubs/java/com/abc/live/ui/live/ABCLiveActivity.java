package com.abc.live.ui.live;

import com.abcpen.open.api.model.RoomMo;

/**
 * Stand-in for the live SDK's broadcast screen of the host.
 */
public abstract class ABCLiveActivity extends ABCBaseLiveActivity {

    @Override
    void onLeave() {
        onLivingFinished();
        onMeetingFinish();
    }

    protected abstract void onMeetingFinish();

    public abstract void onShareViewClick(RoomMo roomMo);

    public abstract void onLivingFinished();

    /** The broadcast was closed remotely (needs a live server, so it does not come here). */
    public abstract void onRemoteDoCloseLive();
}
