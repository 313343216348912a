package com.abc.live.ui.live;

import android.os.Bundle;

import com.abcpen.open.api.model.ABCUserMo;
import com.abcpen.open.api.model.RoomMo;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the live SDK's interactive class screen. With no live server the room knows one
 * user, the one who joined (from the starter's settings): that is the user list it reports.
 */
public abstract class ABCInteractiveActivity extends ABCBaseLiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABCUserMo user = new ABCUserMo();
        user.uid = uiHelp.userID;
        user.name = uiHelp.userName;
        user.roleType = uiHelp.roleType;
        onUserListData(1, Collections.singletonList(user));
    }

    @Override
    void onLeave() {
        onMeetingFinish();
    }

    /** The users in the room, one page of them. */
    public void onUserListData(int pageNo, List<ABCUserMo> list) {
    }

    protected abstract void onMeetingFinish();

    public abstract void onShareViewClick(RoomMo roomMo);

    /** The host closed the class remotely (needs a live server, so it does not come here). */
    public abstract void onRemoteDoCloseLive();
}
