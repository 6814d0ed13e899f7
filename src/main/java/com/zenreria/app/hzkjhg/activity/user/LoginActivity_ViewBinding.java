/*
 * Binds LoginActivity's annotated view fields to views in its layout and clears them again. The
 * constructors look up each id under a root view, cast it to the field's type and assign it
 * straight into the activity's fields. unbind sets every one of those fields back to null and
 * works once per binding.
 */
package com.zenreria.app.hzkjhg.activity.user;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string argument names the field for the error raised when an id is missing or has the
   * wrong type.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    target.textViewRegNow = Utils.findRequiredViewAsType(source, R.id.textView_reg_now, "field 'textViewRegNow'", TextView.class);
    target.imagePasswordDel = Utils.findRequiredViewAsType(source, R.id.image_password_del, "field 'imagePasswordDel'", ImageView.class);
    target.imageTelDel = Utils.findRequiredViewAsType(source, R.id.image_tel_del, "field 'imageTelDel'", ImageView.class);
    target.btnWeixing = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixing'", ImageView.class);
    target.btnTip = Utils.findRequiredViewAsType(source, R.id.btn_tip, "field 'btnTip'", TextView.class);
    target.btnUesr = Utils.findRequiredViewAsType(source, R.id.btn_uesr, "field 'btnUesr'", TextView.class);
    target.mChProtocal = Utils.findRequiredViewAsType(source, R.id.ch_protocal, "field 'mChProtocal'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.textViewForgetPassword = null;
    target.textViewRegNow = null;
    target.imagePasswordDel = null;
    target.imageTelDel = null;
    target.btnWeixing = null;
    target.btnTip = null;
    target.btnUesr = null;
    target.mChProtocal = null;
  }
}
