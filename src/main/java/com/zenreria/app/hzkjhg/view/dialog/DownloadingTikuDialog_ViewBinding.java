/*
 * Assigns DownloadingTikuDialog's progress bar and two text views from the inflated root, throwing
 * if an id is missing or the view has another type, and on unbind sets them back to null. It
 * attaches no click handlers.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class DownloadingTikuDialog_ViewBinding implements Unbinder {
  private DownloadingTikuDialog target;

  @UiThread
  public DownloadingTikuDialog_ViewBinding(DownloadingTikuDialog target, View source) {
    this.target = target;

    // The description string only appears in the exception message when the lookup fails.
    target.progressDownloadingTiku = Utils.findRequiredViewAsType(source, R.id.progress_downloading_tiku, "field 'progressDownloadingTiku'", ProgressBar.class);
    target.tvDownloadingTikuSize = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_size, "field 'tvDownloadingTikuSize'", TextView.class);
    target.tvDownloadingTikuPercent = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_percent, "field 'tvDownloadingTikuPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingTikuDialog target = this.target;
    // Unbinding twice throws IllegalStateException; after the first, the dialog's null checks turn
    // updateProgress into a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDownloadingTiku = null;
    target.tvDownloadingTikuSize = null;
    target.tvDownloadingTikuPercent = null;
  }
}
