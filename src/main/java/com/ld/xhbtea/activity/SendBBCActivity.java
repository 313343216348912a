/*
 * Lets the user write a new notice, or edit or delete an existing one, then returns to
 * BBCActivity. onCreate reads uid, token and roomID from stored values and checks the "BBCData"
 * extra. An empty extra means create mode; otherwise the JSON is parsed into bbcBean and the
 * screen switches to edit mode with the old text filled in. onClick chooses create, edit, delete
 * or cancel from that mode. Each request posts a string map through HttpMethods with an RxJava
 * Subscriber, whose onNext acts on the response flag.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.bean.BBCBean;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.DelDataResponse;
import com.ld.xhbtea.response.SubmitBBCResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SendBBCActivity extends MyActivity {

    /**
     * Used by the click handler and by the response callbacks to hold the Intent for the next
     * screen.
     */
    private Intent intent;
    @Bind(R.id.tv_bbc_qx)
    TextView tvBbcQx;

    @Bind(R.id.tv_bbc_send)
    TextView tvBbcSend;
    @Bind(R.id.ev_bbc)
    EditText evBbc;
    @Bind(R.id.activity_send_bbc)
    LinearLayout activitySendBbc;
    @Bind(R.id.tv_fbgg_title)
    TextView tvFbggTitle;
    private String uid;
    private String token;
    private String roomID;
    /**
     * Raw JSON from the launching Intent. Whether it is empty decides every mode-dependent branch,
     * and bbcBean is set only when it is not empty.
     */
    private String bbcData;
    private BBCBean bbcBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_bbc);
        ButterKnife.bind(this);
        uid = Utils.getValue(SendBBCActivity.this, "UID");
        token = Utils.getValue(SendBBCActivity.this, "TOKEN");
        roomID = Utils.getValue(SendBBCActivity.this, "roomID");
        Intent intent = getIntent();
        bbcData = intent.getStringExtra("BBCData");
        // TextUtils.isEmpty treats both null and "" as create mode, so the labels keep their
        // layout text.
        if (TextUtils.isEmpty(bbcData)) {
            Log.d("br1212", "发布公告");
        } else {
            bbcBean = new Gson().fromJson(bbcData, BBCBean.class);
            Log.d("br1212", "发布公告" + bbcBean.getMContent());
            String bbcText = bbcBean.getMContent();
            // In edit mode the cancel label becomes a delete action, the title changes, and the
            // stored content is put into the text box.
            tvBbcQx.setText("删除");
            tvFbggTitle.setText("编辑公告");
            evBbc.setText(bbcText);
        }

    }

    @OnClick({R.id.tv_bbc_qx, R.id.tv_bbc_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bbc_qx:
                // In create mode this label cancels by going back to BBCActivity. In edit mode it
                // deletes the notice by its ID, passing "1" as t.
                if (TextUtils.isEmpty(bbcData)) {
                    intent = new Intent(SendBBCActivity.this, BBCActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String bbcID = bbcBean.getID();
                    DelData(uid, token, bbcID, "1");
                }
                break;
            case R.id.tv_bbc_send:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows a toast instead of sending.
                String bbcText = evBbc.getText().toString().trim();
                if (!TextUtils.isEmpty(bbcText)) {
                    // Create sends roomID and content; edit also sends t "1" and the existing ID.
                    if (TextUtils.isEmpty(bbcData)) {
                        submitBBC(uid, token, roomID, bbcText);
                    } else {
                        String bbcID = bbcBean.getID();
                        // 编辑提交公告
                        editBBC(uid, token, roomID, bbcText, "1", bbcID);
                    }
                    Log.d("Br", "公布栏信息" + bbcText);
                } else {
                    Toast.makeText(SendBBCActivity.this, "请书写公告内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 删除公告
     */

    private void DelData(String uid, String Token, String objID, String t) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("objID", objID);
        options.put("t", t);
        // Unlike the edit and create calls, this subscriber shows a loading indicator in onStart
        // and hides it on both completion and error.
        Subscriber<DelDataResponse> subscriber = new Subscriber<DelDataResponse>() {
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
                Utils.onErrorToast(SendBBCActivity.this, e);
            }

            @Override
            public void onNext(DelDataResponse delDataResponse) {
                String delDataFlag = delDataResponse.getFlag();
                String delDataDesc = delDataResponse.getDesc();
                // Flag "0" returns to BBCActivity, and flag "2" clears the stored UID and opens
                // LoginActivity. Any other flag leaves the user on this screen. The response's
                // desc is shown as a toast in all three cases.
                if ("0".equals(delDataFlag)) {
                    intent = new Intent(SendBBCActivity.this, BBCActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(delDataFlag)) {
                    Utils.putValue(SendBBCActivity.this, "UID", "");
                    Intent intent = new Intent(SendBBCActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(SendBBCActivity.this, delDataDesc, Toast.LENGTH_SHORT).show();
            }
        };
        // The request is started here and results arrive later in the subscriber, so this method
        // returns before any response.
        HttpMethods.getInstance().DelData(subscriber, options);
    }

    /**
     * 编辑公告
     */

    private void editBBC(String uid, String Token, String roomID, String mContent, String t, String ID) {
        // Same parameters as submitBBC plus t and ID, sent through the same HttpMethods.submitBBC
        // call.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("mContent", mContent);
        options.put("t", t);
        options.put("ID", ID);
        Subscriber<SubmitBBCResponse> subscriber = new Subscriber<SubmitBBCResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a toast, and no loading indicator is shown for this request.
                Utils.onErrorToast(SendBBCActivity.this, e);
            }

            @Override
            public void onNext(SubmitBBCResponse submitBBCResponse) {
                String submitBBCFlag = submitBBCResponse.getFlag();
                String submitBBCDesc = submitBBCResponse.getDesc();
                // Same flag handling as the delete response: "0" goes back to BBCActivity, "2"
                // clears the UID and opens login, and desc is always shown as a toast.
                if ("0".equals(submitBBCFlag)) {
                    intent = new Intent(SendBBCActivity.this, BBCActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(submitBBCFlag)) {
                    Utils.putValue(SendBBCActivity.this, "UID", "");
                    Intent intent = new Intent(SendBBCActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(SendBBCActivity.this, submitBBCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().submitBBC(subscriber, options);
    }


    /**
     * 发布公告
     */

    private void submitBBC(String uid, String Token, String roomID, String mContent) {
        // The create request carries no ID or t, only user, token, room and content.
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("mContent", mContent);
        Subscriber<SubmitBBCResponse> subscriber = new Subscriber<SubmitBBCResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(SendBBCActivity.this, e);
            }

            @Override
            public void onNext(SubmitBBCResponse submitBBCResponse) {
                String submitBBCFlag = submitBBCResponse.getFlag();
                String submitBBCDesc = submitBBCResponse.getDesc();
                // The flag handling matches editBBC and DelData.
                if ("0".equals(submitBBCFlag)) {
                    intent = new Intent(SendBBCActivity.this, BBCActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(submitBBCFlag)) {
                    Utils.putValue(SendBBCActivity.this, "UID", "");
                    Intent intent = new Intent(SendBBCActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                Toast.makeText(SendBBCActivity.this, submitBBCDesc, Toast.LENGTH_SHORT).show();
            }
        };
        // Shares the request method with editBBC; only the options map differs.
        HttpMethods.getInstance().submitBBC(subscriber, options);
    }
}
