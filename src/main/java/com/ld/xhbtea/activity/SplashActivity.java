/*
 * Forwards straight to TeaClassroomActivity. The splash layout is set, but the screen finishes
 * within the same onCreate.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;

/**
 * Launcher: opens TeaClassroomActivity and finishes.
 */
public class SplashActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, TeaClassroomActivity.class));
        finish();
    }
}
