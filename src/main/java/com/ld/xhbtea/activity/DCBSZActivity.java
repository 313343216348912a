/*
 * Lets the user choose between two pen types and keeps that choice in three places: a pen type in
 * SharePreferencesUtil, the implementation PenSDK uses, and the BluetoothPen value in Utils.
 * onCreate only redraws the two check images from BluetoothPen. A tap on either image updates all
 * three stores, and the back row returns to SettingsActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abcpen.pen.plugin.abcpen.ABCPenSDK;
import com.abcpen.pen.plugin.ngpen.UGPenSDK;
import com.abcpen.sdk.pen.PenSDK;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.mo.PenType;
import com.ld.xhbtea.utils.SharePreferencesUtil;
import com.ld.xhbtea.utils.Utils;

public class DCBSZActivity extends MyActivity {


    @Bind(R.id.rl_dcbsz_back)
    RelativeLayout rlDcbszBack;
    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.iv_zndcb)
    ImageView ivZndcb;
    @Bind(R.id.iv_bsznbed)
    ImageView ivBsznbed;
    @Bind(R.id.activity_dcbsz)
    LinearLayout activityDcbsz;
    private Intent intent;
    private String bluetoothPen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcbsz);
        ButterKnife.bind(this);

        // "1" marks the first image with btcheck, "2" marks the second, and "3" shows btoncheck on
        // both; any other value, null included, leaves the layout's own images.
        bluetoothPen = Utils.getValue(DCBSZActivity.this, "BluetoothPen");
        if ("1".equals(bluetoothPen)) {
            ivZndcb.setImageResource(R.drawable.btcheck);
            ivBsznbed.setImageResource(R.drawable.btoncheck);
        } else if ("2".equals(bluetoothPen)) {
            ivZndcb.setImageResource(R.drawable.btoncheck);
            ivBsznbed.setImageResource(R.drawable.btcheck);
        } else if ("3".equals(bluetoothPen)) {
            ivZndcb.setImageResource(R.drawable.btoncheck);
            ivBsznbed.setImageResource(R.drawable.btoncheck);
        }
    }

    @OnClick({R.id.rl_dcbsz_back, R.id.iv_zndcb, R.id.iv_bsznbed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dcbsz_back:
                // Starts SettingsActivity and finishes this screen rather than just popping back.
                intent = new Intent(DCBSZActivity.this, SettingsActivity.class);
                startActivity(intent);
                finish();
                break;
            // The stored pen type, the PenSDK implementation and the saved "1" are updated
            // together, while onCreate later redraws the images from the "1" alone.
            case R.id.iv_zndcb:
                ivZndcb.setImageResource(R.drawable.btcheck);
                ivBsznbed.setImageResource(R.drawable.btoncheck);
                SharePreferencesUtil.getInstance(this).setPenType(PenType.ABC_PEN.value());
                //设置使用哪个笔的sdk
                PenSDK.getInstance().setPenImpl(ABCPenSDK.getInstance());
                Utils.putValue(DCBSZActivity.this, "BluetoothPen", "1");
                break;
            // Same as the first case but for the other pen, stored as "2"; no branch here ever
            // writes "3".
            case R.id.iv_bsznbed:
                ivZndcb.setImageResource(R.drawable.btoncheck);
                ivBsznbed.setImageResource(R.drawable.btcheck);
                SharePreferencesUtil.getInstance(this).setPenType(PenType.UG_PEN.value());

                //设置使用哪个笔的sdk
                PenSDK.getInstance().setPenImpl(UGPenSDK.getInstance());
                Utils.putValue(DCBSZActivity.this, "BluetoothPen", "2");
                break;
        }
    }
}
