/*
 * Binds the profile screen's views into UserInfoActivity's fields and wires its tappable rows to
 * the activity's onClick. bind looks up each view by id on the given source, casts it to the
 * field's declared type and assigns it. unbind sets the same twelve fields back to null so the
 * activity no longer holds its views.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by UserInfoActivity because the binder writes that class's package-visible fields
 * directly.
 */
public class UserInfoActivity$$ViewBinder<T extends com.ld.xhbtea.activity.UserInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated layout; the quoted text
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
        view = finder.findRequiredView(source, R.id.iv_back4, "field 'ivBack4'");
        target.ivBack4 = finder.castView(view, R.id.iv_back4, "field 'ivBack4'");
        view = finder.findRequiredView(source, R.id.rl_qa_back, "field 'rlQaBack' and method 'onClick'");
        target.rlQaBack = finder.castView(view, R.id.rl_qa_back, "field 'rlQaBack'");
        // DebouncingOnClickListener drops repeat taps arriving before the previous one is handled,
        // then forwards to target.onClick, which switches on the view id; the three listeners
        // below work the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user_tx, "field 'ivUserTx'");
        target.ivUserTx = finder.castView(view, R.id.iv_user_tx, "field 'ivUserTx'");
        view = finder.findRequiredView(source, R.id.rl_user_tx, "field 'rlUserTx' and method 'onClick'");
        target.rlUserTx = finder.castView(view, R.id.rl_user_tx, "field 'rlUserTx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.rl_user_id, "field 'rlUserId' and method 'onClick'");
        target.rlUserId = finder.castView(view, R.id.rl_user_id, "field 'rlUserId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'onClick'");
        target.rlUserName = finder.castView(view, R.id.rl_user_name, "field 'rlUserName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_data, "field 'tvUserData'");
        target.tvUserData = finder.castView(view, R.id.tv_user_data, "field 'tvUserData'");
        // rlUserData is bound as a field only, so tapping that row has no handler.
        view = finder.findRequiredView(source, R.id.rl_user_data, "field 'rlUserData'");
        target.rlUserData = finder.castView(view, R.id.rl_user_data, "field 'rlUserData'");
        // The root layout is bound as well and is the popup anchor the activity uses.
        view = finder.findRequiredView(source, R.id.activity_user_info, "field 'activityUserInfo'");
        target.activityUserInfo = finder.castView(view, R.id.activity_user_info, "field 'activityUserInfo'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; listeners already attached stay on the views themselves.
        target.tvUserInfo = null;
        target.ivBack4 = null;
        target.rlQaBack = null;
        target.ivUserTx = null;
        target.rlUserTx = null;
        target.tvUserId = null;
        target.rlUserId = null;
        target.tvUserName = null;
        target.rlUserName = null;
        target.tvUserData = null;
        target.rlUserData = null;
        target.activityUserInfo = null;
    }
}
