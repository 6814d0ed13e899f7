/*
 * Connects a VipReturnDialog to its inflated layout. The constructor looks up five views by id
 * into the dialog's fields and gives four views click listeners that forward to onViewClicked. The
 * required-view lookups throw if an id is missing or the view has the wrong type, so every id must
 * exist in source. unbind reverses this work and may run only once.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VipReturnDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target makes a second unbind throw.
   */
  private VipReturnDialog target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View confirmView;
  private View wechatView;
  private View alipayView;
  private View cancelView;

  @UiThread
  public VipReturnDialog_ViewBinding(final VipReturnDialog target, View source) {
    this.target = target;

    target.ivVipReturnWechatSelect= Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
    target.ivVipReturnZhifubaoSelect= Utils.findRequiredViewAsType(source, R.id.iv_vip_return_zhifubao_select, "field 'ivVipReturnZhifubaoSelect'", ImageView.class);
    // The confirm view both fills tvVipReturnConfirm and receives a listener, so it is found once
    // and then cast to TextView.
    View confirm= Utils.findRequiredView(source, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm' and method 'onViewClicked'");
    target.tvVipReturnConfirm= Utils.castView(confirm, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm'", TextView.class);
    confirmView = confirm;
    // The debouncing listener ignores a repeat tap that comes before the main thread re-enables
    // it, so a quick double tap on confirm gives one onViewClicked call.
    confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipReturnTitle= Utils.findRequiredViewAsType(source, R.id.tv_vip_return_title, "field 'tvVipReturnTitle'", TextView.class);
    target.tvHuiyuan= Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    View ll_vip_return_wechat_view = Utils.findRequiredView(source, R.id.ll_vip_return_wechat, "method 'onViewClicked'");
    wechatView = ll_vip_return_wechat_view;
    ll_vip_return_wechat_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View ll_vip_return_alipay_view = Utils.findRequiredView(source, R.id.ll_vip_return_zhifubao, "method 'onViewClicked'");
    alipayView = ll_vip_return_alipay_view;
    ll_vip_return_alipay_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View cancel = Utils.findRequiredView(source, R.id.tv_vip_return_cancel, "method 'onViewClicked'");
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipReturnDialog target = this.target;
    // Failing here stops a second call from reaching the view fields, which are already null.
    if (target== null) throw new IllegalStateException("Bindings already cleared.");
    this.target= null;

    target.ivVipReturnWechatSelect= null;
    target.ivVipReturnZhifubaoSelect= null;
    target.tvVipReturnConfirm= null;
    target.tvVipReturnTitle= null;
    target.tvHuiyuan= null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
