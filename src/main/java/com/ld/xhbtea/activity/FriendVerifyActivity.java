/*
 * Collects a verification message and posts it to the invitedToTClass call of HttpMethods,
 * together with the stored UID and TOKEN and the target's ID. The subscriber keeps the loading
 * overlay up from onStart until completion or error. On a reply flagged "2" it blanks the stored
 * UID and sends the user to LoginActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.InvitedToTClassResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Sends an invitation with a message to the user whose display ID is the "UserID" extra.
 */
public class FriendVerifyActivity extends MyActivity implements View.OnClickListener {

    private EditText etVerifyMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);
        etVerifyMsg = (EditText) findViewById(R.id.et_friend_verify_msg);
        findViewById(R.id.ll_friend_verify_back).setOnClickListener(this);
        findViewById(R.id.bt_friend_verify_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_friend_verify_back:
                finish();
                break;
            case R.id.bt_friend_verify_send:
                // The message is trimmed but may be empty; it is sent anyway, since nothing is
                // checked between the tap and the request.
                invitedToTClass(Utils.getValue(this, "UID"), Utils.getValue(this, "TOKEN"),
                        getIntent().getStringExtra("UserID"), etVerifyMsg.getText().toString().trim());
                break;
        }
    }

    private void invitedToTClass(String uid, String Token, String studID, String msg) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("StudID", studID);
        options.put("msg", msg);
        Subscriber<InvitedToTClassResponse> subscriber = new Subscriber<InvitedToTClassResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(FriendVerifyActivity.this, e);
            }

            @Override
            public void onNext(InvitedToTClassResponse invitedToTClassResponse) {
                String invitedFlag = invitedToTClassResponse.getFlag();
                // Flag "2" is handled as a lost session: UID is blanked so other screens find no
                // login, and this screen closes behind LoginActivity.
                if ("2".equals(invitedFlag)) {
                    Utils.putValue(FriendVerifyActivity.this, "UID", "");
                    startActivity(new Intent(FriendVerifyActivity.this, LoginActivity.class));
                    finish();
                }
                // The reply's desc is toasted for every flag, including "2" after the switch to
                // login.
                Toast.makeText(FriendVerifyActivity.this, invitedToTClassResponse.getDesc(), Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().invitedToTClass(subscriber, options);
    }
}
