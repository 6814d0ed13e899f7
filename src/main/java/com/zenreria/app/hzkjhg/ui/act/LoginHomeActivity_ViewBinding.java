/*
 * Binds LoginHomeActivity's two view fields and sends clicks on four views to its onViewClicked
 * through butterknife's DebouncingOnClickListener. Each clicked view is kept in a field so that
 * unbind can remove its listener, and unbind also nulls the activity's fields and the target.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target means the bindings have already been released.
   */
  private LoginHomeActivity target;

  /**
   * This and the three view fields below are kept only so unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewSelect;

  private View viewWechat;

  private View viewPhone;

  @UiThread
  public LoginHomeActivity_ViewBinding(final LoginHomeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType and Utils.findRequiredView are called with the id and a
    // description string; their results are used directly as the typed view and the click target.
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_home_backq, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_login_home_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_home_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_home_phone, "method 'onViewClicked'");
    viewPhone = view;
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
    LoginHomeActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
