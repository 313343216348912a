/*
 * Binds JSXQActivity's annotated view fields to the views found in the given source and wires up
 * their clicks. bind looks up each id through the Finder and casts it into the matching target
 * field. For the eight clickable layouts it also attaches a debouncing listener that passes every
 * click to target.onViewClicked, which then switches on the view id. unbind clears the same
 * thirteen fields, so it belongs after bind, and once it runs the fields are null.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class JSXQActivity$$ViewBinder<T extends com.ld.xhbtea.activity.JSXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the target keeps the cast result, not this local.
    View view;
    // findRequiredView throws an exception naming this description if the id is not in the layout,
    // so binding stops at the first missing view instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.rl_crd_back, "field 'rlCrdBack' and method 'onViewClicked'");
    target.rlCrdBack = finder.castView(view, R.id.rl_crd_back, "field 'rlCrdBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier click has
    // been let through, so a double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or updated by the activity.
    view = finder.findRequiredView(source, R.id.tv_cr_num, "field 'tvCrNum'");
    target.tvCrNum = finder.castView(view, R.id.tv_cr_num, "field 'tvCrNum'");
    view = finder.findRequiredView(source, R.id.tv_cr_name, "field 'tvCrName'");
    target.tvCrName = finder.castView(view, R.id.tv_cr_name, "field 'tvCrName'");
    view = finder.findRequiredView(source, R.id.rl_students, "field 'rlStudents' and method 'onViewClicked'");
    target.rlStudents = finder.castView(view, R.id.rl_students, "field 'rlStudents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_talk, "field 'rlTalk' and method 'onViewClicked'");
    target.rlTalk = finder.castView(view, R.id.rl_talk, "field 'rlTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zyb, "field 'rlZyb' and method 'onViewClicked'");
    target.rlZyb = finder.castView(view, R.id.rl_zyb, "field 'rlZyb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wk, "field 'rlWk' and method 'onViewClicked'");
    target.rlWk = finder.castView(view, R.id.rl_wk, "field 'rlWk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bbc, "field 'rlBbc' and method 'onViewClicked'");
    target.rlBbc = finder.castView(view, R.id.rl_bbc, "field 'rlBbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kthg, "field 'rlKthg' and method 'onViewClicked'");
    target.rlKthg = finder.castView(view, R.id.rl_kthg, "field 'rlKthg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kssk, "field 'rlKssk' and method 'onViewClicked'");
    target.rlKssk = finder.castView(view, R.id.rl_kssk, "field 'rlKssk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_jsxq, "field 'activityJsxq'");
    target.activityJsxq = finder.castView(view, R.id.activity_jsxq, "field 'activityJsxq'");
    view = finder.findRequiredView(source, R.id.tv_tl, "field 'tvTl'");
    target.tvTl = finder.castView(view, R.id.tv_tl, "field 'tvTl'");
    view = finder.findRequiredView(source, R.id.bt_tl_num, "field 'btTlNum'");
    target.btTlNum = finder.castView(view, R.id.bt_tl_num, "field 'btTlNum'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are cleared; the listeners attached in bind stay on the views
    // themselves.
    target.rlCrdBack = null;
    target.tvCrNum = null;
    target.tvCrName = null;
    target.rlStudents = null;
    target.rlTalk = null;
    target.rlZyb = null;
    target.rlWk = null;
    target.rlBbc = null;
    target.rlKthg = null;
    target.rlKssk = null;
    target.activityJsxq = null;
    target.tvTl = null;
    target.btTlNum = null;
  }
}
