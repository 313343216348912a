/*
 * Binds the student-picker screen's views to the target activity's fields by resource id. It
 * routes clicks on the cancel label, the send label and the add-contact row to the activity's
 * onClick. Each lookup is required, so the layout must contain every id listed here. unbind clears
 * the same seven fields.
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

public class AddStuToClassroomActivity$$ViewBinder<T extends AddStuToClassroomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source. The quoted text names the field
    // and method so that error message points at the right member.
    view = finder.findRequiredView(source, R.id.tv_verify_qx, "field 'tvVerifyQx' and method 'onClick'");
    target.tvVerifyQx = finder.castView(view, R.id.tv_verify_qx, "field 'tvVerifyQx'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. A fast double tap therefore reaches onClick once.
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
    // The search box, list, index bar and root layout get no listener here. The activity attaches
    // its own list and index-bar listeners after data loads.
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
    view = finder.findRequiredView(source, R.id.activity_add_stu_to_classroom, "field 'activityAddStuToClassroom'");
    target.activityAddStuToClassroom = finder.castView(view, R.id.activity_add_stu_to_classroom, "field 'activityAddStuToClassroom'");
  }

  @Override
  public void unbind(T target) {
    // The fields are only set to null. The listeners stay attached to the views themselves.
    target.tvVerifyQx = null;
    target.tvVerifySend = null;
    target.etSs = null;
    target.rlTjmsr = null;
    target.listview = null;
    target.quickIndexBar = null;
    target.activityAddStuToClassroom = null;
  }
}
