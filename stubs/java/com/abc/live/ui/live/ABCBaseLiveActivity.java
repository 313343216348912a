package com.abc.live.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abc.live.ABCLiveUIHelp;
import com.abcpen.open.api.model.RoomMo;
import com.liveaa.livemeeting.sdk.biz.core.ABCLiveSDK;

/**
 * Stand-in for the live SDK's room screens (video and whiteboard are the SDK's renderer, not here):
 * the part the four share. It shows the room name and a close row; closing or going back leaves the
 * room.
 */
public abstract class ABCBaseLiveActivity extends Activity {

    protected RoomMo roomMo;
    protected ABCLiveUIHelp uiHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABCLiveSDK.getInstance(this);
        roomMo = (RoomMo) getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_ROOM);
        uiHelp = (ABCLiveUIHelp) getIntent().getSerializableExtra(ABCLiveUIHelp.EXTRA_SETTINGS);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setId(android.R.id.title);
        name.setText(roomMo.name);
        TextView close = new TextView(this);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(v -> leave());
        root.addView(name);
        root.addView(close);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        onLeave();
        finish();
    }

    /** Tells the subclass that the user leaves the room; the screen finishes next. */
    abstract void onLeave();
}
