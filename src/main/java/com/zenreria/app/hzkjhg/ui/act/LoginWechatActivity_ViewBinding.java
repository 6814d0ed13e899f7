/*
 * Finds the WeChat login screen's agreement check image and agreement text in a root view and
 * stores them in the activity. It then routes clicks on the back, agreement and WeChat login
 * frames to the activity's onViewClicked, which switches on view id. unbind clears the two fields
 * and the three listeners, and it may be called only once.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class LoginWechatActivity_ViewBinding implements Unbinder {
  private LoginWechatActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no fields for these frames.
   */
  private View finishView;

  private View agreementView;

  private View wechatLoginView;

  @UiThread
  public LoginWechatActivity_ViewBinding(LoginWechatActivity target, View source) {
    this.target = target;

    View view;
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    // A missing id makes findRequiredView throw, with the quoted method name in its message.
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
    view = Utils.findRequiredView(source, R.id.fl_wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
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
    LoginWechatActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Removing the listeners drops the anonymous click objects that reference the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
