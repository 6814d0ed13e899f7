/*
 * Connects the subject-detail layout to SubjectDetailActivity: the constructor finds eight views
 * by id and assigns them to the activity's fields. It also attaches debounced click listeners to
 * three views (the buy button, back and the write-review trigger) that forward to onViewClicked.
 * unbind, allowed once, clears those fields and detaches the listeners.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.tablayout.SlidingTabLayout;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View view2131363264;

  private View view2131362172;

  private View view2131363213;

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSubjectDetailBottomWrite = Utils.findRequiredViewAsType(source, R.id.ll_subject_detail_bottom_write, "field 'llSubjectDetailBottomWrite'", LinearLayout.class);
    target.refreshSubjectDetail = Utils.findRequiredViewAsType(source, R.id.refresh_subject_detail, "field 'refreshSubjectDetail'", SmartRefreshLayout.class);
    target.bannerSubjectDetail = Utils.findRequiredViewAsType(source, R.id.banner_subject_detail, "field 'bannerSubjectDetail'", Banner.class);
    target.tablayoutSubjectDetail = Utils.findRequiredViewAsType(source, R.id.tablayout_subject_detail, "field 'tablayoutSubjectDetail'", SlidingTabLayout.class);
    // The divider is stored as a plain View, so no type check is needed.
    target.lineSubjectDetail = Utils.findRequiredView(source, R.id.view_line_subject_detail, "field 'lineSubjectDetail'");
    target.viewpagerSubjectDetail = Utils.findRequiredViewAsType(source, R.id.viewpager_subject_detail, "field 'viewpagerSubjectDetail'", SlideViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131363264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Uses the same integer id that onViewClicked switches on for the write-review dialog.
    view = Utils.findRequiredView(source, 2131363213, "method 'onViewClicked'");
    view2131363213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSubjectDetailBottomWrite = null;
    target.refreshSubjectDetail = null;
    target.bannerSubjectDetail = null;
    target.tablayoutSubjectDetail = null;
    target.lineSubjectDetail = null;
    target.viewpagerSubjectDetail = null;
    target.tvBuy = null;

    view2131363264.setOnClickListener(null);
    view2131363264 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131363213.setOnClickListener(null);
    view2131363213 = null;
  }
}
