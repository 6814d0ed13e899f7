/*
 * Connects a MonikaoshiReturnDialog to its content view. The constructor looks up eight views by
 * id, assigns them to the dialog's fields, and attaches debounced click listeners to three
 * buttons. All three call the single onViewClicked(View) handler. unbind clears those fields and
 * listeners, and throws if run a second time.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.downtime.NoStyleCountDownTime;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds the bound dialog and the three clickable views, so that unbind can detach their listeners
 * later.
 */
public class MonikaoshiReturnDialog_ViewBinding implements Unbinder {
  private MonikaoshiReturnDialog target;

  /**
   * These three views are kept only for unbind; they are not stored on the dialog itself.
   */
  private View view_chongxinjiaozui;
  private View view_chongxingoumai;
  private View view_return;

  @UiThread
  public MonikaoshiReturnDialog_ViewBinding(final MonikaoshiReturnDialog target, View source) {
    this.target = target;

    // Reused as a scratch reference while each clickable view is found and wired.
    View view;
    target.tvMonikaoshiReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_title, "field 'tvMonikaoshiReturnTitle'", TextView.class);
    target.ivMonikaoshiReturnImg = Utils.findRequiredViewAsType(source, R.id.iv_monikaoshi_return_img, "field 'ivMonikaoshiReturnImg'", ImageView.class);
    // Must be a NoStyleCountDownTime in the layout, otherwise the lookup fails naming field
    // 'downTimeMonikaoshiReturn'.
    target.downTimeMonikaoshiReturn = Utils.findRequiredViewAsType(source, R.id.down_time_monikaoshi_return, "field 'downTimeMonikaoshiReturn'", NoStyleCountDownTime.class);
    target.tvMonikaoshiReturnWeidatishu = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_weidatishu, "field 'tvMonikaoshiReturnWeidatishu'", TextView.class);
    target.tvMonikaoshiReturnCuotishu = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_cuotishu, "field 'tvMonikaoshiReturnCuotishu'", TextView.class);
    target.tvMonikaoshiReturnKaoshidefen = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_kaoshidefen, "field 'tvMonikaoshiReturnKaoshidefen'", TextView.class);
    target.llMonikaoshiReturnBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_bottom1, "field 'llMonikaoshiReturnBottom1'", LinearLayout.class);
    target.llMonikaoshiReturnBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_bottom2, "field 'llMonikaoshiReturnBottom2'", LinearLayout.class);
    // All three buttons share one handler, and the clicked view passed to it is the only thing
    // that distinguishes the three calls.
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_chongxinjiaozui, "method 'onViewClicked'");
    view_chongxinjiaozui = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_chongxingoumai, "method 'onViewClicked'");
    view_chongxingoumai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_return_return, "method 'onViewClicked'");
    view_return = view;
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
    MonikaoshiReturnDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonikaoshiReturnTitle = null;
    target.ivMonikaoshiReturnImg = null;
    target.downTimeMonikaoshiReturn = null;
    target.tvMonikaoshiReturnWeidatishu = null;
    target.tvMonikaoshiReturnCuotishu = null;
    target.tvMonikaoshiReturnKaoshidefen = null;
    target.llMonikaoshiReturnBottom1 = null;
    target.llMonikaoshiReturnBottom2 = null;

    // Each listener is removed before its view reference is dropped, cutting the path from the
    // views back to the dialog.
    view_chongxinjiaozui.setOnClickListener(null);
    view_chongxinjiaozui = null;
    view_chongxingoumai.setOnClickListener(null);
    view_chongxingoumai = null;
    view_return.setOnClickListener(null);
    view_return = null;
  }
}
