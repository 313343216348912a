/*
 * Hosts two tabs that fill the fl_wk container: WeiKeFragment, and UploadVideoFragment, which is
 * shown first only when the stored "WeiKeTag" is "UpLoad". The weiKeTAG field records which tab is
 * showing, so a click on that tab does nothing, while a click on the other one commits a new child
 * fragment in place of the old. A third row opens WeikeActivity for a record keyed by the current
 * time in seconds. Any activity result delivered here makes the host TeaClassroomActivity call
 * setWeiKeListFragment.
 */
package com.ld.xhbtea.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.TeaClassroomActivity;
import com.ld.xhbtea.activity.WeikeActivity;
import com.ld.xhbtea.response.GetRECVideosResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;

import java.util.List;

/**
 * 选择微课fragment
 */

public class WeiKeListFragment extends Fragment{
    @Bind(R.id.tv_xswk)//选择微课
    TextView tvXswk;
    @Bind(R.id.rl_xswk)//选择微课
    RelativeLayout rlXswk;
    @Bind(R.id.tv_xxwk)
    TextView tvXxwk;
    @Bind(R.id.rl_xxwk)
    RelativeLayout rlXxwk;
    @Bind(R.id.fl_wk)
    FrameLayout flWk;
    @Bind(R.id.rl_lz_weike)
    RelativeLayout rlLzWeike;
    private String t;
    private String token;
    private String uid;
    private WeiKeFragment weiKeFragment;
    private UploadVideoFragment uploadVideoFragment;
    private int mPage;
    private int num = 0;
    private int mPosition;
    private int weiKeTAG;
    private BaseDialog baseDialog;
    private PopupWindow changeTitlePopupWindow;
    private String videoTiTle;
    private String picUrl;
    private int p = 1;
    private String videoIDs;
    private String roomID;
    private Intent intent;
    private String videoUrl;
    private String weiKeTag;
    private List<GetRECVideosResponse.ListsBean> caseVideosList;
    private String uniqueId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_weike_list, container, false);
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        roomID = Utils.getValue(getActivity(),"roomID");
        t = Utils.getValue(getActivity(), "t");
        // Only the exact string "UpLoad" opens the upload tab; null or any other value falls
        // through to the WeiKeFragment tab.
        weiKeTag = Utils.getValue(getActivity(),"WeiKeTag");
        // With ADJUST_PAN, the window pans instead of resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //根据标记判断从哪进入
        if("UpLoad".equals(weiKeTag)){
            setUploadVideoFragment();
        }else{
            setWeiKeFragment();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        // Every result, whatever its request or result code, asks the host to rebuild this screen.
        // The cast means the host must be a TeaClassroomActivity, or a ClassCastException is
        // thrown.
        super.onActivityResult(requestCode, resultCode, data);
        ((TeaClassroomActivity) getActivity()).setWeiKeListFragment();
    }

    /**
     * Sets tab 1 as current, gives the first row the highlight colours and the second row the
     * plain ones, then commits a fresh WeiKeFragment into fl_wk through the child fragment
     * manager.
     */
    private void setWeiKeFragment() {
        weiKeTAG = 1;
        rlXswk.setBackgroundColor(0xff0284ff);
        tvXswk.setTextColor(Color.parseColor("#ffffff"));
        rlXxwk.setBackgroundColor(0xffffffff);
        tvXxwk.setTextColor(Color.parseColor("#8296a8"));
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        weiKeFragment = new WeiKeFragment();
        transaction.replace(R.id.fl_wk, weiKeFragment);
        transaction.commit();
    }

    /**
     * Does the same as setWeiKeFragment for tab 2: the colours are swapped and a fresh
     * UploadVideoFragment replaces the child in fl_wk.
     */
    private void setUploadVideoFragment() {
        weiKeTAG = 2;
        rlXswk.setBackgroundColor(0xffffffff);
        tvXswk.setTextColor(Color.parseColor("#8296a8"));
        rlXxwk.setBackgroundColor(0xff0284ff);
        tvXxwk.setTextColor(Color.parseColor("#ffffff"));
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        uploadVideoFragment = new UploadVideoFragment();
        transaction.replace(R.id.fl_wk, uploadVideoFragment);
        transaction.commit();
    }

    /**
     * The weiKeTAG checks stop a tap on the tab already shown from rebuilding its fragment.
     */
    @OnClick({R.id.rl_xswk, R.id.rl_xxwk, R.id.rl_lz_weike})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xswk:
                if(weiKeTAG!=1){
                    setWeiKeFragment();
                }
                break;
            case R.id.rl_xxwk:
                if(weiKeTAG!=2){
                    setUploadVideoFragment();
                }
                break;
            case R.id.rl_lz_weike:
                // Without access, the toast shows and break leaves the switch, so nothing is
                // opened and the tab stays as it is.
                if(!WBBoolean.getAccess()){
                    Toast.makeText(getActivity(),"无法通过验证，请重新登录账号！",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The id is the time in whole seconds, so 5,999 ms gives 5. Two taps in the same
                // second give the same id, and App's stored record for that id is reused if one
                // exists.
                long UniqueId = System.currentTimeMillis()/1000;
                WeikeMo weikeMo = App.getWeikeMoById(UniqueId);
                // A new record gets the 16:9 landscape paper type and the id just computed.
                if(weikeMo == null) {
                    weikeMo = new WeikeMo();
                    weikeMo.paper_type = PaperType.LANDSCAPE_16_9.value();
                    weikeMo.id = UniqueId;
                }
                Utils.putValue(getActivity(),"UniqueId",""+UniqueId);
                Log.d("br","进入白板ID"+UniqueId);
                WeikeActivity.startWeikeForResult(getActivity(), weikeMo);
                // This runs even when tab 1 is already shown, so its child fragment is always
                // rebuilt after the launch.
                setWeiKeFragment();
                break;
        }
    }
}
