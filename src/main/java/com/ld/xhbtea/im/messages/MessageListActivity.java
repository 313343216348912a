/*
 * Shows one room's chat and sends new lines to it. onCreate reads the user id from the intent but
 * takes the token and room id from stored values, then fetches the lines. A send posts the trimmed
 * text and, on success, clears the field and fetches the whole list again. Both requests share
 * toLogin for flag 2, and the list refreshes only on create and after a successful send, never on
 * its own.
 */
package com.ld.xhbtea.im.messages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetChatsResponse;
import com.ld.xhbtea.response.SubmitChatsResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * The stored room's chat: its lines from the server ("GetChats") and a field that sends one
 * ("submitChats"). JSXQActivity starts it with the extras "targetAppKey", "targetId" (the room's
 * group), "UID", "LOGO" and "NICKNAME".
 */
public class MessageListActivity extends MyActivity implements View.OnClickListener {

    private String uid;
    private String token;
    private String roomID;
    private EditText etChat;
    /**
     * Holds one "name：message" string per chat line and is rebuilt in full on each fetch.
     */
    private ArrayAdapter<String> chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        uid = getIntent().getStringExtra("UID");
        token = Utils.getValue(this, "TOKEN");
        roomID = Utils.getValue(this, "roomID");
        etChat = (EditText) findViewById(R.id.et_chat_msg);
        chatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(chatAdapter);
        findViewById(R.id.ll_chat_back).setOnClickListener(this);
        findViewById(R.id.bt_chat_send).setOnClickListener(this);
        getChats();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chat_back:
                finish();
                break;
            case R.id.bt_chat_send:
                // The text is trimmed, so a line of only spaces counts as empty, and the trimmed
                // text is what gets sent.
                String msg = etChat.getText().toString().trim();
                // An empty line is not sent.
                if (!TextUtils.isEmpty(msg)) {
                    submitChats(msg);
                }
                break;
        }
    }

    /**
     * The flag-2 path for both requests: it shows the server's desc, blanks the stored UID, opens
     * login and closes this chat.
     */
    private void toLogin(String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
        Utils.putValue(this, "UID", "");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void getChats() {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        Subscriber<GetChatsResponse> subscriber = new Subscriber<GetChatsResponse>() {
            // This screen shows no loading indicator, so onCompleted has nothing to undo.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(MessageListActivity.this, e);
            }

            @Override
            public void onNext(GetChatsResponse getChatsResponse) {
                String getChatsFlag = getChatsResponse.getFlag();
                if ("0".equals(getChatsFlag)) {
                    chatAdapter.clear();
                    // A flag-0 reply with no list leaves the chat empty rather than failing.
                    if (getChatsResponse.getLists() != null) {
                        for (GetChatsResponse.ListsBean chat : getChatsResponse.getLists()) {
                            // NK "Tom" and Msg "hi" become "Tom：hi", joined by a full-width colon.
                            chatAdapter.add(chat.getNK() + "：" + chat.getMsg());
                        }
                    }
                } else if ("2".equals(getChatsFlag)) {
                    toLogin(getChatsResponse.getDesc());
                }
            }
        };
        // HttpMethods names this wrapper GetChats, with a capital letter like its server path.
        HttpMethods.getInstance().GetChats(subscriber, options);
    }

    private void submitChats(String msg) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        // GetChats and submitChats take the same fields except for this msg field.
        options.put("msg", msg);
        Subscriber<SubmitChatsResponse> subscriber = new Subscriber<SubmitChatsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(MessageListActivity.this, e);
            }

            @Override
            public void onNext(SubmitChatsResponse submitChatsResponse) {
                String submitChatsFlag = submitChatsResponse.getFlag();
                if ("0".equals(submitChatsFlag)) {
                    // The list is fetched again, so the sent line shows as the server keeps it.
                    etChat.setText("");
                    getChats();
                } else if ("2".equals(submitChatsFlag)) {
                    toLogin(submitChatsResponse.getDesc());
                } else {
                    // Any flag other than 0 or 2 shows the server's desc and keeps the typed text.
                    Toast.makeText(MessageListActivity.this, submitChatsResponse.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().submitChats(subscriber, options);
    }
}
