/*
 * Attaches XSBTDActivity's views to its fields and routes its two clickable views to
 * onViewClicked. bind finds each required id in source, casts it to the field type and stores it
 * on target. rl_friend_message_back and bt_fxx also get a DebouncingOnClickListener that forwards
 * the clicked view, so the activity can switch on its id. unbind sets all seven fields back to
 * null.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XSBTDActivity$$ViewBinder<T extends XSBTDActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView throw with the quoted field description, so the inflated
     * layout must contain all seven ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
        target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
        view = finder.findRequiredView(source, R.id.rl_friend_message_back, "field 'rlFriendMessageBack' and method 'onViewClicked'");
        target.rlFriendMessageBack = finder.castView(view, R.id.rl_friend_message_back, "field 'rlFriendMessageBack'");
        // Debouncing ignores a second click that arrives before the listener re-enables itself, so
        // a double tap does not start XSBTDLTActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.iv_friend_tx, "field 'ivFriendTx'");
        target.ivFriendTx = finder.castView(view, R.id.iv_friend_tx, "field 'ivFriendTx'");
        view = finder.findRequiredView(source, R.id.tv_friend_name, "field 'tvFriendName'");
        target.tvFriendName = finder.castView(view, R.id.tv_friend_name, "field 'tvFriendName'");
        view = finder.findRequiredView(source, R.id.tv_friend_bz, "field 'tvFriendBz'");
        target.tvFriendBz = finder.castView(view, R.id.tv_friend_bz, "field 'tvFriendBz'");
        view = finder.findRequiredView(source, R.id.bt_fxx, "field 'btFxx' and method 'onViewClicked'");
        target.btFxx = finder.castView(view, R.id.bt_fxx, "field 'btFxx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.activity_xsbtd, "field 'activityXsbtd'");
        target.activityXsbtd = finder.castView(view, R.id.activity_xsbtd, "field 'activityXsbtd'");
    }

    /**
     * Nulls exactly the fields that bind set; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.ivBack1 = null;
        target.rlFriendMessageBack = null;
        target.ivFriendTx = null;
        target.tvFriendName = null;
        target.tvFriendBz = null;
        target.btFxx = null;
        target.activityXsbtd = null;
    }
}
