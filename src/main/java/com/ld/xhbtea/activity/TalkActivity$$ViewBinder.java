/*
 * Binds six views of TalkActivity's layout and sends taps on two of them, the back row and
 * rl_bjcy, to the same onViewClicked. The tapped view is passed along so the activity can tell the
 * two apart by id. unbind nulls all six fields.
 */
package com.ld.xhbtea.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class TalkActivity$$ViewBinder<T extends TalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = finder.findRequiredView(source, R.id.rl_talk_back, "field 'rlTalkBack' and method 'onViewClicked'");
    target.rlTalkBack = finder.castView(view, R.id.rl_talk_back, "field 'rlTalkBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the tapped view itself, so its id here is rl_talk_back.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_talk, "field 'flTalk'");
    target.flTalk = finder.castView(view, R.id.fl_talk, "field 'flTalk'");
    view = finder.findRequiredView(source, R.id.activity_talk, "field 'activityTalk'");
    target.activityTalk = finder.castView(view, R.id.activity_talk, "field 'activityTalk'");
    view = finder.findRequiredView(source, R.id.tv_stu_num, "field 'tvStuNum'");
    target.tvStuNum = finder.castView(view, R.id.tv_stu_num, "field 'tvStuNum'");
    // The second clickable view gets its own debouncing listener, which calls the same method.
    // Here p0 carries the id rl_bjcy.
    view = finder.findRequiredView(source, R.id.rl_bjcy, "field 'rlBjcy' and method 'onViewClicked'");
    target.rlBjcy = finder.castView(view, R.id.rl_bjcy, "field 'rlBjcy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all six bound fields, including the two that carry listeners.
   */
  @Override public void unbind(T target) {
    target.ivBack1 = null;
    target.rlTalkBack = null;
    target.flTalk = null;
    target.activityTalk = null;
    target.tvStuNum = null;
    target.rlBjcy = null;
  }
}
