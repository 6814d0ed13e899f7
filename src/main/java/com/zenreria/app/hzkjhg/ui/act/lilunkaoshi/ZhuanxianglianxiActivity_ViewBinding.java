/*
 * Attaches the title TextView and the grid RecyclerView to ZhuanxianglianxiActivity and routes
 * clicks on the back view to its onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ZhuanxianglianxiActivity_ViewBinding implements Unbinder {
  private ZhuanxianglianxiActivity target;

  /**
   * Kept so that unbind can remove the back view's listener, which holds a reference to the
   * activity.
   */
  private View view2131362172;

  @UiThread
  public ZhuanxianglianxiActivity_ViewBinding(final ZhuanxianglianxiActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131362172 = view;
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
    ZhuanxianglianxiActivity target = this.target;
    // The null check makes any second unbind throw, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listZhuanxiangLianxi = null;

    view2131362172.setOnClickListener(null);
    view2131362172 = null;
  }
}
