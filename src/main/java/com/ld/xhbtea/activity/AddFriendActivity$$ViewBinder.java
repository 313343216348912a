/*
 * Connects AddFriendActivity's annotated view fields to the views in its layout and sends clicks
 * to its onClick. bind looks up each view by id through the Finder, casts it to the field's type
 * and stores it on the target. For the clean, cancel and search-row views it also installs a click
 * listener that forwards to target.onClick. unbind sets the same seven fields back to null, so the
 * activity stops holding the views.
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

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and uses the quoted text to name the field and
    // method in the error, so a layout missing one of these ids breaks binding instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.et_ss_friend, "field 'etSsFriend'");
    target.etSsFriend = finder.castView(view, R.id.et_ss_friend, "field 'etSsFriend'");
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onClick'");
    target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'");
    // DebouncingOnClickListener drops a click that arrives right after another accepted click, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addfr_qx, "field 'rlAddfrQx' and method 'onClick'");
    target.rlAddfrQx = finder.castView(view, R.id.rl_addfr_qx, "field 'rlAddfrQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_add_friend, "field 'activityAddFriend'");
    target.activityAddFriend = finder.castView(view, R.id.activity_add_friend, "field 'activityAddFriend'");
    view = finder.findRequiredView(source, R.id.tv_ss_num, "field 'tvSsNum'");
    target.tvSsNum = finder.castView(view, R.id.tv_ss_num, "field 'tvSsNum'");
    view = finder.findRequiredView(source, R.id.ll_ss, "field 'llSs' and method 'onClick'");
    target.llSs = finder.castView(view, R.id.ll_ss, "field 'llSs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_ss_friends, "field 'lvSsFriends'");
    target.lvSsFriends = finder.castView(view, R.id.lv_ss_friends, "field 'lvSsFriends'");
  }

  @Override public void unbind(T target) {
    target.etSsFriend = null;
    target.rlClean = null;
    target.rlAddfrQx = null;
    target.activityAddFriend = null;
    target.tvSsNum = null;
    target.llSs = null;
    target.lvSsFriends = null;
  }
}
