/*
 * Binds the selection screen's title, list and empty-state views into the activity, and sends
 * clicks on the header's left icon to onViewClicked. Every id must be present with the given type,
 * or binding fails when the activity binds. unbind nulls each field, takes the click listener off
 * the icon and throws if it is called a second time.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  /**
   * The icon is kept here because unbind must remove the listener it set.
   */
  private View clickView;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The field name differs from the id list_subject, and the error message uses the field name
    // if the view is missing.
    target.listSubjectDetail = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubjectDetail'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.iv_head_left, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap does not call onViewClicked twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listSubjectDetail = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // The listener comes off before the reference is dropped, so a click that arrives late can no
    // longer reach the cleared target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
