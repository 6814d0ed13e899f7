/*
 * Connects a OneCourseFragment.ViewHolder to its course row by finding the checkable title and the
 * inner recycler view by id, and clears both on unbind.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.hzkjhg.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OneCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  private OneCourseFragment.ViewHolder target;

  @UiThread
  public OneCourseFragment$ViewHolder_ViewBinding(OneCourseFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    // The full path names the same R class imported above, so this lookup works exactly like the
    // one for title.
    target.courseRecycle = Utils.findRequiredViewAsType(source, 
        com.zenreria.app.hzkjhg.R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseFragment.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
