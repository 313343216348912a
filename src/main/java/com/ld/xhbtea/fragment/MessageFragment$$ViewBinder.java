/*
 * Finds each view the message screen needs, casts it, and stores it in the fragment's fields. It
 * also wires three row layouts to the fragment's single onClick. bind must run before any of these
 * fields is read. unbind nulls all eleven fields, so the fragment holds no views after its view is
 * gone.
 */
package com.ld.xhbtea.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class MessageFragment$$ViewBinder<T extends com.ld.xhbtea.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing id stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.tv_xtxx_title, "field 'tvXtxxTitle'");
    target.tvXtxxTitle = finder.castView(view, R.id.tv_xtxx_title, "field 'tvXtxxTitle'");
    view = finder.findRequiredView(source, R.id.tv_xtxx_text, "field 'tvXtxxText'");
    target.tvXtxxText = finder.castView(view, R.id.tv_xtxx_text, "field 'tvXtxxText'");
    view = finder.findRequiredView(source, R.id.bt_xtxx_num, "field 'btXtxxNum'");
    target.btXtxxNum = finder.castView(view, R.id.bt_xtxx_num, "field 'btXtxxNum'");
    view = finder.findRequiredView(source, R.id.ll_xtxx, "field 'llXtxx' and method 'onClick'");
    target.llXtxx = finder.castView(view, R.id.ll_xtxx, "field 'llXtxx'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap on the row starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tz_title, "field 'tvTzTitle'");
    target.tvTzTitle = finder.castView(view, R.id.tv_tz_title, "field 'tvTzTitle'");
    view = finder.findRequiredView(source, R.id.tv_tz_text, "field 'tvTzText'");
    target.tvTzText = finder.castView(view, R.id.tv_tz_text, "field 'tvTzText'");
    view = finder.findRequiredView(source, R.id.bt_tz_num, "field 'btTzNum'");
    target.btTzNum = finder.castView(view, R.id.bt_tz_num, "field 'btTzNum'");
    view = finder.findRequiredView(source, R.id.ll_tz, "field 'llTz' and method 'onClick'");
    target.llTz = finder.castView(view, R.id.ll_tz, "field 'llTz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ss, "field 'llSs' and method 'onClick'");
    target.llSs = finder.castView(view, R.id.ll_ss, "field 'llSs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listeners attached in bind are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.etSs = null;
    target.ycl = null;
    target.tvXtxxTitle = null;
    target.tvXtxxText = null;
    target.btXtxxNum = null;
    target.llXtxx = null;
    target.tvTzTitle = null;
    target.tvTzText = null;
    target.btTzNum = null;
    target.llTz = null;
    target.llSs = null;
  }
}
