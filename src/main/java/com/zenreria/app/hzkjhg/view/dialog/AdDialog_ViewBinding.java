/*
 * Wires AdDialog to its inflated layout. The constructor finds the close icon and the image by id,
 * stores them in the dialog's package-visible fields, and sends clicks on both to onViewClicked
 * through debouncing listeners. unbind reverses this once: it nulls the dialog fields and detaches
 * the listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.hzkjhg.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  private View dialogCloseView;

  private View ivClickView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click, "field 'ivClick' and method 'onViewClicked'");
    target.ivClick = Utils.castView(view, R.id.iv_click, "field 'ivClick'", ImageView.class);
    ivClickView = view;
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
    AdDialog target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.ivClick = null;

    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
    ivClickView.setOnClickListener(null);
    ivClickView = null;
  }
}
