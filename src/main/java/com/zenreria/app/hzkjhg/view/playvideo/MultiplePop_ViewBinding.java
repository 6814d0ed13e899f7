/*
 * Finds the five speed rows of MultiplePop in the given root view and assigns them to its fields;
 * unbind clears them again. Binding is one-shot: after unbind the holder has no target, and a
 * second unbind throws.
 */
package com.zenreria.app.hzkjhg.view.playvideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenreria.app.hzkjhg.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiplePop_ViewBinding implements Unbinder {
  private MultiplePop target;

  @UiThread
  public MultiplePop_ViewBinding(MultiplePop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name appears in that error.
    target.tvMultipleFun1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_fun_1, "field 'tvMultipleFun1'", TextView.class);
    target.tvMultipleFun2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_fun_2, "field 'tvMultipleFun2'", TextView.class);
    target.tvMultipleFun3 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_fun_3, "field 'tvMultipleFun3'", TextView.class);
    target.tvMultipleFun4 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_fun_4, "field 'tvMultipleFun4'", TextView.class);
    target.tvMultipleFun5 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_fun_5, "field 'tvMultipleFun5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a repeated unbind fail at once instead
    // of clearing the fields twice.
    MultiplePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to its views.
    target.tvMultipleFun1 = null;
    target.tvMultipleFun2 = null;
    target.tvMultipleFun3 = null;
    target.tvMultipleFun4 = null;
    target.tvMultipleFun5 = null;
  }
}
