/*
 * Looks up the phone login screen's input fields, code button, agreement check image and agreement
 * text in a root view and stores them in the activity's fields. It also routes clicks on four
 * views to the activity's single onViewClicked handler, which tells them apart by view id. The
 * constructor must run on the UI thread before the activity touches those fields. unbind undoes
 * both steps once, after which the fields read null.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; the three frame views
   * have no matching field on the activity.
   */
  private View getCodeView;

  private View finishView;

  private View agreementView;

  private View loginView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
    // Found once and used twice: the view is cast into the activity's TextView field and also
    // given the click listener. A missing id makes findRequiredView throw, with the quoted
    // description in its message.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_getCode, "field 'tvBindPhoneGetCode' and method 'onViewClicked'");
    target.tvBindPhoneGetCode = Utils.castView(view, R.id.tv_bind_phone_getCode, "field 'tvBindPhoneGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_add_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.etBindPhoneCode = null;
    target.tvBindPhoneGetCode = null;
    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Removing the listeners makes the views stop holding references back to the activity through
    // the anonymous click classes.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
