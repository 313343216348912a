/*
 * Binds the activity's layout views into its fields and sends clicks on three of them to its
 * onClick method. bind must run before any bound field is used. It finds each id in source, casts
 * it to the field's type and stores it. unbind later sets every one of the seven fields back to
 * null.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;
import com.ld.xhbtea.view.QuickIndexBar;

public class ClassroomAddStudentsActivity$$ViewBinder<T extends ClassroomAddStudentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when the id is missing from source, so
   * a layout lacking any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_verify_qx, "field 'tvVerifyQx' and method 'onClick'");
    target.tvVerifyQx = finder.castView(view, R.id.tv_verify_qx, "field 'tvVerifyQx'");
    // The debouncing listener drops a repeat click that comes while one is still pending. The
    // clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verify_send, "field 'tvVerifySend' and method 'onClick'");
    target.tvVerifySend = finder.castView(view, R.id.tv_verify_send, "field 'tvVerifySend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text, list, index bar and root layout get no listener here; the activity wires the
    // list and index bar itself once data arrives.
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.rl_tjmsr, "field 'rlTjmsr' and method 'onClick'");
    target.rlTjmsr = finder.castView(view, R.id.rl_tjmsr, "field 'rlTjmsr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.quickIndexBar, "field 'quickIndexBar'");
    target.quickIndexBar = finder.castView(view, R.id.quickIndexBar, "field 'quickIndexBar'");
    view = finder.findRequiredView(source, R.id.activity_classroom_add_students, "field 'activityClassroomAddStudents'");
    target.activityClassroomAddStudents = finder.castView(view, R.id.activity_classroom_add_students, "field 'activityClassroomAddStudents'");
  }

  /**
   * After this call any use of a bound field sees null.
   */
  @Override public void unbind(T target) {
    target.tvVerifyQx = null;
    target.tvVerifySend = null;
    target.etSs = null;
    target.rlTjmsr = null;
    target.listview = null;
    target.quickIndexBar = null;
    target.activityClassroomAddStudents = null;
  }
}
