/*
 * Binds a VipShicaoDialog to its layout. Three views fill the dialog's fields, and four clickable
 * views get debouncing listeners that forward to onViewClicked. A missing id or a wrong view type
 * makes the required-view lookups throw during binding. unbind clears the fields and listeners and
 * throws if it is called again.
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

public class VipShicaoDialog_ViewBinding implements Unbinder {
  private VipShicaoDialog target;

  private View wechatView;
  private View alipayView;
  private View cancelView;
  /**
   * No dialog field holds the confirm view; this reference exists only so unbind can detach its
   * listener.
   */
  private View confirmView;

  @UiThread
  public VipShicaoDialog_ViewBinding(final VipShicaoDialog target, View source) {
    this.target = target;

    target.ivVipReturnWechatSelect= Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
    target.ivVipReturnZhifubaoSelect= Utils.findRequiredViewAsType(source, R.id.iv_vip_return_zhifubao_select, "field 'ivVipReturnZhifubaoSelect'", ImageView.class);
    target.tvMoney= Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View ll_vip_return_wechat_view = Utils.findRequiredView(source, R.id.ll_vip_return_wechat, "method 'onViewClicked'");
    wechatView = ll_vip_return_wechat_view;
    // Debouncing ignores a repeat tap until the main thread re-enables the listener.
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
    // This id must match the tv_select_cancel entry in the dialog's @OnClick list, or the switch
    // never reaches its cancel case.
    View cancel = Utils.findRequiredView(source, R.id.tv_select_cancel, "method 'onViewClicked'");
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View confirm = Utils.findRequiredView(source, R.id.tv_vip_return_confirm, "method 'onViewClicked'");
    confirmView = confirm;
    confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipShicaoDialog target = this.target;
    // The first call set target to null, so any later call throws here.
    if (target== null) throw new IllegalStateException("Bindings already cleared.");
    this.target= null;

    target.ivVipReturnWechatSelect= null;
    target.ivVipReturnZhifubaoSelect= null;
    target.tvMoney= null;

    // Removing the listeners drops the references to the dialog held by the anonymous listener
    // classes.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
