/*
 * Binds ten views of UserMessageActivity's layout, including a circular avatar image. The back row
 * and the add-friend button each get a debouncing listener that calls onClick with the tapped
 * view, and the activity tells the two apart by id. unbind nulls the same ten fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMessageActivity$$ViewBinder<T extends UserMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    // The back row is stored and also wired to onClick, with the tapped view passed through.
    view = finder.findRequiredView(source, R.id.rl_user_message_back, "field 'rlUserMessageBack' and method 'onClick'");
    target.rlUserMessageBack = finder.castView(view, R.id.rl_user_message_back, "field 'rlUserMessageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The avatar is cast to the circular image type declared on the field. A layout view of
    // another type fails here when the screen opens.
    view = finder.findRequiredView(source, R.id.iv_mine_tx, "field 'ivMineTx'");
    target.ivMineTx = finder.castView(view, R.id.iv_mine_tx, "field 'ivMineTx'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_user_bz, "field 'tvUserBz'");
    target.tvUserBz = finder.castView(view, R.id.tv_user_bz, "field 'tvUserBz'");
    // tvPhone and tvUserPhone are separate views. The activity only sets text on tvUserPhone.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    // The button shares onClick with the back row, and its id selects the branch that opens friend
    // verification.
    view = finder.findRequiredView(source, R.id.bt_add_friend, "field 'btAddFriend' and method 'onClick'");
    target.btAddFriend = finder.castView(view, R.id.bt_add_friend, "field 'btAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The root layout is bound like the others, so a layout without this id fails to bind.
    view = finder.findRequiredView(source, R.id.activity_user_message, "field 'activityUserMessage'");
    target.activityUserMessage = finder.castView(view, R.id.activity_user_message, "field 'activityUserMessage'");
  }

  /**
   * Clears all ten fields in the order they were bound.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlUserMessageBack = null;
    target.ivMineTx = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserBz = null;
    target.tvPhone = null;
    target.tvUserPhone = null;
    target.btAddFriend = null;
    target.activityUserMessage = null;
  }
}
