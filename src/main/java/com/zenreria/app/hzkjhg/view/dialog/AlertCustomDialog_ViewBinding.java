/*
 * Binds AlertCustomDialog's seven view fields from the inflated layout and sends clicks on the
 * three buttons to onViewClicked. Plain fields use findRequiredViewAsType, which finds and
 * type-checks in one step. The buttons use findRequiredView and then castView, so the same View
 * fills the field and gets a debouncing click listener, and it is also saved here for unbind.
 * unbind may run once: it nulls all seven dialog fields and detaches the three listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.hzkjhg.R;

public class AlertCustomDialog_ViewBinding implements Unbinder {
  private AlertCustomDialog target;

  /**
   * Saved only so unbind can clear its listener; cancelView, confirmView and confirmView2 match
   * the three button fields.
   */
  private View cancelView;

  private View confirmView;

  private View confirmView2;

  @UiThread
  public AlertCustomDialog_ViewBinding(AlertCustomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout and the field type
    // must agree.
    target.tvCuotikuReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_title, "field 'tvCuotikuReturnTitle'", TextView.class);
    target.tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_content, "field 'tvCuotikuReturnContent'", TextView.class);
    target.llCustomBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom1, "field 'llCustomBottom1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuReturnCancel = Utils.castView(view, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener hands the click to doClick and drops taps that repeat too quickly.
    // A fast double tap on cancel therefore reaches onViewClicked once, and the dialog dismisses
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_confirm, "field 'tvCuotikuReturnConfirm' and method 'onViewClicked'");
    target.tvCuotikuReturnConfirm = Utils.castView(view, R.id.tv_cuotiku_return_confirm, "field 'tvCuotikuReturnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom2, "field 'llCustomBottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_confirm2, "field 'tvCuotikuReturnConfirm2' and method 'onViewClicked'");
    target.tvCuotikuReturnConfirm2 = Utils.castView(view, R.id.tv_cuotiku_return_confirm2, "field 'tvCuotikuReturnConfirm2'", TextView.class);
    confirmView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertCustomDialog target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuotikuReturnTitle = null;
    target.tvCuotikuReturnContent = null;
    target.llCustomBottom1 = null;
    target.tvCuotikuReturnCancel = null;
    target.tvCuotikuReturnConfirm = null;
    target.llCustomBottom2 = null;
    target.tvCuotikuReturnConfirm2 = null;

    // The listeners are removed after the dialog fields are nulled, which works because this class
    // keeps its own View references.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmView2.setOnClickListener(null);
    confirmView2 = null;
  }
}
