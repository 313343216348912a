/*
 * Binds SystemInfoFragment's ycl field: bind finds the required R.id.ycl view in the source, casts
 * it into the field and fails if the id is absent, and unbind resets the field to null.
 */
package com.ld.xhbtea.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SystemInfoFragment$$ViewBinder<T extends SystemInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
  }

  @Override public void unbind(T target) {
    target.ycl = null;
  }
}
