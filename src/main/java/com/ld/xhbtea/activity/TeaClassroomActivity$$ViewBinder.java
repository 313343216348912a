/*
 * Connects TeaClassroomActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each view by id, casts it to the field's declared type and stores it
 * on the target. For the five clickable containers it also installs a listener that forwards to
 * the activity's single onClick(View). unbind clears every field that bind assigned, so the two
 * lists must name the same fields. bind must run after the layout is set, because the lookups
 * search views that already exist.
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

public class TeaClassroomActivity$$ViewBinder<T extends TeaClassroomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field in that error. castView fails the same way, with the same description, when
    // the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.fl_tea_classroom, "field 'flTeaClassroom'");
    target.flTeaClassroom = finder.castView(view, R.id.fl_tea_classroom, "field 'flTeaClassroom'");
    view = finder.findRequiredView(source, R.id.iv_classroom, "field 'ivClassroom'");
    target.ivClassroom = finder.castView(view, R.id.iv_classroom, "field 'ivClassroom'");
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'tvClassroom'");
    target.tvClassroom = finder.castView(view, R.id.tv_classroom, "field 'tvClassroom'");
    view = finder.findRequiredView(source, R.id.iv_xx, "field 'ivXx'");
    target.ivXx = finder.castView(view, R.id.iv_xx, "field 'ivXx'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
    target.tvXx = finder.castView(view, R.id.tv_xx, "field 'tvXx'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.activity_tea_class_room, "field 'activityTeaClassRoom'");
    target.activityTeaClassRoom = finder.castView(view, R.id.activity_tea_class_room, "field 'activityTeaClassRoom'");
    // Clickable views reuse the same view variable: the field is assigned first, then the listener
    // goes on that same view. The description mentions both the field and onClick, so a missing
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.rl_classroom, "field 'rlClassroom' and method 'onClick'");
    target.rlClassroom = finder.castView(view, R.id.rl_classroom, "field 'rlClassroom'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once. Each listener passes the clicked
    // view through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xx, "field 'rlXx' and method 'onClick'");
    target.rlXx = finder.castView(view, R.id.rl_xx, "field 'rlXx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onClick'");
    target.rlMine = finder.castView(view, R.id.rl_mine, "field 'rlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stu, "field 'rlStu' and method 'onClick'");
    target.rlStu = finder.castView(view, R.id.rl_stu, "field 'rlStu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title-bar and bottom-bar views from here on are bound only as fields; among them, only
    // rl_title_add also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_title_bg, "field 'rlTitleBg'");
    target.rlTitleBg = finder.castView(view, R.id.rl_title_bg, "field 'rlTitleBg'");
    view = finder.findRequiredView(source, R.id.lv_bottom_bg, "field 'lvBottomBg'");
    target.lvBottomBg = finder.castView(view, R.id.lv_bottom_bg, "field 'lvBottomBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_logo, "field 'ivTitleLogo'");
    target.ivTitleLogo = finder.castView(view, R.id.iv_title_logo, "field 'ivTitleLogo'");
    view = finder.findRequiredView(source, R.id.rl_title_add, "field 'rlTitleAdd' and method 'onClick'");
    target.rlTitleAdd = finder.castView(view, R.id.rl_title_add, "field 'rlTitleAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_mine, "field 'tvTitleMine'");
    target.tvTitleMine = finder.castView(view, R.id.tv_title_mine, "field 'tvTitleMine'");
  }

  /**
   * Only nulls the fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.flTeaClassroom = null;
    target.ivClassroom = null;
    target.tvClassroom = null;
    target.ivXx = null;
    target.tvXx = null;
    target.ivMine = null;
    target.tvMine = null;
    target.activityTeaClassRoom = null;
    target.rlClassroom = null;
    target.rlXx = null;
    target.rlMine = null;
    target.rlStu = null;
    target.rlTitleBg = null;
    target.lvBottomBg = null;
    target.tvTitle = null;
    target.ivTitleLogo = null;
    target.rlTitleAdd = null;
    target.tvTitleMine = null;
  }
}
