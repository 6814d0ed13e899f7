/*
 * Connects the fragment's view fields to the views with matching ids under the source view, and
 * routes bottom-bar clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing each bound field and the click listener.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades;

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

public class GradesFragment_ViewBinding implements Unbinder {
  private GradesFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewGradesBottom;

  @UiThread
  public GradesFragment_ViewBinding(final GradesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so layout changes
    // must keep these ids and types.
    target.listGrades = Utils.findRequiredViewAsType(source, R.id.list_grades, "field 'listGrades'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_grades_bottom, "field 'llGradesBottom' and method 'onViewClicked'");
    target.llGradesBottom = Utils.castView(view, R.id.ll_grades_bottom, "field 'llGradesBottom'", LinearLayout.class);
    viewGradesBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradesFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGrades = null;
    target.llGradesBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    viewGradesBottom.setOnClickListener(null);
    viewGradesBottom = null;
  }
}
