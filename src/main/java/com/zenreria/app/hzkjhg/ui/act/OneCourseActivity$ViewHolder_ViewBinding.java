/*
 * Binds a course row's checkable title and its nested lesson list onto an
 * OneCourseActivity.ViewHolder, then clears both fields in unbind. unbind may run only once per
 * binding.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.hzkjhg.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private OneCourseActivity.ViewHolder target;

  @UiThread
  public OneCourseActivity$ViewHolder_ViewBinding(OneCourseActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    // Lookups fail right away if the row layout lacks either id or uses another widget type.
    target.courseRecycle = Utils.findRequiredViewAsType(source, com.zenreria.app.hzkjhg.R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseActivity.ViewHolder target = this.target;
    // Nulling target first lets a repeated unbind be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
