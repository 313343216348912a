/*
 * Connects TalkFragment's ten view fields to its layout and routes clicks to its onClick. bind
 * looks up each required view by id and casts it into the matching field. For rl_ql, rl_cy,
 * tv_add_student, rl_bjcy and iv_show_pop it also sets a listener that passes the clicked view to
 * onClick. unbind nulls the fields.
 */
package com.ld.xhbtea.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class TalkFragment$$ViewBinder<T extends TalkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted text names the
   * field or method in that error, so every one of these ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ql, "field 'tvQl'");
    target.tvQl = finder.castView(view, R.id.tv_ql, "field 'tvQl'");
    view = finder.findRequiredView(source, R.id.rl_ql, "field 'rlQl' and method 'onClick'");
    target.rlQl = finder.castView(view, R.id.rl_ql, "field 'rlQl'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so one quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cy, "field 'tvCy'");
    target.tvCy = finder.castView(view, R.id.tv_cy, "field 'tvCy'");
    view = finder.findRequiredView(source, R.id.rl_cy, "field 'rlCy' and method 'onClick'");
    target.rlCy = finder.castView(view, R.id.rl_cy, "field 'rlCy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_talk, "field 'flTalk'");
    target.flTalk = finder.castView(view, R.id.fl_talk, "field 'flTalk'");
    view = finder.findRequiredView(source, R.id.tv_add_student, "field 'tvAddStudent' and method 'onClick'");
    target.tvAddStudent = finder.castView(view, R.id.tv_add_student, "field 'tvAddStudent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_stu_num, "field 'tvStuNum'");
    target.tvStuNum = finder.castView(view, R.id.tv_stu_num, "field 'tvStuNum'");
    view = finder.findRequiredView(source, R.id.rl_bjcy, "field 'rlBjcy' and method 'onClick'");
    target.rlBjcy = finder.castView(view, R.id.rl_bjcy, "field 'rlBjcy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pop, "field 'ivShowPop' and method 'onClick'");
    target.ivShowPop = finder.castView(view, R.id.iv_show_pop, "field 'ivShowPop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.tvQl = null;
    target.rlQl = null;
    target.tvCy = null;
    target.rlCy = null;
    target.flTalk = null;
    target.tvAddStudent = null;
    target.relativeLayout = null;
    target.tvStuNum = null;
    target.rlBjcy = null;
    target.ivShowPop = null;
  }
}
