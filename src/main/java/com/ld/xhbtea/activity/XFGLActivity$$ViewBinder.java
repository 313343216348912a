/*
 * Binds the views of an XFGLActivity layout to the activity's fields and wires up click handling.
 * bind looks up each required id in source through the finder, casts it to the field's type and
 * stores it on target. The two plain View fields are assigned without a cast. The three row
 * layouts also get a DebouncingOnClickListener that forwards to target.onClick, where the activity
 * switches on the clicked id. unbind nulls every field that bind set, so the views can be released
 * once the activity is done with them.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class XFGLActivity$$ViewBinder<T extends XFGLActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the quoted description when the id is absent
     * from source, so every listed id must exist in the layout the activity inflates.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
        target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
        view = finder.findRequiredView(source, R.id.rl_xfgl_back, "field 'rlXfglBack' and method 'onClick'");
        target.rlXfglBack = finder.castView(view, R.id.rl_xfgl_back, "field 'rlXfglBack'");
        // The debouncing listener ignores a further click that arrives before it re-enables itself
        // on the main thread, so rapid taps do not finish the activity or swap fragments twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xfzj, "field 'tvXfzj'");
        target.tvXfzj = finder.castView(view, R.id.tv_xfzj, "field 'tvXfzj'");
        view = finder.findRequiredView(source, R.id.v_xfzj, "field 'vXfzj'");
        // vXfzj is declared as a plain View, so the found view is stored without castView.
        target.vXfzj = view;
        view = finder.findRequiredView(source, R.id.rl_xfzj, "field 'rlXfzj' and method 'onClick'");
        target.rlXfzj = finder.castView(view, R.id.rl_xfzj, "field 'rlXfzj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xfkj, "field 'tvXfkj'");
        target.tvXfkj = finder.castView(view, R.id.tv_xfkj, "field 'tvXfkj'");
        view = finder.findRequiredView(source, R.id.v_xfkj, "field 'vXfkj'");
        target.vXfkj = view;
        view = finder.findRequiredView(source, R.id.rl_xfkj, "field 'rlXfkj' and method 'onClick'");
        target.rlXfkj = finder.castView(view, R.id.rl_xfkj, "field 'rlXfkj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = finder.findRequiredView(source, R.id.fl_xfgl, "field 'flXfgl'");
        target.flXfgl = finder.castView(view, R.id.fl_xfgl, "field 'flXfgl'");
        view = finder.findRequiredView(source, R.id.activity_xfgl, "field 'activityXfgl'");
        target.activityXfgl = finder.castView(view, R.id.activity_xfgl, "field 'activityXfgl'");
        view = finder.findRequiredView(source, R.id.tv_xf_num, "field 'tvXfNum'");
        target.tvXfNum = finder.castView(view, R.id.tv_xf_num, "field 'tvXfNum'");
    }

    /**
     * Clears the same eleven fields that bind assigned; the click listeners set on the views are
     * not removed here.
     */
    @Override public void unbind(T target) {
        target.ivBack1 = null;
        target.rlXfglBack = null;
        target.tvXfzj = null;
        target.vXfzj = null;
        target.rlXfzj = null;
        target.tvXfkj = null;
        target.vXfkj = null;
        target.rlXfkj = null;
        target.flXfgl = null;
        target.activityXfgl = null;
        target.tvXfNum = null;
    }
}
