package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.bean.Friend;

/**
 * One friend's name, display ID and picture, from the "FriendMessage" extra (a Friend as JSON).
 * MyFriendsActivity finished when it opened this screen, so back starts it again.
 */
public class FriendsMessageActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_message);
        Friend friend = new Gson().fromJson(getIntent().getStringExtra("FriendMessage"), Friend.class);
        ((TextView) findViewById(R.id.tv_fm_name)).setText(friend.name);
        ((TextView) findViewById(R.id.tv_fm_id)).setText("ID:" + friend.getIDForDF());
        Glide.with(this).load(friend.getLogo()).into((ImageView) findViewById(R.id.iv_fm_logo));
        findViewById(R.id.ll_fm_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FriendsMessageActivity.this, MyFriendsActivity.class));
                finish();
            }
        });
    }
}
