/*
 * Inflates the queue tab's layout, binds it and reads the stored UID, TOKEN, roomID and t values
 * into fields; TalkFragment places it in its fl_talk container.
 */
package com.ld.xhbtea.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.utils.Utils;

public class TalkingFragment extends BaseFragment {


    private String uid;
    private String token;
    private String roomID;
    private String t;

    /**
     * The stored values are read on each view creation, so a change to them shows only once the
     * view is recreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_talking,container,false);
        ButterKnife.bind(this,view);
        uid=Utils.getValue(getActivity(),"UID");
        token=Utils.getValue(getActivity(),"TOKEN");
        roomID=Utils.getValue(getActivity(),"roomID");
        t=Utils.getValue(getActivity(),"t");
        return view;
    }

}
