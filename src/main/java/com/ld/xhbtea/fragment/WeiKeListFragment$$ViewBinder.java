/*
 * Connects WeiKeListFragment's annotated fields to views in the layout it is given, and sends
 * clicks on the three RelativeLayout rows to the fragment's onClick. bind must run after the
 * layout is inflated, because findRequiredView fails when an id is absent. unbind nulls the same
 * six fields, so the fragment keeps no views once they are gone.
 */
package com.ld.xhbtea.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class WeiKeListFragment$$ViewBinder<T extends WeiKeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xswk, "field 'tvXswk'");
    target.tvXswk = finder.castView(view, R.id.tv_xswk, "field 'tvXswk'");
    // Each clickable row gets a DebouncingOnClickListener, which drops a repeat click that comes
    // too soon after the last one, and then passes the clicked View on so that onClick can switch
    // on its id.
    view = finder.findRequiredView(source, R.id.rl_xswk, "field 'rlXswk' and method 'onClick'");
    target.rlXswk = finder.castView(view, R.id.rl_xswk, "field 'rlXswk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xxwk, "field 'tvXxwk'");
    target.tvXxwk = finder.castView(view, R.id.tv_xxwk, "field 'tvXxwk'");
    view = finder.findRequiredView(source, R.id.rl_xxwk, "field 'rlXxwk' and method 'onClick'");
    target.rlXxwk = finder.castView(view, R.id.rl_xxwk, "field 'rlXxwk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // flWk has no listener; it is the container the fragment swaps its child fragments into.
    view = finder.findRequiredView(source, R.id.fl_wk, "field 'flWk'");
    target.flWk = finder.castView(view, R.id.fl_wk, "field 'flWk'");
    view = finder.findRequiredView(source, R.id.rl_lz_weike, "field 'rlLzWeike' and method 'onClick'");
    target.rlLzWeike = finder.castView(view, R.id.rl_lz_weike, "field 'rlLzWeike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvXswk = null;
    target.rlXswk = null;
    target.tvXxwk = null;
    target.rlXxwk = null;
    target.flWk = null;
    target.rlLzWeike = null;
  }
}
