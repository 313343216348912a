/*
 * Checks the two fields locally, then posts account and pwd to the login call of HttpMethods. On a
 * "0" flag, the reply's UID, token and t are saved through Utils.putValue before the classroom
 * screen starts and this one closes. Any other flag only shows the reply's desc. The loading
 * overlay is raised in onStart and lowered on completion or error.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.Login0Response;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Logs in with account (display ID or phone) and password. Success stores "UID", "TOKEN" and "t",
 * which the other screens read, and opens TeaClassroomActivity. The screens that open this one
 * finish themselves, so back also goes to TeaClassroomActivity.
 */
public class LoginActivity extends MyActivity implements View.OnClickListener {

    private EditText etAccount;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = (EditText) findViewById(R.id.et_login_account);
        etPwd = (EditText) findViewById(R.id.et_login_pwd);
        findViewById(R.id.ll_login_back).setOnClickListener(this);
        findViewById(R.id.bt_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_back:
                // Back starts the classroom screen itself instead of only finishing, because the
                // screens that open this one are already gone.
                startActivity(new Intent(this, TeaClassroomActivity.class));
                finish();
                break;
            case R.id.bt_login:
                // Both fields are trimmed, so a password made only of spaces counts as empty.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The account is checked first. With both fields empty, only the account toast
                // shows and no request is sent.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    login(account, pwd);
                }
                break;
        }
    }

    private void login(String account, String pwd) {
        Map<String, String> options = new HashMap<>();
        options.put("account", account);
        options.put("pwd", pwd);
        Subscriber<Login0Response> subscriber = new Subscriber<Login0Response>() {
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
                Utils.onErrorToast(LoginActivity.this, e);
            }

            @Override
            public void onNext(Login0Response login0Response) {
                if ("0".equals(login0Response.getFlag())) {
                    // All three values are written before the next screen starts, so that screen
                    // reads the new session.
                    Utils.putValue(LoginActivity.this, "UID", login0Response.getUID());
                    Utils.putValue(LoginActivity.this, "TOKEN", login0Response.getToken());
                    Utils.putValue(LoginActivity.this, "t", login0Response.getT());
                    startActivity(new Intent(LoginActivity.this, TeaClassroomActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, login0Response.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().login(subscriber, options);
    }
}
