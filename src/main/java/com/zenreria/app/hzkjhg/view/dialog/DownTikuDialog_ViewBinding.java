/*
 * Connects DownTikuDialog to its inflated layout: the constructor assigns the size TextView and
 * attaches click listeners on both buttons that call target.onViewClicked, failing if any of the
 * three ids is missing. unbind reverses this once, clearing the field and both listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownTikuDialog_ViewBinding implements Unbinder {
  private DownTikuDialog target;

  /**
   * Kept so unbind can detach the listener from this view.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public DownTikuDialog_ViewBinding(DownTikuDialog target, View source) {
    this.target = target;

    View view;
    target.tvDownTikuSize = Utils.findRequiredViewAsType(source, R.id.tv_down_tiku_size, "field 'tvDownTikuSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down_tiku_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a fast
    // double tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_tiku_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownTikuDialog target = this.target;
    // Clearing target first makes a second unbind fail here, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownTikuSize = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
