/*
 * Connects a TuijianJigouDetailActivity to its views. The constructor fills eight view fields and
 * gives five views a click listener that forwards to the activity's onViewClicked, which must tell
 * them apart by id. tv_free_zixun is both a field and a click target, so it is looked up once and
 * then cast. The other four click targets have no activity field. unbind, permitted once, nulls
 * the fields and detaches all five listeners.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.DrawableTextView;

public class TuijianJigouDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on it.
   */
  private TuijianJigouDetailActivity target;

  /**
   * The five views declared here are kept only so unbind can detach their listeners.
   */
  private View tvFreeZixunView;

  private View ivBackView;

  private View tvZhuanyejiushiView;

  private View tvShenshibianjieView;

  private View tvShoufeibiaozhunView;

  @UiThread
  public TuijianJigouDetailActivity_ViewBinding(final TuijianJigouDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutTuijianJigouDetailDataContainer = Utils.findRequiredViewAsType(source, R.id.layout_tuijian_jigou_detail_data_container, "field 'layoutTuijianJigouDetailDataContainer'", ConstraintLayout.class);
    target.listTuijianjigouDetail = Utils.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
    target.llVipLianxi = Utils.findRequiredViewAsType(source, R.id.ll_vip_lianxi, "field 'llVipLianxi'", LinearLayout.class);
    // Looked up once and reused for both the field and the listener; castView throws if the view
    // is not a DrawableTextView.
    view = Utils.findRequiredView(source, R.id.tv_free_zixun, "field 'tvFreeZixun' and method 'onViewClicked'");
    target.tvFreeZixun = Utils.castView(view, R.id.tv_free_zixun, "field 'tvFreeZixun'", DrawableTextView.class);
    tvFreeZixunView = view;
    // Debounced, so a rapid second tap is dropped; the same holds for every listener set in this
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the other lookups, a missing id or a different view class throws, naming the field
    // from the quoted text.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the two after it have no activity field; they exist in the binding only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.tv_zhuanyejiushi, "method 'onViewClicked'");
    tvZhuanyejiushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenshibianjie, "method 'onViewClicked'");
    tvShenshibianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoufeibiaozhun, "method 'onViewClicked'");
    tvShoufeibiaozhunView = view;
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
    TuijianJigouDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a later unbind call hits the exception above.
    this.target = null;

    target.layoutTuijianJigouDetailDataContainer = null;
    target.listTuijianjigouDetail = null;
    target.llVipLianxi = null;
    target.tvFreeZixun = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Each listener captures the activity, so detaching them stops these views from keeping it
    // reachable.
    tvFreeZixunView.setOnClickListener(null);
    tvFreeZixunView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvZhuanyejiushiView.setOnClickListener(null);
    tvZhuanyejiushiView = null;
    tvShenshibianjieView.setOnClickListener(null);
    tvShenshibianjieView = null;
    tvShoufeibiaozhunView.setOnClickListener(null);
    tvShoufeibiaozhunView = null;
  }
}
