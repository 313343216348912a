/*
 * Binds the friends screen's views into MyFriendsActivity fields and wires their click handlers,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source and casts it into
 * the matching target field. For the back, add and ll_xsbtd views it also installs a listener that
 * forwards to target.onClick, the single switch-based handler in the activity. unbind later clears
 * the same ten fields, so bind must run after the layout is inflated and before any field is used.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class MyFriendsActivity$$ViewBinder<T extends com.ld.xhbtea.activity.MyFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, putting the quoted description in
    // its message, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.quickIndexBar, "field 'quickIndexBar'");
    target.quickIndexBar = finder.castView(view, R.id.quickIndexBar, "field 'quickIndexBar'");
    view = finder.findRequiredView(source, R.id.rl_myfr_back, "field 'rlMyfrBack' and method 'onClick'");
    target.rlMyfrBack = finder.castView(view, R.id.rl_myfr_back, "field 'rlMyfrBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back or add reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_myfr_add, "field 'rlMyfrAdd' and method 'onClick'");
    target.rlMyfrAdd = finder.castView(view, R.id.rl_myfr_add, "field 'rlMyfrAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_ss, "field 'etSs'");
    target.etSs = finder.castView(view, R.id.et_ss, "field 'etSs'");
    view = finder.findRequiredView(source, R.id.activity_my_friends, "field 'activityMyFriends'");
    target.activityMyFriends = finder.castView(view, R.id.activity_my_friends, "field 'activityMyFriends'");
    view = finder.findRequiredView(source, R.id.ycl, "field 'ycl'");
    target.ycl = finder.castView(view, R.id.ycl, "field 'ycl'");
    view = finder.findRequiredView(source, R.id.civ_friend_tx, "field 'civFriendTx'");
    target.civFriendTx = finder.castView(view, R.id.civ_friend_tx, "field 'civFriendTx'");
    view = finder.findRequiredView(source, R.id.tv_xsbtd, "field 'tvXsbtd'");
    target.tvXsbtd = finder.castView(view, R.id.tv_xsbtd, "field 'tvXsbtd'");
    view = finder.findRequiredView(source, R.id.ll_xsbtd, "field 'llXsbtd' and method 'onClick'");
    target.llXsbtd = finder.castView(view, R.id.ll_xsbtd, "field 'llXsbtd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners installed in bind stay attached to their
    // views.
    target.listview = null;
    target.quickIndexBar = null;
    target.rlMyfrBack = null;
    target.rlMyfrAdd = null;
    target.etSs = null;
    target.activityMyFriends = null;
    target.ycl = null;
    target.civFriendTx = null;
    target.tvXsbtd = null;
    target.llXsbtd = null;
  }
}
