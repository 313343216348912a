/*
 * Lets a logged-in user attach a phone number and password to their account. The user first asks
 * for a verification code for the entered phone, then submits phone, code and password together
 * with the uid and token read from stored values in onCreate. Both requests go through HttpMethods
 * with an RxJava Subscriber whose onNext reads a flag and a desc; flag "2" from either clears the
 * stored UID and opens LoginActivity. The countdown on the get-code label starts when a code is
 * requested and is cancelled and finished early on error or flag "1", and cancelled in onDestroy.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.BandingACResponse;
import com.ld.xhbtea.response.GetVerifyCodeResponse;
import com.ld.xhbtea.utils.MyCountDownTimer;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 账号绑定界面
 */

public class BindingPhoneActivity extends MyActivity {

    @Bind(R.id.iv_bindingphone_back)
    ImageView ivBindingphoneBack;
    @Bind(R.id.rl_bindingphone_back)
    RelativeLayout rlBindingphoneBack;
    @Bind(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @Bind(R.id.et_binding_phone)
    EditText etBindingPhone;
    @Bind(R.id.v_phone)
    View vPhone;
    @Bind(R.id.et_binding_password)
    EditText etBindingPassword;
    @Bind(R.id.v_pw)
    View vPw;
    @Bind(R.id.et_binding_code)
    EditText etBindingCode;
    @Bind(R.id.v_code)
    View vCode;
    @Bind(R.id.tv_binding_get_code)
    TextView tvBindingGetCode;
    @Bind(R.id.v_get_code)
    View vGetCode;
    @Bind(R.id.bt_binding_qr)
    Button btBindingQr;
    @Bind(R.id.activity_binding_phone)
    RelativeLayout activityBindingPhone;


    /**
     * Read once in onCreate; sent only with the bind request, never with the code request.
     */
    private String uid;
    private String token;
    /**
     * Set only after a successful bind, to open the classroom screen.
     */
    private Intent intent;
    private MyCountDownTimer myCountDownTimer;//定义一个计时器对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // Binding has to happen before the timer and the bold text below, since both use bound
        // views.
        ButterKnife.bind(this);

        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");

        //创建计时器类的对象
        //参数1是上文定义的TextView对象
        //参数2是倒计时总时间
        //参数3是倒计时的遍历时间
        myCountDownTimer = new MyCountDownTimer(tvBindingGetCode, 1 * 60 * 1000L, 1 * 1000L);

        tvBindPhone.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running once the activity is destroyed.
        myCountDownTimer.cancel();
    }


    @OnClick({R.id.iv_bindingphone_back, R.id.tv_binding_get_code, R.id.bt_binding_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back opens TeaClassroomActivity directly and finishes this screen, rather than just
            // returning to the previous one.
            case R.id.iv_bindingphone_back:
                Intent backIntent = new Intent(this, TeaClassroomActivity.class);
                startActivity(backIntent);
                finish();
                break;
            case R.id.tv_binding_get_code:
                String phone = etBindingPhone.getText().toString().trim();
                // isEmpty is checked first, so isMobileNO never sees an empty string. Either
                // failure only shows a toast and leaves the timer idle.
                if (TextUtils.isEmpty(phone) || !Utils.isMobileNO(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("手机号码", phone);
                    getVerifyCode(phone);
                    // The countdown starts as soon as the request is issued, without waiting for a
                    // reply.
                    myCountDownTimer.start();//开始计时
                }
                break;
            case R.id.bt_binding_qr:
                String getPhoneNum = etBindingPhone.getText().toString().trim();
                String getVcode = etBindingCode.getText().toString().trim();
                String getPwd = etBindingPassword.getText().toString().trim();

                //手机号规则限定
                if (TextUtils.isEmpty(getPhoneNum) || !Utils.isMobileNO(getPhoneNum)) {
                    Toast.makeText(this, "请输入正确手机号码!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(getVcode)) {
                    Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(getPwd)) {
                    Toast.makeText(this, "请设置密码!", Toast.LENGTH_SHORT).show();
                } else if (getPwd.toCharArray().length < 6) {
                    Toast.makeText(this, "密码至少为6位!", Toast.LENGTH_SHORT).show();
                } else {
                    // The first argument is always "0" from this screen; uid and token are the
                    // fields loaded in onCreate.
                    bandingAC("0", uid, token, getPhoneNum, getVcode, getPwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void getVerifyCode(String phone) {
        //设置基本参数
        Map<String, String> options = new HashMap<>();
        // Only the phone is sent; the code request carries no uid or token.
        options.put("phone", phone);

        // A failed request is told and ends the countdown, as a refused one does, so the code can
        // be asked for again.
        Subscriber<GetVerifyCodeResponse> subscriber = new Subscriber<GetVerifyCodeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(BindingPhoneActivity.this, e);
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
            }

            @Override
            public void onNext(GetVerifyCodeResponse getVerifyCodeResponse) {
                // The desc is shown for every reply, whatever the flag. Flags other than "1" and
                // "2" leave the countdown running.
                String verifyCodeFlag = getVerifyCodeResponse.getFlag();
                String verifyCodeDesc = getVerifyCodeResponse.getDesc();
                if ("1".equals(verifyCodeFlag)) {
                    //如果倒计时没有结束直接结束掉倒计时，并回调倒计时结束后的方法
                    myCountDownTimer.cancel();
                    myCountDownTimer.onFinish();
                } else if ("2".equals(verifyCodeFlag)) {
                    // Flag "2" blanks the stored UID and replaces this screen with LoginActivity.
                    Utils.putValue(BindingPhoneActivity.this, "UID", "");
                    Intent loginIntent = new Intent(BindingPhoneActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
                Toast.makeText(BindingPhoneActivity.this, verifyCodeDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().getVerifyCode(subscriber, options);
    }

    /**
     * 绑定微课账号信息接口
     *
     * @param t      类型
     * @param uid    用户ID
     * @param Token  用户登录唯一标识
     * @param phone  手机号
     * @param vCode  验证码
     * @param pwd    设置的密码
     */
    private void bandingAC(String t, String uid, String Token, String phone, String vCode, final String pwd) {
        //设置基本参数
        Map<String, String> options = new HashMap<>();
        // Keys go out exactly as written, including the capitalised "Token".
        options.put("t", t);
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("phone", phone);
        options.put("vCode", vCode);
        options.put("pwd", pwd);

        Subscriber<BandingACResponse> subscriber = new Subscriber<BandingACResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed bind only shows the error; the entered fields stay filled, so the user
                // can submit again.
                Utils.onErrorToast(BindingPhoneActivity.this, e);
            }

            @Override
            public void onNext(BandingACResponse bandingACResponse) {
                String bandingACFlag = bandingACResponse.getFlag();
                String bandingACDesc = bandingACResponse.getDesc();
                // Flag "0" is the only case that moves on to TeaClassroomActivity. Any flag other
                // than "0" or "2" keeps the user here with the desc toast.
                if ("0".equals(bandingACFlag)) {
                    intent = new Intent(BindingPhoneActivity.this, TeaClassroomActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(bandingACFlag)) {
                    Utils.putValue(BindingPhoneActivity.this, "UID", "");
                    Intent loginIntent = new Intent(BindingPhoneActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
                Toast.makeText(BindingPhoneActivity.this, bandingACDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().bandingAC(subscriber, options);
    }

}
