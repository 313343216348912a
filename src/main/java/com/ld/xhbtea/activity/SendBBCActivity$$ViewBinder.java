/*
 * Binds SendBBCActivity's two action labels, its edit box, its root layout and its title to
 * fields, and sends taps on the two labels to its onClick handler. unbind clears the same five
 * fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class SendBBCActivity$$ViewBinder<T extends SendBBCActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the layout lacks the id. The debounced listener
    // ignores a second tap that arrives before the first has been handled.
    view = finder.findRequiredView(source, R.id.tv_bbc_qx, "field 'tvBbcQx' and method 'onClick'");
    target.tvBbcQx = finder.castView(view, R.id.tv_bbc_qx, "field 'tvBbcQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bbc_send, "field 'tvBbcSend' and method 'onClick'");
    target.tvBbcSend = finder.castView(view, R.id.tv_bbc_send, "field 'tvBbcSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The edit box, root and title get no listener; they are only cast to their declared types.
    view = finder.findRequiredView(source, R.id.ev_bbc, "field 'evBbc'");
    target.evBbc = finder.castView(view, R.id.ev_bbc, "field 'evBbc'");
    view = finder.findRequiredView(source, R.id.activity_send_bbc, "field 'activitySendBbc'");
    target.activitySendBbc = finder.castView(view, R.id.activity_send_bbc, "field 'activitySendBbc'");
    view = finder.findRequiredView(source, R.id.tv_fbgg_title, "field 'tvFbggTitle'");
    target.tvFbggTitle = finder.castView(view, R.id.tv_fbgg_title, "field 'tvFbggTitle'");
  }

  @Override public void unbind(T target) {
    target.tvBbcQx = null;
    target.tvBbcSend = null;
    target.evBbc = null;
    target.activitySendBbc = null;
    target.tvFbggTitle = null;
  }
}
