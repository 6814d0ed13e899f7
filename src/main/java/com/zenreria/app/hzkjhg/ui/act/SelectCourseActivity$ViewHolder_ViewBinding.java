/*
 * Binds the group title and the inner course list of one subject-group row into a ViewHolder, and
 * nulls both on unbind. A second unbind throws because the first call clears the stored target.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class SelectCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private SelectCourseActivity.ViewHolder target;

  @UiThread
  public SelectCourseActivity$ViewHolder_ViewBinding(SelectCourseActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these types, or binding fails as soon as the
    // holder is built.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.listSubject = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.listSubject = null;
  }
}
