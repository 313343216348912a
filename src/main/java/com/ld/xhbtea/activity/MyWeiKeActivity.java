/*
 * Runs a two-tab screen that swaps either a WeiKeFragment or an UploadVideoFragment into the
 * fl_my_wk container, and launches WeikeActivity from tv_weike. onCreate picks the first tab from
 * the stored "WeiKeTag" value. The tab handlers switch only when the other tab is showing, which
 * weiKeTAG tracks. While the activity lives, the stored "ISMyWeiKe" value holds "MyWeiKe", and
 * onDestroy clears it. Activity results are passed to the latest WeiKeFragment.
 */
package com.ld.xhbtea.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.ld.xhbtea.utils.Utils;

public class MyWeiKeActivity extends MyActivity {

    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.rl_weike_back)
    RelativeLayout rlWeikeBack;
    @Bind(R.id.tv_xswk)
    TextView tvXswk;
    @Bind(R.id.v_xswk)
    View vXswk;
    @Bind(R.id.rl_xswk)
    RelativeLayout rlXswk;
    @Bind(R.id.tv_bdwk)
    TextView tvBdwk;
    @Bind(R.id.v_bdwk)
    View vBdwk;
    @Bind(R.id.rl_bdwk)
    RelativeLayout rlBdwk;
    @Bind(R.id.fl_my_wk)
    FrameLayout flMyWk;
    @Bind(R.id.tv_weike)
    TextView tvWeike;
    @Bind(R.id.activity_my_weike)
    LinearLayout activityMyWeike;
    /**
     * Holds the last WeiKeFragment created. It is not cleared when the upload tab is shown, so
     * activity results still reach it.
     */
    private WeiKeFragment weiKeFragment;
    private UploadVideoFragment uploadVideoFragment;
    // 当前显示的标签页：1 微课，2 上传视频
    private int weiKeTAG;
    /**
     * Read once in onCreate. Only the exact string "UpLoad" opens the upload tab, and null or any
     * other value opens the first tab.
     */
    private String weiKeTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wei_ke);
        ButterKnife.bind(this);
        // Marks the screen as open in shared storage before any fragment is created. onDestroy
        // resets the value to an empty string.
        Utils.putValue(MyWeiKeActivity.this, "ISMyWeiKe", "MyWeiKe");
        weiKeTag = Utils.getValue(MyWeiKeActivity.this, "WeiKeTag");
        if ("UpLoad".equals(weiKeTag)) {
            setUploadVideoFragment();
        } else {
            setWeiKeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.putValue(MyWeiKeActivity.this, "ISMyWeiKe", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This stays null until the first tab has been shown once, for example when the activity
        // opened on the upload tab and never switched.
        if (weiKeFragment != null) {
            weiKeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setWeiKeFragment() {
        // Highlights the first tab's label and underline and hides the other underline. It then
        // replaces the container with a new fragment instance on every call, so earlier fragment
        // state is dropped.
        weiKeTAG = 1;
        tvXswk.setTextColor(Color.parseColor("#ff0284ff"));
        tvBdwk.setTextColor(Color.parseColor("#ff1a2d44"));
        vXswk.setVisibility(View.VISIBLE);
        vBdwk.setVisibility(View.GONE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        weiKeFragment = new WeiKeFragment();
        transaction.replace(R.id.fl_my_wk, weiKeFragment);
        transaction.commit();
    }

    private void setUploadVideoFragment() {
        // Mirrors setWeiKeFragment for the upload tab: the colors and underlines are swapped and
        // weiKeTAG becomes 2.
        weiKeTAG = 2;
        tvXswk.setTextColor(Color.parseColor("#ff1a2d44"));
        tvBdwk.setTextColor(Color.parseColor("#ff0284ff"));
        vXswk.setVisibility(View.GONE);
        vBdwk.setVisibility(View.VISIBLE);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        uploadVideoFragment = new UploadVideoFragment();
        transaction.replace(R.id.fl_my_wk, uploadVideoFragment);
        transaction.commit();
    }

    @OnClick({R.id.rl_weike_back, R.id.rl_xswk, R.id.tv_weike, R.id.rl_bdwk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xswk:
                // Skips the replace when tab 1 is already showing, so repeated taps do not
                // recreate the fragment.
                if (weiKeTAG != 1) {
                    Utils.putValue(MyWeiKeActivity.this, "ISMyWeiKe", "MyWeiKe");
                    setWeiKeFragment();
                }
                break;
            case R.id.tv_weike:
                // Stops here with a toast when the whiteboard SDK access check fails.
                if (!WBBoolean.getAccess()) {
                    Toast.makeText(MyWeiKeActivity.this, "无法通过验证，请重新登录账号！",
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // 生成白板ID
                long UniqueId = System.currentTimeMillis() / 1000;
                // 跳转白板前,获取白板
                WeikeMo weikeMo = App.getWeikeMoById(UniqueId);
                // The id is the current time in whole seconds, so 1234567890 ms gives 1234567. An
                // existing record with that id is reused; otherwise a new one is built with 16:9
                // landscape paper, and the id is then saved as a string under "UniqueId".
                if (weikeMo == null) {
                    weikeMo = new WeikeMo();
                    weikeMo.paper_type = PaperType.LANDSCAPE_16_9.value();
                    weikeMo.id = UniqueId;
                }
                // 对生成的白板ID进行本地保存
                Utils.putValue(MyWeiKeActivity.this, "UniqueId", "" + UniqueId);
                Log.d("br", "进入白板ID" + UniqueId);
                // Started for a result, which returns through onActivityResult. The first tab is
                // then rebuilt even if it was already showing.
                WeikeActivity.startWeikeForResult(this, weikeMo);
                setWeiKeFragment();
                break;
            case R.id.rl_weike_back:
                // Leaves by setting "FragmentTag" to "Mine", opening TeaClassroomActivity and
                // finishing this screen, so onDestroy clears the "ISMyWeiKe" value.
                Utils.putValue(MyWeiKeActivity.this, "FragmentTag", "Mine");
                Intent intent = new Intent(MyWeiKeActivity.this, TeaClassroomActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_bdwk:
                // Same guard as the first tab, using the value 2.
                if (weiKeTAG != 2) {
                    Utils.putValue(MyWeiKeActivity.this, "ISMyWeiKe", "MyWeiKe");
                    setUploadVideoFragment();
                }
                break;
            default:
                break;
        }
    }
}
