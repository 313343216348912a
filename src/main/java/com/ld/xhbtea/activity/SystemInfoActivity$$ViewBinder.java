/*
 * Binds the five views of SystemInfoActivity's layout to its fields and wires taps on the back row
 * to the activity's onClick. unbind clears the same five fields. bind has to run after the layout
 * is set, because each lookup is required and throws when its id is absent instead of leaving a
 * field null.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SystemInfoActivity$$ViewBinder<T extends SystemInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_systeminfo_back, "field 'rlSysteminfoBack' and method 'onClick'");
    target.rlSysteminfoBack = finder.castView(view, R.id.rl_systeminfo_back, "field 'rlSysteminfoBack'");
    // The debouncing listener ignores a second tap made before the first one is handled, so a
    // burst of taps on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.activity_system_info, "field 'activitySystemInfo'");
    target.activitySystemInfo = finder.castView(view, R.id.activity_system_info, "field 'activitySystemInfo'");
    view = finder.findRequiredView(source, R.id.iv_zwxx, "field 'ivZwxx'");
    target.ivZwxx = finder.castView(view, R.id.iv_zwxx, "field 'ivZwxx'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding; the
   * click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlSysteminfoBack = null;
    target.ycl = null;
    target.activitySystemInfo = null;
    target.ivZwxx = null;
  }
}
