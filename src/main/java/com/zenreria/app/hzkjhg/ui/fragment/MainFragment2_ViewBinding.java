/*
 * Binds the fragment's tab layout, pager and two labels from the inflated layout, and sends clicks
 * on both labels to onViewClicked. The required lookups throw if an id is missing from the layout.
 * unbind reverses every binding and can run only once.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.tablayout.SlidingTabLayout;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View tvBaomingLocationView;

  private View tvKaoshiSwitchView;

  @UiThread
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    View view;
    target.tablayoutMainKaoshi = Utils.findRequiredViewAsType(source, R.id.tablayout_main_kaoshi, "field 'tablayoutMainKaoshi'", SlidingTabLayout.class);
    target.viewpagerMainKaoshi = Utils.findRequiredViewAsType(source, R.id.viewpager_main_kaoshi, "field 'viewpagerMainKaoshi'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_main_baoming_location, "field 'tvMainBaomingLocation' and method 'onViewClicked'");
    target.tvMainBaomingLocation = Utils.castView(view, R.id.tv_main_baoming_location, "field 'tvMainBaomingLocation'", TextView.class);
    tvBaomingLocationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_kaoshi_switch, "field 'tvMainKaoshiSwitch' and method 'onViewClicked'");
    target.tvMainKaoshiSwitch = Utils.castView(view, R.id.tv_main_kaoshi_switch, "field 'tvMainKaoshiSwitch'", TextView.class);
    tvKaoshiSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment2 target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutMainKaoshi = null;
    target.viewpagerMainKaoshi = null;
    target.tvMainBaomingLocation = null;
    target.tvMainKaoshiSwitch = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    tvBaomingLocationView.setOnClickListener(null);
    tvBaomingLocationView = null;
    tvKaoshiSwitchView.setOnClickListener(null);
    tvKaoshiSwitchView = null;
  }
}
