/*
 * Shows one user's profile from a JSON string passed as the UserMessage intent extra, which Gson
 * parses into a UserMessage. The button's label depends on the stored AddMSR preference. Tapping
 * the button opens FriendVerifyActivity with the user's IDForDF value as the UserID extra.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.bean.UserMessage;
import com.ld.xhbtea.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMessageActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_user_message_back)
    RelativeLayout rlUserMessageBack;
    @Bind(R.id.iv_mine_tx)
    CircleImageView ivMineTx;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_bz)
    TextView tvUserBz;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.bt_add_friend)
    Button btAddFriend;
    @Bind(R.id.activity_user_message)
    LinearLayout activityUserMessage;

    private String nickName;
    private String userIDDF;
    private String userLogo;
    private String userPhone;
    private String stuT;
    private UserMessage stu;
    private String addMSR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
        String userMessage = getIntent().getStringExtra("UserMessage");
        // The extra must be present: Gson returns null for a null string, and setData reads stu
        // without checking it.
        stu = new Gson().fromJson(userMessage, UserMessage.class);
        addMSR = Utils.getValue(this, "AddMSR");
        Log.d("br8998778", "nickName:77777777777" + nickName);
        // Only the exact value "addMSR" selects the join-classroom label. Any other value,
        // including an absent one, shows the add-friend label.
        if ("addMSR".equals(addMSR)) {
            btAddFriend.setText("加入教室");
        } else {
            btAddFriend.setText("添加好友");
        }
        setData();

    }

    private void setData() {
        // The parsed values are copied into fields so that onClick can later send userIDDF.
        nickName = stu.getNickName();
        userIDDF = stu.getIDForDF();
        userLogo = stu.getLogo();
        userPhone = stu.getPhone();
        stuT = stu.getT();
        tvUserName.setText(nickName);
        // The ID line gets the prefix "ID:", so an IDForDF of 1024 shows as "ID:1024".
        tvUserId.setText("ID:" + userIDDF);
        tvUserPhone.setText(userPhone);
        // Glide loads the avatar asynchronously into the circular image, tied to this activity's
        // lifecycle.
        Glide.with(this).load(userLogo).into(ivMineTx);
    }


    @OnClick({R.id.rl_user_message_back, R.id.bt_add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_message_back:
                finish();
                break;
            // The same FriendVerifyActivity intent is sent whichever label the button shows.
            case R.id.bt_add_friend:
                Intent intent = new Intent(UserMessageActivity.this, FriendVerifyActivity.class);
                intent.putExtra("UserID", userIDDF);
                startActivity(intent);
                break;
        }
    }
}
