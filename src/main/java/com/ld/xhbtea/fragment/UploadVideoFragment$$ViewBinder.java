/*
 * Connects UploadVideoFragment's listView field to the R.id.list_view view when bound and clears
 * it when unbound; findRequiredView throws if the layout lacks that id, so binding fails fast
 * rather than leaving the field null.
 */
package com.ld.xhbtea.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ld.xhbtea.R;

public class UploadVideoFragment$$ViewBinder<T extends UploadVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
