/*
 * Hosts a two-tab screen whose content area fl_classroom_weike shows one fragment at a time: the
 * first tab shows a WeiKeFragment, the second an UploadVideoFragment, and setWeiKeListFragment can
 * swap in a list. onCreate reads values saved through Utils and opens the second tab only when
 * WeiKeTag is "UpLoad". weiKeTAG records the tab last opened, so onViewClicked can ignore taps on
 * the tab already shown. The fourth row checks WBBoolean, prepares a WeikeMo keyed by the current
 * second and starts WeikeActivity, and results that come back are handed to the current
 * WeiKeFragment.
 */
package com.ld.xhbtea.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abcpen.livemeeting.sdk.wbrecord.mo.WeikeMo;
import com.abcpen.livemeeting.sdk.wbrecord.viewutil.WBBoolean;
import com.abcpen.sdk.utils.PaperType;
import com.ld.xhbtea.App;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.fragment.UploadVideoFragment;
import com.ld.xhbtea.fragment.WeiKeFragment;
import com.ld.xhbtea.fragment.WeiKeListFragment;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.SmtVDForSharedResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ClassroomWeiKeActivity extends MyActivity {


    @Bind(R.id.tv_xswk)
    TextView tvXswk;
    @Bind(R.id.rl_xswk)
    RelativeLayout rlXswk;
    @Bind(R.id.tv_xxwk)
    TextView tvXxwk;
    @Bind(R.id.rl_xxwk)
    RelativeLayout rlXxwk;
    @Bind(R.id.rl_lz_weike)
    RelativeLayout rlLzWeike;
    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_kthg_back)
    RelativeLayout rlKthgBack;
    @Bind(R.id.fl_classroom_weike)
    FrameLayout flClassroomWeike;
    @Bind(R.id.activity_classroom_wei_ke)
    LinearLayout activityClassroomWeiKe;
    private WeiKeFragment weiKeFragment;
    private UploadVideoFragment uploadVideoFragment;
    private WeiKeListFragment weiKeListFragment;
    /**
     * 1 after setWeiKeFragment, 2 after setUploadVideoFragment, 0 before either has run;
     * setWeiKeListFragment leaves it unchanged.
     */
    private int weiKeTAG;
    private String weiKeTag;
    private String uid;
    private String token;
    private String roomID;
    private String t;
    private String shareVideoID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_wei_ke);
        ButterKnife.bind(this);
        // Overwrites ISMyWeiKe with an empty string on every creation, so a value written on an
        // earlier visit does not carry over.
        Utils.putValue(ClassroomWeiKeActivity.this, "ISMyWeiKe", "");
        uid = Utils.getValue(ClassroomWeiKeActivity.this, "UID");
        token = Utils.getValue(ClassroomWeiKeActivity.this, "TOKEN");
        shareVideoID = Utils.getValue(ClassroomWeiKeActivity.this, "ShareVideoID");
        roomID = Utils.getValue(ClassroomWeiKeActivity.this, "roomID");
        t = Utils.getValue(ClassroomWeiKeActivity.this, "t");
        weiKeTag = Utils.getValue(ClassroomWeiKeActivity.this, "WeiKeTag");

        // With ADJUST_PAN the window is shifted, not resized, when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The literal is the receiver, so a missing WeiKeTag (null) falls to the else branch and
        // shows the first tab.
        if ("UpLoad".equals(weiKeTag)) {
            setUploadVideoFragment();
        } else {
            setWeiKeFragment();

        }
    }

    /**
     * Selects the first tab: it highlights that row in opaque blue, greys the other row, and
     * replaces the content area with a new WeiKeFragment. Because each call assigns the fresh
     * instance it commits, weiKeFragment always points at the one that onActivityResult should
     * reach.
     */
    private void setWeiKeFragment() {
        weiKeTAG = 1;
        rlXswk.setBackgroundColor(0xff0284ff);
        tvXswk.setTextColor(Color.parseColor("#ffffff"));
        rlXxwk.setBackgroundColor(Color.WHITE);
        tvXxwk.setTextColor(Color.parseColor("#8296a8"));
        FragmentManager fm = getFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        weiKeFragment = new WeiKeFragment();
        // 使用当前Fragment的布局替代id的控件
        transaction.replace(R.id.fl_classroom_weike, weiKeFragment);
        transaction.commit();
    }

    /**
     * Mirror of setWeiKeFragment for the second tab, with the colors swapped and a new
     * UploadVideoFragment on each call.
     */
    private void setUploadVideoFragment() {
        weiKeTAG = 2;
        rlXswk.setBackgroundColor(Color.WHITE);
        tvXswk.setTextColor(Color.parseColor("#8296a8"));
        rlXxwk.setBackgroundColor(0xff0284ff);
        tvXxwk.setTextColor(Color.parseColor("#ffffff"));
        FragmentManager fm = getFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        uploadVideoFragment = new UploadVideoFragment();
        // 使用当前Fragment的布局替代id的控件
        transaction.replace(R.id.fl_classroom_weike, uploadVideoFragment);
        transaction.commit();
    }

    /**
     * Public so other code can show the list. Unlike the tab methods, it reuses one cached
     * WeiKeListFragment and changes neither the tab colors nor weiKeTAG.
     */
    public void setWeiKeListFragment() {
        FragmentManager fm = getFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        if (weiKeListFragment == null)
            weiKeListFragment = new WeiKeListFragment();
        // 使用当前Fragment的布局替代id的控件
        transaction.replace(R.id.fl_classroom_weike, weiKeListFragment);
        transaction.commit();
    }

    /**
     * Only WeiKeFragment is told about results; the upload and list fragments do not receive them,
     * and nothing is forwarded before the first tab has been shown once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiKeFragment != null)
            weiKeFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void smtVDForShared(String uid, String Token, String t, String recID) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        options.put("recID", recID);
        Subscriber<SmtVDForSharedResponse> subscriber = new Subscriber<SmtVDForSharedResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SmtVDForSharedResponse smtVDForSharedResponse) {
                String smtVDForSharedFlag = smtVDForSharedResponse.getFlag();
                if ("0".equals(smtVDForSharedFlag)) {
                    Log.d("02222220","微信分享成功啦啦啦啦啦啦啦啦绿11111111"
                    );
                }
            }
        };
        HttpMethods.getInstance().smtVDForShared(subscriber, options);
    }

    @OnClick({R.id.rl_kthg_back, R.id.rl_xswk, R.id.rl_xxwk, R.id.rl_lz_weike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_kthg_back:
                // Goes to JSXQActivity and finishes this screen, so pressing back there does not
                // return here.
                Intent intent = new Intent(ClassroomWeiKeActivity.this, JSXQActivity.class);
                startActivity(intent);
                finish();
                break;
            // Tapping the tab already marked by weiKeTAG does nothing, so its fragment is not
            // replaced and keeps its state.
            case R.id.rl_xswk:
                if (weiKeTAG != 1)
                    setWeiKeFragment();
                break;
            case R.id.rl_xxwk:
                if (weiKeTAG != 2)
                    setUploadVideoFragment();
                break;
            case R.id.rl_lz_weike:
                //未通过验证时，不让其进入画板页面
                if (WBBoolean.getAccess() == false) {
                    Toast.makeText(ClassroomWeiKeActivity.this, "无法通过验证，请重新登录账号！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Seconds since the epoch serve as the record id, e.g. 12345678 ms gives 12345.
                // Two taps within the same second get the same id, and then any WeikeMo that App
                // already holds for that id is reused instead of a new one being built.
                long UniqueId = System.currentTimeMillis() / 1000L;
                WeikeMo weikeMo = App.getWeikeMoById(UniqueId);
                if (weikeMo == null) {
                    weikeMo = new WeikeMo();
                    // 这里设置纸张的类型和创建时间（时间即UniqueId）
                    weikeMo.paper_type = PaperType.LANDSCAPE_16_9.value();
                    weikeMo.id = UniqueId;
                }
                // Saved under UniqueId as a decimal string, e.g. "12345".
                Utils.putValue(ClassroomWeiKeActivity.this, "UniqueId", UniqueId + "");
                Log.d("br", "进入白板ID" + UniqueId);

                WeikeActivity.startWeikeForResult(ClassroomWeiKeActivity.this, weikeMo);
                // Switches to the first tab even if it was already open, so a new WeiKeFragment is
                // in place to receive WeikeActivity's result through onActivityResult.
                setWeiKeFragment();
                break;
        }
    }
}
