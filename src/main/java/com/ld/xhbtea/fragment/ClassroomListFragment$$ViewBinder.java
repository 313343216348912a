/*
 * Binds the fragment's two annotated view fields to views in an inflated layout. bind looks each
 * required id up in the source and casts the view into its field, and unbind sets both fields to
 * null again.
 */
package com.ld.xhbtea.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ClassroomListFragment$$ViewBinder<T extends ClassroomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.rl_noclassroom, "field 'rlNoclassroom'");
    target.rlNoclassroom = finder.castView(view, R.id.rl_noclassroom, "field 'rlNoclassroom'");
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
  }

  @Override
  public void unbind(T target) {
    target.rlNoclassroom = null;
    target.ycl = null;
  }
}
