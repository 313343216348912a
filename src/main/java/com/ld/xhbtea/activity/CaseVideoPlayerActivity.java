/*
 * Reads a video address from the launching intent and hands it to the layout's VideoView, which
 * loads and starts it straight away; the back row closes the screen.
 */
package com.ld.xhbtea.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;

/**
 * Plays the video whose address is the "Vurl" extra.
 */
public class CaseVideoPlayerActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_video_player);
        findViewById(R.id.ll_video_player_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String vurl = getIntent().getStringExtra("Vurl");
        // A missing or empty address leaves the player untouched, so the screen then shows only
        // its layout and back row.
        if (!TextUtils.isEmpty(vurl)) {
            VideoView vvPlayer = (VideoView) findViewById(R.id.vv_video_player);
            vvPlayer.setVideoURI(Uri.parse(vurl));
            vvPlayer.start();
        }
    }
}
