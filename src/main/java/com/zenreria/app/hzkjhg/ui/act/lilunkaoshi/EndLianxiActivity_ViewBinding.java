package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import d.b_2;
import d.c_2;

/**
 * Connects the layout views to EndLianxiActivity and routes all five clickable views to
 * onViewClicked.
 */
public class EndLianxiActivity_ViewBinding implements Unbinder {
  private EndLianxiActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener later.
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
    target.tvEndlianxiResultPercent = c_2.c(source, R.id.tv_endlianxi_result_percent, "field 'tvEndlianxiResultPercent'", TextView.class);
    target.tvEndLianxiUseTime = c_2.c(source, R.id.tv_end_lianxi_use_time, "field 'tvEndLianxiUseTime'", TextView.class);
    target.tvEndLianxiMyCuoti = c_2.c(source, R.id.tv_end_lianxi_myCuoti, "field 'tvEndLianxiMyCuoti'", TextView.class);
    target.tvEndLianxiCurrentDatishu = c_2.c(source, R.id.tv_end_lianxi_current_datishu, "field 'tvEndLianxiCurrentDatishu'", TextView.class);
    target.tvEndLianxiLeijidati = c_2.c(source, R.id.tv_end_lianxi_leijidati, "field 'tvEndLianxiLeijidati'", TextView.class);
    target.tvEndLianxiWeizhuoti = c_2.c(source, R.id.tv_end_lianxi_weizhuoti, "field 'tvEndLianxiWeizhuoti'", TextView.class);
    target.tvEndLianxiPercent = c_2.c(source, R.id.tv_end_lianxi_percent, "field 'tvEndLianxiPercent'", TextView.class);
    target.progressEndLianxi = c_2.c(source, R.id.progress_end_lianxi, "field 'progressEndLianxi'", ProgressBar.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = c_2.b(source, R.id.tv_end_lianxi_Tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv' and method 'onViewClicked'");
    target.tvEndLianxiTishenzhengquelv = c_2.a(view, R.id.tv_end_lianxi_Tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv'", TextView.class);
    view2131362923 = view;
    // Every listener forwards to the same handler, which tells the views apart by id.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onViewClicked(p);
      }
    });
    view = c_2.b(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onViewClicked(p);
      }
    });
    view = c_2.b(source, R.id.tv_start_practice, "method 'onViewClicked'");
    view2131362918 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onViewClicked(p);
      }
    });
    view = c_2.b(source, R.id.tv_end_start_paiming, "method 'onViewClicked'");
    view2131362414 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onViewClicked(p);
      }
    });
    view = c_2.b(source, R.id.btn_start_practice, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndLianxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind fails fast instead of nulling the fields twice.
    this.target = null;

    target.tvEndlianxiResultPercent = null;
    target.tvEndLianxiUseTime = null;
    target.tvEndLianxiMyCuoti = null;
    target.tvEndLianxiCurrentDatishu = null;
    target.tvEndLianxiLeijidati = null;
    target.tvEndLianxiWeizhuoti = null;
    target.tvEndLianxiPercent = null;
    target.progressEndLianxi = null;
    target.tvEndLianxiTishenzhengquelv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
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
