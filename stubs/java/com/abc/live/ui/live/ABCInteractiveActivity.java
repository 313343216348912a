package com.abc.live.ui.live;

import android.os.Bundle;

import com.abcpen.open.api.model.ABCUserMo;
import com.abcpen.open.api.model.RoomMo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the live SDK's interactive class screen. With no live server the room knows its host
 * (roleType 2, the owner whose id the room bears) and the one who joined (from the starter's
 * settings); when the one who joined is the host, only that one. That is the user list it reports.
 */
public abstract class ABCInteractiveActivity extends ABCBaseLiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABCUserMo user = new ABCUserMo();
        user.uid = uiHelp.userID;
        user.name = uiHelp.userName;
        user.roleType = uiHelp.roleType;
        List<ABCUserMo> users = new ArrayList<>();
        if (user.roleType != 2) {
            ABCUserMo host = new ABCUserMo();
            host.uid = roomMo.room_id;
            host.name = roomMo.name;
            host.roleType = 2;
            users.add(host);
        }
        users.add(user);
        onUserListData(1, users);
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
