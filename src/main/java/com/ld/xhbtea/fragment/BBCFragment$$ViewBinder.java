/*
 * Binds three views of the fragment's inflated layout into a BBCFragment's fields and routes
 * clicks on the send view to its onClick(); unbind nulls those fields again.
 */
package com.ld.xhbtea.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BBCFragment$$ViewBinder<T extends BBCFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.rl_ts, "field 'rlTs'");
    target.rlTs = finder.castView(view, R.id.rl_ts, "field 'rlTs'");
    // The same view is both stored in rlSendBbc and given the click listener.
    view = finder.findRequiredView(source, R.id.rl_send_bbc, "field 'rlSendBbc' and method 'onClick'");
    target.rlSendBbc = finder.castView(view, R.id.rl_send_bbc, "field 'rlSendBbc'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references lets the views be released while the fragment instance itself
    // lives on.
    target.ycl = null;
    target.rlTs = null;
    target.rlSendBbc = null;
  }
}
