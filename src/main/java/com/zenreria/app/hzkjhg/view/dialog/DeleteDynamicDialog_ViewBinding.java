/*
 * Attaches a debouncing click listener to DeleteDynamicDialog's delete area, which calls its
 * no-argument onViewClicked; no dialog field is set. unbind may run once: it detaches that
 * listener and throws if called again.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.hzkjhg.R;

public class DeleteDynamicDialog_ViewBinding implements Unbinder {
  private DeleteDynamicDialog target;

  private View deleteView;

  @UiThread
  public DeleteDynamicDialog_ViewBinding(DeleteDynamicDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no delete_layout view.
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDynamicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // deleteView is the only reference kept, and unbind uses it to remove the listener.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
