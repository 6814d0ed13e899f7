/*
 * Wires SkillCourseActivity to its layout. The constructor finds the header title and the outer
 * RecyclerView by ID and assigns them to the activity's fields, and sends back-button clicks
 * through a debouncing listener to onViewClicked. unbind releases all of this once and removes the
 * click listener, so the button no longer refers to the activity. A second call throws
 * IllegalStateException.
 */
package com.zenreria.app.hzkjhg.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SkillCourseActivity_ViewBinding implements Unbinder {
  private SkillCourseActivity target;

  private View backView;

  @UiThread
  public SkillCourseActivity_ViewBinding(final SkillCourseActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listZhuanxiangLianxi = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
