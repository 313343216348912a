/*
 * Connects the binding-phone screen's layout views to the activity's fields and sends clicks on
 * three of them to its onClick(View). bind looks up each view by id in the source, casts it to the
 * field's type and stores it. unbind later sets the same thirteen fields back to null.
 */
package com.ld.xhbtea.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ld.xhbtea.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the layout.
   * castView fails the same way if the view is not of the field's type, so a layout change that
   * drops or retypes one of these views breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bindingphone_back, "field 'ivBindingphoneBack' and method 'onClick'");
    target.ivBindingphoneBack = finder.castView(view, R.id.iv_bindingphone_back, "field 'ivBindingphoneBack'");
    // The debouncing listener drops further taps until the main thread has run once more. It then
    // passes the tapped view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bindingphone_back, "field 'rlBindingphoneBack'");
    target.rlBindingphoneBack = finder.castView(view, R.id.rl_bindingphone_back, "field 'rlBindingphoneBack'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone'");
    target.tvBindPhone = finder.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'");
    view = finder.findRequiredView(source, R.id.et_binding_phone, "field 'etBindingPhone'");
    target.etBindingPhone = finder.castView(view, R.id.et_binding_phone, "field 'etBindingPhone'");
    view = finder.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    // The divider views are stored without castView because their fields are plain View, so there
    // is no type to check.
    target.vPhone = view;
    view = finder.findRequiredView(source, R.id.et_binding_password, "field 'etBindingPassword'");
    target.etBindingPassword = finder.castView(view, R.id.et_binding_password, "field 'etBindingPassword'");
    view = finder.findRequiredView(source, R.id.v_pw, "field 'vPw'");
    target.vPw = view;
    view = finder.findRequiredView(source, R.id.et_binding_code, "field 'etBindingCode'");
    target.etBindingCode = finder.castView(view, R.id.et_binding_code, "field 'etBindingCode'");
    view = finder.findRequiredView(source, R.id.v_code, "field 'vCode'");
    target.vCode = view;
    view = finder.findRequiredView(source, R.id.tv_binding_get_code, "field 'tvBindingGetCode' and method 'onClick'");
    target.tvBindingGetCode = finder.castView(view, R.id.tv_binding_get_code, "field 'tvBindingGetCode'");
    // Taps on the get-code label go to the same onClick(View) as the back icon and the confirm
    // button; the view id decides which branch runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_get_code, "field 'vGetCode'");
    target.vGetCode = view;
    view = finder.findRequiredView(source, R.id.bt_binding_qr, "field 'btBindingQr' and method 'onClick'");
    target.btBindingQr = finder.castView(view, R.id.bt_binding_qr, "field 'btBindingQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_binding_phone, "field 'activityBindingPhone'");
    target.activityBindingPhone = finder.castView(view, R.id.activity_binding_phone, "field 'activityBindingPhone'");
  }

  /**
   * Clears every bound field so the activity no longer refers to its views; the click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBindingphoneBack = null;
    target.rlBindingphoneBack = null;
    target.tvBindPhone = null;
    target.etBindingPhone = null;
    target.vPhone = null;
    target.etBindingPassword = null;
    target.vPw = null;
    target.etBindingCode = null;
    target.vCode = null;
    target.tvBindingGetCode = null;
    target.vGetCode = null;
    target.btBindingQr = null;
    target.activityBindingPhone = null;
  }
}
