/*
 * Attaches DCBSZActivity's five view fields to its layout and routes taps on the back row and the
 * two pen images to target.onClick. bind must run before the activity reads these fields, and
 * unbind sets all five back to null.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class DCBSZActivity$$ViewBinder<T extends DCBSZActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required and fails if the id is absent, and the quoted string is the text used
   * in that failure. Each listener is set on the view just found, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_dcbsz_back, "field 'rlDcbszBack' and method 'onClick'");
    target.rlDcbszBack = finder.castView(view, R.id.rl_dcbsz_back, "field 'rlDcbszBack'");
    // Debouncing keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zndcb, "field 'ivZndcb' and method 'onClick'");
    target.ivZndcb = finder.castView(view, R.id.iv_zndcb, "field 'ivZndcb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bsznbed, "field 'ivBsznbed' and method 'onClick'");
    target.ivBsznbed = finder.castView(view, R.id.iv_bsznbed, "field 'ivBsznbed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_dcbsz, "field 'activityDcbsz'");
    target.activityDcbsz = finder.castView(view, R.id.activity_dcbsz, "field 'activityDcbsz'");
  }

  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlDcbszBack = null;
    target.ivZndcb = null;
    target.ivBsznbed = null;
    target.activityDcbsz = null;
  }
}
