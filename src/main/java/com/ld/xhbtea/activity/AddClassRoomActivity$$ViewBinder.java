/*
 * Connects the create-classroom layout to an AddClassRoomActivity. bind finds thirteen required
 * views by id, casts each to its field's type and stores it. Seven of them get a debouncing click
 * listener that forwards the tapped view to the activity's single onClick(View), which tells the
 * cases apart by view id. unbind clears all thirteen fields so the activity stops referencing the
 * views.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;

public class AddClassRoomActivity$$ViewBinder<T extends com.ld.xhbtea.activity.AddClassRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing back
    // container shows that the listener depends on this view too.
    view = finder.findRequiredView(source, R.id.rl_addcr_back, "field 'rlAddcrBack' and method 'onClick'");
    target.rlAddcrBack = finder.castView(view, R.id.rl_addcr_back, "field 'rlAddcrBack'");
    // Passing p0 instead of a fixed id is what lets one handler serve every clickable view. The
    // debouncing listener merges taps that arrive together into one call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cr_num, "field 'tvCrNum'");
    target.tvCrNum = finder.castView(view, R.id.tv_cr_num, "field 'tvCrNum'");
    // rlOngk and rlIsgk each get a listener, so whichever of the two is visible can toggle the
    // public setting.
    view = finder.findRequiredView(source, R.id.rl_ongk, "field 'rlOngk' and method 'onClick'");
    target.rlOngk = finder.castView(view, R.id.rl_ongk, "field 'rlOngk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_isgk, "field 'rlIsgk' and method 'onClick'");
    target.rlIsgk = finder.castView(view, R.id.rl_isgk, "field 'rlIsgk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text fields and the two count labels get no listener; they are only read or
    // written by the activity.
    view = finder.findRequiredView(source, R.id.et_classroom_name, "field 'etClassroomName'");
    target.etClassroomName = finder.castView(view, R.id.et_classroom_name, "field 'etClassroomName'");
    view = finder.findRequiredView(source, R.id.et_classroom_nj, "field 'etClassroomNj'");
    target.etClassroomNj = finder.castView(view, R.id.et_classroom_nj, "field 'etClassroomNj'");
    view = finder.findRequiredView(source, R.id.et_classroom_km, "field 'etClassroomKm'");
    target.etClassroomKm = finder.castView(view, R.id.et_classroom_km, "field 'etClassroomKm'");
    view = finder.findRequiredView(source, R.id.tv_ck_num, "field 'tvCkNum'");
    target.tvCkNum = finder.castView(view, R.id.tv_ck_num, "field 'tvCkNum'");
    // This container opens the student picker, whose result updates tvCkNum.
    view = finder.findRequiredView(source, R.id.ll_yqxy, "field 'llYqxy' and method 'onClick'");
    target.llYqxy = finder.castView(view, R.id.ll_yqxy, "field 'llYqxy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound like the other clickable views. The activity ignores its tap
    // until a new room id has arrived.
    view = finder.findRequiredView(source, R.id.bt_add_classroom, "field 'btAddClassroom' and method 'onClick'");
    target.btAddClassroom = finder.castView(view, R.id.bt_add_classroom, "field 'btAddClassroom'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_add_class_room, "field 'activityAddClassRoom'");
    target.activityAddClassRoom = finder.castView(view, R.id.activity_add_class_room, "field 'activityAddClassRoom'");
    // btXbhd and btDbzb share the handler, and each tap restyles both buttons.
    view = finder.findRequiredView(source, R.id.bt_xbhd, "field 'btXbhd' and method 'onClick'");
    target.btXbhd = finder.castView(view, R.id.bt_xbhd, "field 'btXbhd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_dbzb, "field 'btDbzb' and method 'onClick'");
    target.btDbzb = finder.castView(view, R.id.bt_dbzb, "field 'btDbzb'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to the views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.rlAddcrBack = null;
    target.tvCrNum = null;
    target.rlOngk = null;
    target.rlIsgk = null;
    target.etClassroomName = null;
    target.etClassroomNj = null;
    target.etClassroomKm = null;
    target.tvCkNum = null;
    target.llYqxy = null;
    target.btAddClassroom = null;
    target.activityAddClassRoom = null;
    target.btXbhd = null;
    target.btDbzb = null;
  }
}
