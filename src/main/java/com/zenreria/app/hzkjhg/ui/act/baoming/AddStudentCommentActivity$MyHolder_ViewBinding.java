/*
 * Binds the lab1 CheckedTextView of an AddStudentCommentActivity.MyHolder item view to its field
 * and throws if the id is absent. unbind clears that field once and rejects any second call with
 * IllegalStateException.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddStudentCommentActivity$MyHolder_ViewBinding implements Unbinder {
  private AddStudentCommentActivity.MyHolder target;

  @UiThread
  public AddStudentCommentActivity$MyHolder_ViewBinding(AddStudentCommentActivity.MyHolder target, View source) {
    this.target = target;
    target.lab1 = Utils.findRequiredViewAsType(source, 0x7F0A0240, "field \'lab1\'", CheckedTextView.class);
  }

  @Override  // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    AddStudentCommentActivity.MyHolder target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first is what makes the check above fail on repeat calls.
    this.target = null;
    target.lab1 = null;
  }
}
