/*
 * Shows a screen with a back row and one button. onCreate inflates activity_xsbtd and binds its
 * views. onViewClicked, reached through the bound listeners, either finishes or opens
 * XSBTDLTActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XSBTDActivity extends MyActivity {


    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_friend_message_back)
    RelativeLayout rlFriendMessageBack;
    @Bind(R.id.iv_friend_tx)
    CircleImageView ivFriendTx;
    @Bind(R.id.tv_friend_name)
    TextView tvFriendName;
    @Bind(R.id.tv_friend_bz)
    TextView tvFriendBz;
    @Bind(R.id.bt_fxx)
    Button btFxx;
    @Bind(R.id.activity_xsbtd)
    LinearLayout activityXsbtd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsbtd);
        // Must follow setContentView, because binding looks the ids up in the layout just
        // inflated.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_friend_message_back, R.id.bt_fxx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_friend_message_back:
                finish();
                break;
            case R.id.bt_fxx:
                // No extras are put on the intent, and this screen is not finished, so it stays
                // beneath XSBTDLTActivity.
                Intent intent = new Intent(this, XSBTDLTActivity.class);
                startActivity(intent);
                break;
        }
    }
}
