/*
 * Binds ShoucangjiaActivity's title and count TextViews and sends clicks on four views, the same
 * ids listed in its @OnClick annotation, to onViewClicked. The four clickable views are kept in
 * fields so that unbind(), which may run only once, can remove their listeners after nulling the
 * two TextView fields.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoucangjiaActivity_ViewBinding implements Unbinder {
  private ShoucangjiaActivity target;

  private View view2131363192;

  private View view2131363190;

  private View view2131361995;

  private View view2131362172;

  @UiThread
  public ShoucangjiaActivity_ViewBinding(final ShoucangjiaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoucangjiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_shoucangjia_number, "field 'tvShoucangjiaNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucangjia_zaizuo_today, "method 'onViewClicked'");
    view2131363192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucangjia_zaizuo, "method 'onViewClicked'");
    view2131363190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucangjia_kaoqian_mijuan, "method 'onViewClicked'");
    view2131361995 = view;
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
    ShoucangjiaActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShoucangjiaNumber = null;

    // Clearing each listener removes the view's reference to the activity held through the
    // anonymous listener.
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131363192.setOnClickListener(null);
    view2131363192 = null;
    view2131363190.setOnClickListener(null);
    view2131363190 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
