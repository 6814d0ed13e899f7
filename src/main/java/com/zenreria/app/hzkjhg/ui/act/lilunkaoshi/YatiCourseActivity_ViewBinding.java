/*
 * Binds the activity's title TextView, its RecyclerView and the back button, and routes back
 * clicks through a debouncing listener to onViewClicked. unbind clears both fields and removes the
 * click listener, and it throws if it is called a second time.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YatiCourseActivity_ViewBinding implements Unbinder {
  private YatiCourseActivity target;

  /**
   * The back view is kept so that unbind can detach its listener.
   */
  private View goBackView;

  @UiThread
  public YatiCourseActivity_ViewBinding(final YatiCourseActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.listZhuanxiangLianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ly_go_back, "method 'onViewClicked'");
    goBackView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so finish is not
    // triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YatiCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listZhuanxiangLianxi = null;

    // Removing the listener releases the listener's captured reference to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
