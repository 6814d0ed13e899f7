/*
 * Binds the SlideViewPager field of GradesActivity by id on construction and nulls it in unbind,
 * which throws if called twice.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;

import butterknife.internal.Utils;

public class GradesActivity_ViewBinding implements Unbinder {
  private GradesActivity target;

  @UiThread
  public GradesActivity_ViewBinding(GradesActivity target, View source) {
    this.target = target;

    // The lookup throws if viewpager_grades is missing or not a SlideViewPager.
    target.viewpagerGrades = Utils.findRequiredViewAsType(source, R.id.viewpager_grades, "field 'viewpagerGrades'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerGrades = null;
  }
}
