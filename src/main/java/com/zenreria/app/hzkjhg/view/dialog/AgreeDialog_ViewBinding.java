/*
 * Connects AgreeDialog's four buttons to its onViewClicked. Each button is found by id in the
 * source view and given a debouncing click listener, which passes the tapped view on so the dialog
 * can switch on its id. No button is stored in a dialog field; this class keeps its own references
 * only so unbind can detach the listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.hzkjhg.R;

public class AgreeDialog_ViewBinding implements Unbinder {
  private AgreeDialog target;

  private View agreementButton;

  private View userProtocolButton;

  private View cancelButton;

  private View confirmButton;

  @UiThread
  public AgreeDialog_ViewBinding(AgreeDialog target, View source) {
    this.target = target;

    View view;
    // The protocol button is looked up first. findRequiredView throws if any of the four ids is
    // absent, which stops the binding at that view.
    view = Utils.findRequiredView(source, R.id.user_protocol_button, "method 'onViewClicked'");
    userProtocolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_button, "method 'onViewClicked'");
    agreementButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeDialog target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws instead of
    // touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    userProtocolButton.setOnClickListener(null);
    userProtocolButton = null;
    agreementButton.setOnClickListener(null);
    agreementButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
