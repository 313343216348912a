/*
 * Binds the choose-classroom screen's list, root layout, back icon and back bar to the activity.
 * Taps on the back bar go to its no-argument onClick, which is why the listener passes no view.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class ChooseClassroomActivity$$ViewBinder<T extends ChooseClassroomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type makes findRequiredView or castView fail with the quoted
   * field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.activity_choose_classroom, "field 'activityChooseClassroom'");
    target.activityChooseClassroom = finder.castView(view, R.id.activity_choose_classroom, "field 'activityChooseClassroom'");
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.rl_choose_classroom_back, "field 'rlChooseClassroomBack' and method 'onClick'");
    target.rlChooseClassroomBack = finder.castView(view, R.id.rl_choose_classroom_back, "field 'rlChooseClassroomBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the four bound fields so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.ycl = null;
    target.activityChooseClassroom = null;
    target.ivBack1 = null;
    target.rlChooseClassroomBack = null;
  }
}
