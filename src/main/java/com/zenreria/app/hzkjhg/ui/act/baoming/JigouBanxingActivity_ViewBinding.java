/*
 * Binds JigouBanxingActivity's title, refresh layout and list to views under the given root, and
 * sends back-view clicks to onViewClicked. Each lookup is required and throws if its id is missing
 * from the layout. unbind clears those fields, removes the listener and marks the binding cleared,
 * so a second call throws.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouBanxingActivity_ViewBinding implements Unbinder {
  private JigouBanxingActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View viewBack;

  @UiThread
  public JigouBanxingActivity_ViewBinding(final JigouBanxingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131363222, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362667, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, 2131362666, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131362172, "method 'onViewClicked'");
    viewBack = view;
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
    JigouBanxingActivity target = this.target;
    // Target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
