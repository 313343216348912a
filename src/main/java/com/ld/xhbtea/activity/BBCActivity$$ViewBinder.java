/*
 * Binds the announcement screen's views to the target activity's fields. It sends clicks on the
 * back row and the send row to onViewClicked, and unbind nulls all six fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class BBCActivity$$ViewBinder<T extends BBCActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon gets no listener; taps are handled by the enclosing back row bound next.
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_bbc_back, "field 'rlBbcBack' and method 'onViewClicked'");
    target.rlBbcBack = finder.castView(view, R.id.rl_bbc_back, "field 'rlBbcBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and the empty-list tip are configured by the activity, not here.
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.rl_ts, "field 'rlTs'");
    target.rlTs = finder.castView(view, R.id.rl_ts, "field 'rlTs'");
    view = finder.findRequiredView(source, R.id.rl_send_bbc, "field 'rlSendBbc' and method 'onViewClicked'");
    target.rlSendBbc = finder.castView(view, R.id.rl_send_bbc, "field 'rlSendBbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_bbc, "field 'activityBbc'");
    target.activityBbc = finder.castView(view, R.id.activity_bbc, "field 'activityBbc'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind remain on the views.
    target.ivBack1 = null;
    target.rlBbcBack = null;
    target.ycl = null;
    target.rlTs = null;
    target.rlSendBbc = null;
    target.activityBbc = null;
  }
}
