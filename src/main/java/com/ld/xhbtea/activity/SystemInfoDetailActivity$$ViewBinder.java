/*
 * Binds the four views of SystemInfoDetailActivity's layout to its fields and routes taps on the
 * back row to onClick; unbind nulls the same four fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class SystemInfoDetailActivity$$ViewBinder<T extends SystemInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    // The back row is both stored in a field and given the listener. The listener goes on the view
    // from this lookup, so it is set before view is reassigned for the next id.
    view = finder.findRequiredView(source, R.id.rl_systeminfo_back, "field 'rlSysteminfoBack' and method 'onClick'");
    target.rlSysteminfoBack = finder.castView(view, R.id.rl_systeminfo_back, "field 'rlSysteminfoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The web view is found by its own id. A missing id throws rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.wv_system_info, "field 'wvSystemInfo'");
    target.wvSystemInfo = finder.castView(view, R.id.wv_system_info, "field 'wvSystemInfo'");
    view = finder.findRequiredView(source, R.id.activity_system_info_detail, "field 'activitySystemInfoDetail'");
    target.activitySystemInfoDetail = finder.castView(view, R.id.activity_system_info_detail, "field 'activitySystemInfoDetail'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlSysteminfoBack = null;
    target.wvSystemInfo = null;
    target.activitySystemInfoDetail = null;
  }
}
