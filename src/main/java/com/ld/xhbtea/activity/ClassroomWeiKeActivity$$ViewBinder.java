/*
 * Wires ClassroomWeiKeActivity's view fields and taps to its layout. bind looks up each id in
 * source, casts the view to the field's type and stores it on target. For the four clickable rows
 * it also attaches a listener that calls target.onViewClicked with the tapped view. unbind clears
 * the same nine fields, so bind must run before the activity touches them, and nothing should read
 * them after unbind.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class ClassroomWeiKeActivity$$ViewBinder<T extends ClassroomWeiKeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is missing from source, and the quoted text naming the
   * field (and the method, where a tap is wired) is used in that failure message. The single local
   * view is reused for every lookup, so each setOnClickListener must come right after its own
   * lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_kthg_back, "field 'rlKthgBack' and method 'onViewClicked'");
    target.rlKthgBack = finder.castView(view, R.id.rl_kthg_back, "field 'rlKthgBack'");
    // The debouncing listener ignores a second tap that arrives before the main thread has let the
    // first one through, so a quick double tap on the back row starts one navigation, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_classroom_weike, "field 'flClassroomWeike'");
    target.flClassroomWeike = finder.castView(view, R.id.fl_classroom_weike, "field 'flClassroomWeike'");
    view = finder.findRequiredView(source, R.id.activity_classroom_wei_ke, "field 'activityClassroomWeiKe'");
    target.activityClassroomWeiKe = finder.castView(view, R.id.activity_classroom_wei_ke, "field 'activityClassroomWeiKe'");
    view = finder.findRequiredView(source, R.id.tv_xswk, "field 'tvXswk'");
    target.tvXswk = finder.castView(view, R.id.tv_xswk, "field 'tvXswk'");
    view = finder.findRequiredView(source, R.id.rl_xswk, "field 'rlXswk' and method 'onViewClicked'");
    target.rlXswk = finder.castView(view, R.id.rl_xswk, "field 'rlXswk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xxwk, "field 'tvXxwk'");
    target.tvXxwk = finder.castView(view, R.id.tv_xxwk, "field 'tvXxwk'");
    view = finder.findRequiredView(source, R.id.rl_xxwk, "field 'rlXxwk' and method 'onViewClicked'");
    target.rlXxwk = finder.castView(view, R.id.rl_xxwk, "field 'rlXxwk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lz_weike, "field 'rlLzWeike' and method 'onViewClicked'");
    target.rlLzWeike = finder.castView(view, R.id.rl_lz_weike, "field 'rlLzWeike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the references are dropped; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlKthgBack = null;
    target.flClassroomWeike = null;
    target.activityClassroomWeiKe = null;
    target.tvXswk = null;
    target.rlXswk = null;
    target.tvXxwk = null;
    target.rlXxwk = null;
    target.rlLzWeike = null;
  }
}
