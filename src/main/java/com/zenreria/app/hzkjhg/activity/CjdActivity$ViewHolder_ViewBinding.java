/*
 * Binds the four TextViews of one score-history row to the matching fields of
 * CjdActivity.ViewHolder by view id, and nulls them again on unbind; a missing id or wrong view
 * type makes the lookup throw.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class CjdActivity$ViewHolder_ViewBinding implements Unbinder {
  private CjdActivity.ViewHolder target;

  @UiThread
  public CjdActivity$ViewHolder_ViewBinding(CjdActivity.ViewHolder target, View source) {
    this.target = target;

    target.examNum = Utils.findRequiredViewAsType(source, R.id.exam_num, "field 'examNum'", TextView.class);
    target.examTime = Utils.findRequiredViewAsType(source, R.id.exam_time, "field 'examTime'", TextView.class);
    target.examDate = Utils.findRequiredViewAsType(source, R.id.exam_date, "field 'examDate'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.exam_type, "field 'examType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjdActivity.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are released; the row views themselves stay owned by the
    // RecyclerView.
    target.examNum = null;
    target.examTime = null;
    target.examDate = null;
    target.examType = null;
  }
}
