/*
 * Connects the about screen's layout views to an AboutXhbActivity and releases them again. bind
 * looks up each of the four ids, casts the view to its field's type and stores it; the back
 * container also gets a click listener that calls the activity's no-argument onClick. unbind nulls
 * the same four fields so the activity no longer holds the views.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;

public class AboutXhbActivity$$ViewBinder<T extends com.ld.xhbtea.activity.AboutXhbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted
    // description goes into that error message.
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_about_xhb_back, "field 'rlAboutXhbBack' and method 'onClick'");
    target.rlAboutXhbBack = finder.castView(view, R.id.rl_about_xhb_back, "field 'rlAboutXhbBack'");
    // ButterKnife's debouncing listener merges taps that arrive together into one call, so finish
    // is not requested twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_about_xhb, "field 'wvAboutXhb'");
    target.wvAboutXhb = finder.castView(view, R.id.wv_about_xhb, "field 'wvAboutXhb'");
    view = finder.findRequiredView(source, R.id.activity_about_xhb, "field 'activityAboutXhb'");
    target.activityAboutXhb = finder.castView(view, R.id.activity_about_xhb, "field 'activityAboutXhb'");
  }

  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlAboutXhbBack = null;
    target.wvAboutXhb = null;
    target.activityAboutXhb = null;
  }
}
