/*
 * Binds XFJLFragment's ycl field to the required R.id.ycl view, and nulls the field again on
 * unbind.
 */
package com.ld.xhbtea.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class XFJLFragment$$ViewBinder<T extends XFJLFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
  }

  @Override
  public void unbind(T target) {
    target.ycl = null;
  }
}
