/*
 * Shows the instructions layout; its back row only finishes, starting no screen, unlike the back
 * rows of the settings and friend screens.
 */
package com.ld.xhbtea.activity;

import android.os.Bundle;
import android.view.View;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;

/**
 * Title and back only.
 */
public class InstructionsActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        findViewById(R.id.ll_instructions_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This works only if the screen that opened this one stayed on the back stack.
                finish();
            }
        });
    }
}
