/*
 * Binds KaoqianMijuanActivity's views and clicks. The constructor looks up the title and the four
 * study labels by id and stores them in the activity's fields. It then gives the back view and
 * each study label a debouncing listener that forwards to the activity's single onViewClicked
 * handler. Each clickable view is also kept in a field here, so unbind can detach its listener and
 * drop the reference; unbind also nulls the activity's bound fields. The constructor must run
 * before the activity reads those fields, and unbind can succeed only once.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class KaoqianMijuanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the bindings were already released.
   */
  private KaoqianMijuanActivity target;

  private View viewBack;

  private View viewItem1Study;

  private View viewItem2Study;

  private View viewItem3Study;

  private View viewItem4Study;

  @UiThread
  public KaoqianMijuanActivity_ViewBinding(final KaoqianMijuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not a TextView,
    // and the quoted text names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKaoqianMiquanItem1Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item_1_study, "field 'tvKaoqianMiquanItem1Study'", TextView.class);
    target.tvKaoqianMiquanItem2Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item_2_study, "field 'tvKaoqianMiquanItem2Study'", TextView.class);
    target.tvKaoqianMiquanItem3Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item_3_study, "field 'tvKaoqianMiquanItem3Study'", TextView.class);
    target.tvKaoqianMiquanItem4Study = Utils.findRequiredViewAsType(source, R.id.tv_kaoqian_miquan_item_4_study, "field 'tvKaoqianMiquanItem4Study'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The study labels are looked up a second time here as click targets, and the result is kept
    // so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item_1_study, "method 'onViewClicked'");
    viewItem1Study = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item_2_study, "method 'onViewClicked'");
    viewItem2Study = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item_3_study, "method 'onViewClicked'");
    viewItem3Study = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqian_miquan_item_4_study, "method 'onViewClicked'");
    viewItem4Study = view;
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
    KaoqianMijuanActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails with this exception
    // instead of running the cleanup again on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvKaoqianMiquanItem1Study = null;
    target.tvKaoqianMiquanItem2Study = null;
    target.tvKaoqianMiquanItem3Study = null;
    target.tvKaoqianMiquanItem4Study = null;

    // Each anonymous listener holds target, so listeners are removed to stop the views from
    // keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewItem1Study.setOnClickListener(null);
    viewItem1Study = null;
    viewItem2Study.setOnClickListener(null);
    viewItem2Study = null;
    viewItem3Study.setOnClickListener(null);
    viewItem3Study = null;
    viewItem4Study.setOnClickListener(null);
    viewItem4Study = null;
  }
}
