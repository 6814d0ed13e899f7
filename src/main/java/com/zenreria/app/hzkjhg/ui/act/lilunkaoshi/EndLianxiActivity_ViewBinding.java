/*
 * Connects EndLianxiActivity to its inflated layout. The constructor looks up nine views by id and
 * stores them in the activity's fields. Five views get a DebouncingOnClickListener that forwards
 * the tapped view to onViewClicked, which switches on its id. The five view fields keep those
 * views so unbind can detach the listeners; unbind clears everything and may run only once.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndLianxiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private EndLianxiActivity target;

  /**
   * Each of these five fields holds a view given a click listener, kept only so unbind can remove
   * that listener.
   */
  private View view2131362923;

  private View view2131362172;

  private View view2131362918;

  private View view2131362414;

  private View view2131361994;

  @UiThread
  public EndLianxiActivity_ViewBinding(final EndLianxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so layout and fields must stay in step.
    target.tvEndlianxiResultPercent = Utils.findRequiredViewAsType(source, R.id.tv_endlianxi_result_percent, "field 'tvEndlianxiResultPercent'", TextView.class);
    target.tvEndLianxiUseTime = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_use_time, "field 'tvEndLianxiUseTime'", TextView.class);
    target.tvEndLianxiMyCuoti = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_myCuoti, "field 'tvEndLianxiMyCuoti'", TextView.class);
    target.tvEndLianxiCurrentDatishu = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_current_datishu, "field 'tvEndLianxiCurrentDatishu'", TextView.class);
    target.tvEndLianxiLeijidati = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_leijidati, "field 'tvEndLianxiLeijidati'", TextView.class);
    target.tvEndLianxiWeizhuoti = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_weizhuoti, "field 'tvEndLianxiWeizhuoti'", TextView.class);
    target.tvEndLianxiPercent = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_percent, "field 'tvEndLianxiPercent'", TextView.class);
    target.progressEndLianxi = Utils.findRequiredViewAsType(source, R.id.progress_end_lianxi, "field 'progressEndLianxi'", ProgressBar.class);
    // This view is both a field and a click target, so it is found untyped first and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_end_lianxi_Tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv' and method 'onViewClicked'");
    target.tvEndLianxiTishenzhengquelv = Utils.castView(view, R.id.tv_end_lianxi_Tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv'", TextView.class);
    view2131362923 = view;
    // The debouncing listener ignores taps on any debounced view until the main thread has run its
    // next posted task, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_practice, "method 'onViewClicked'");
    view2131362918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_start_paiming, "method 'onViewClicked'");
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_practice, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndLianxiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references in both directions
    // between the activity and its views.
    target.tvEndlianxiResultPercent = null;
    target.tvEndLianxiUseTime = null;
    target.tvEndLianxiMyCuoti = null;
    target.tvEndLianxiCurrentDatishu = null;
    target.tvEndLianxiLeijidati = null;
    target.tvEndLianxiWeizhuoti = null;
    target.tvEndLianxiPercent = null;
    target.progressEndLianxi = null;
    target.tvEndLianxiTishenzhengquelv = null;

    view2131362923.setOnClickListener(null);
    view2131362923 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362918.setOnClickListener(null);
    view2131362918 = null;
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
