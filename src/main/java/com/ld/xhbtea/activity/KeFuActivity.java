/*
 * Shows the activity_kefu layout and closes when its back row is tapped; nothing else is wired.
 */
package com.ld.xhbtea.activity;

import android.os.Bundle;
import android.view.View;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;

/**
 * Title and back only.
 */
public class KeFuActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        findViewById(R.id.ll_kefu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen starts nothing, so finishing returns to whichever screen opened it.
                finish();
            }
        });
    }
}
