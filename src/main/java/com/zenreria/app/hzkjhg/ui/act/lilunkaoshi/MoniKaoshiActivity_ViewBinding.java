/*
 * Connects MoniKaoshiActivity to its layout. The title text and an image view are looked up into
 * the activity's fields. The back and start views get debouncing listeners that both call
 * onViewClicked, which tells them apart by id. unbind undoes all of this once, clearing the fields
 * and the listeners.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class MoniKaoshiActivity_ViewBinding implements Unbinder {
  private MoniKaoshiActivity target;

  private View viewBack;

  private View viewStart;

  @UiThread
  public MoniKaoshiActivity_ViewBinding(final MoniKaoshiActivity target, View source) {
    // Kept so unbind can null the activity's fields. unbind sets it to null, after which a second
    // unbind throws.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMoniKaoshiAgreen = Utils.findRequiredViewAsType(source, R.id.iv_moni_kaoshi_agreen, "field 'ivMoniKaoshiAgreen'", ImageView.class);
    // The back and start views are not fields of the activity, so they are held here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_kaoshi_start, "method 'onViewClicked'");
    viewStart = view;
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
    MoniKaoshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMoniKaoshiAgreen = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
