/*
 * Wires the views of MyWeiKeActivity's layout into its fields and sends taps on four of them to
 * its single onClick handler. bind must run after the layout is set, because every lookup searches
 * the inflated view tree. unbind later clears the same eleven fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class MyWeiKeActivity$$ViewBinder<T extends MyWeiKeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails binding at once instead of leaving a
   * null field. The description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_weike_back, "field 'rlWeikeBack' and method 'onClick'");
    target.rlWeikeBack = finder.castView(view, R.id.rl_weike_back, "field 'rlWeikeBack'");
    // Only the four views whose description mentions onClick get a listener, and all four call the
    // same target method, which switches on the view id. DebouncingOnClickListener drops a repeat
    // tap that lands before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xswk, "field 'tvXswk'");
    target.tvXswk = finder.castView(view, R.id.tv_xswk, "field 'tvXswk'");
    view = finder.findRequiredView(source, R.id.v_xswk, "field 'vXswk'");
    // vXswk is declared as a plain View, so it is assigned without castView.
    target.vXswk = view;
    view = finder.findRequiredView(source, R.id.rl_xswk, "field 'rlXswk' and method 'onClick'");
    target.rlXswk = finder.castView(view, R.id.rl_xswk, "field 'rlXswk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bdwk, "field 'tvBdwk'");
    target.tvBdwk = finder.castView(view, R.id.tv_bdwk, "field 'tvBdwk'");
    view = finder.findRequiredView(source, R.id.v_bdwk, "field 'vBdwk'");
    target.vBdwk = view;
    view = finder.findRequiredView(source, R.id.rl_bdwk, "field 'rlBdwk' and method 'onClick'");
    target.rlBdwk = finder.castView(view, R.id.rl_bdwk, "field 'rlBdwk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_my_wk, "field 'flMyWk'");
    target.flMyWk = finder.castView(view, R.id.fl_my_wk, "field 'flMyWk'");
    view = finder.findRequiredView(source, R.id.tv_weike, "field 'tvWeike' and method 'onClick'");
    target.tvWeike = finder.castView(view, R.id.tv_weike, "field 'tvWeike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_weike, "field 'activityMyWeike'");
    target.activityMyWeike = finder.castView(view, R.id.activity_my_weike, "field 'activityMyWeike'");
  }

  /**
   * Nulling every bound field lets the activity drop its view references. The listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlWeikeBack = null;
    target.tvXswk = null;
    target.vXswk = null;
    target.rlXswk = null;
    target.tvBdwk = null;
    target.vBdwk = null;
    target.rlBdwk = null;
    target.flMyWk = null;
    target.tvWeike = null;
    target.activityMyWeike = null;
  }
}
