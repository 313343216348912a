/*
 * Wires the fragment's layout views into its fields and routes their taps to one handler. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. For the eight tappable views it also installs a listener that forwards
 * to target.onClick, which tells them apart by view id. unbind nulls every field that bind set, so
 * the fragment must not touch those views again until bind runs anew.
 */
package com.ld.xhbtea.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class MineFragment$$ViewBinder<T extends MineFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so every id here must exist in the layout the fragment inflates; castView
    // likewise names that field if the view's type does not match.
    view = finder.findRequiredView(source, R.id.iv_mine_tx, "field 'ivMineTx'");
    target.ivMineTx = finder.castView(view, R.id.iv_mine_tx, "field 'ivMineTx'");
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'");
    target.tvMineName = finder.castView(view, R.id.tv_mine_name, "field 'tvMineName'");
    view = finder.findRequiredView(source, R.id.tv_mine_id, "field 'tvMineId'");
    target.tvMineId = finder.castView(view, R.id.tv_mine_id, "field 'tvMineId'");
    view = finder.findRequiredView(source, R.id.tv_mine_msg, "field 'tvMineMsg'");
    target.tvMineMsg = finder.castView(view, R.id.tv_mine_msg, "field 'tvMineMsg'");
    view = finder.findRequiredView(source, R.id.iv_mine_ewm, "field 'ivMineEwm' and method 'onClick'");
    target.ivMineEwm = finder.castView(view, R.id.iv_mine_ewm, "field 'ivMineEwm'");
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run the re-enable step it posts after a tap, so a fast double tap calls onClick once and
    // starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_userdata, "field 'rlUserdata' and method 'onClick'");
    target.rlUserdata = finder.castView(view, R.id.rl_userdata, "field 'rlUserdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kthg, "field 'rlKthg' and method 'onClick'");
    target.rlKthg = finder.castView(view, R.id.rl_kthg, "field 'rlKthg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wdwk, "field 'rlWdwk' and method 'onClick'");
    target.rlWdwk = finder.castView(view, R.id.rl_wdwk, "field 'rlWdwk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kflx, "field 'rlKflx' and method 'onClick'");
    target.rlKflx = finder.castView(view, R.id.rl_kflx, "field 'rlKflx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUserxb is only bound, not made clickable; the tap target for that row is rlUserxb just
    // below, which gets the listener.
    view = finder.findRequiredView(source, R.id.tv_userxb, "field 'tvUserxb'");
    target.tvUserxb = finder.castView(view, R.id.tv_userxb, "field 'tvUserxb'");
    view = finder.findRequiredView(source, R.id.rl_userxb, "field 'rlUserxb' and method 'onClick'");
    target.rlUserxb = finder.castView(view, R.id.rl_userxb, "field 'rlUserxb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sysm, "field 'rlSysm' and method 'onClick'");
    target.rlSysm = finder.castView(view, R.id.rl_sysm, "field 'rlSysm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivMineTx = null;
    target.tvMineName = null;
    target.tvMineId = null;
    target.tvMineMsg = null;
    target.ivMineEwm = null;
    target.rlUserdata = null;
    target.rlKthg = null;
    target.rlWdwk = null;
    target.rlKflx = null;
    target.tvUserxb = null;
    target.rlUserxb = null;
    target.rlSysm = null;
    target.rlSetting = null;
  }
}
