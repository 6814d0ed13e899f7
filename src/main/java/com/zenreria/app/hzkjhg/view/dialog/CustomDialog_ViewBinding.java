/*
 * Binds CustomDialog's six view fields and sends clicks on its three buttons to onViewClicked
 * through debouncing listeners. Views that are not clickable are found and type-checked by
 * findRequiredViewAsType. Buttons go through findRequiredView and castView, so one View fills the
 * field and gets the listener, and it is kept in cancelView, confirmView or confirmView2. unbind
 * runs once: it nulls the six dialog fields, detaches the three listeners and nulls target.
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

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View cancelView;

  private View confirmView;

  private View confirmView2;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source or the view has the wrong type, so the
    // layout must contain all six views.
    target.tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_content, "field 'tvCuotikuReturnContent'", TextView.class);
    target.llCustomBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom1, "field 'llCustomBottom1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuReturnCancel = Utils.castView(view, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel'", TextView.class);
    cancelView = view;
    // The listener receives the tapped View and passes it on, which is how onViewClicked tells the
    // three buttons apart by id.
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
    CustomDialog target = this.target;
    // Guards against a second unbind, which CustomDialog.dismissAndUnbind reaches if it is called
    // twice after a show.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuotikuReturnContent = null;
    target.llCustomBottom1 = null;
    target.tvCuotikuReturnCancel = null;
    target.tvCuotikuReturnConfirm = null;
    target.llCustomBottom2 = null;
    target.tvCuotikuReturnConfirm2 = null;

    // The saved references let the listeners be removed even though the dialog's button fields are
    // already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmView2.setOnClickListener(null);
    confirmView2 = null;
  }
}
