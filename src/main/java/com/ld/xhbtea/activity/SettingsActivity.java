package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.utils.Utils;

/**
 * Rows to the pen setting, phone binding and about screens. MineFragment finished the host when
 * it opened this screen, so back starts TeaClassroomActivity on the mine tab. The pen and phone
 * screens come back by starting their own next screen, so this one finishes when opening them.
 */
public class SettingsActivity extends MyActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.ll_settings_back).setOnClickListener(this);
        findViewById(R.id.tv_settings_pen).setOnClickListener(this);
        findViewById(R.id.tv_settings_phone).setOnClickListener(this);
        findViewById(R.id.tv_settings_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_settings_back:
                Utils.putValue(this, "FragmentTag", "Mine");
                startActivity(new Intent(this, TeaClassroomActivity.class));
                finish();
                break;
            case R.id.tv_settings_pen:
                startActivity(new Intent(this, DCBSZActivity.class));
                finish();
                break;
            case R.id.tv_settings_phone:
                startActivity(new Intent(this, BindingPhoneActivity.class));
                finish();
                break;
            case R.id.tv_settings_about:
                startActivity(new Intent(this, AboutXhbActivity.class));
                break;
        }
    }
}
