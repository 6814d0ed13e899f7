/*
 * Binds a TeacherSignUpActivity's title view and routes back-button taps to onViewClicked. unbind,
 * allowed once, nulls the title field and detaches the listener.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class TeacherSignUpActivity_ViewBinding implements Unbinder {
  private TeacherSignUpActivity target;

  private View ivBackView;

  @UiThread
  public TeacherSignUpActivity_ViewBinding(final TeacherSignUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or not a TextView, naming the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debounced listener lets a rapid double tap through only once.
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
    TeacherSignUpActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
