/*
 * Connects OneCourseActivity to its layout: it fills the title and list fields and routes
 * back-button clicks to onViewClicked. The click listener is ButterKnife's debouncing type, which
 * drops a click that follows too soon after another. unbind clears the fields and detaches the
 * listener, and it may run only once.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class OneCourseActivity_ViewBinding implements Unbinder {
  private OneCourseActivity target;

  private View backButtonView;

  @UiThread
  public OneCourseActivity_ViewBinding(final OneCourseActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    // The back button is looked up as a plain View because only its click is needed, not a typed
    // field.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from the same view.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listZhuanxiangLianxi = null;

    // Removing the listener lets the view stop holding the activity after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
