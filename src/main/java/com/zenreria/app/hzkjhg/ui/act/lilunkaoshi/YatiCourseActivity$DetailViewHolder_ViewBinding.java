/*
 * Binds the nine views of a course row holder to its fields and clears them again on unbind. The
 * constructor looks up each view by id in source with Utils.findRequiredViewAsType, so a missing
 * id or a view of the wrong class fails right away instead of leaving a null field. unbind may run
 * only once per binding.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class YatiCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as cleared.
   */
  private YatiCourseActivity.DetailViewHolder target;

  @UiThread
  public YatiCourseActivity$DetailViewHolder_ViewBinding(YatiCourseActivity.DetailViewHolder target,
      View source) {
    this.target = target;

    // The field name string is only used in the error message when the lookup fails.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'detailTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tvLianxi, "field 'tvLianxi'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tvSkill, "field 'tvSkill'", TextView.class);
    target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progressSkill, "field 'progressSkill'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llprocess = Utils.findRequiredViewAsType(source, R.id.llprocess, "field 'llprocess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YatiCourseActivity.DetailViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views after unbind.
    target.detailTitle = null;
    target.tvNum = null;
    target.tvMinute = null;
    target.tvLianxi = null;
    target.tvVideo = null;
    target.tvSkill = null;
    target.progressSkill = null;
    target.tvProgress = null;
    target.llprocess = null;
  }
}
