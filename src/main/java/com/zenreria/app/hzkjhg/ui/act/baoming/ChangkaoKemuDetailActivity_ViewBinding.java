/*
 * Connects ChangkaoKemuDetailActivity's eleven annotated fields to views found under the given
 * root. It also routes clicks on the back and sign-up views to the activity's onViewClicked, which
 * switches on the view's id. Every lookup is required, so a layout that lacks one of these ids
 * throws during construction. unbind reverses this work: it nulls each field, detaches both click
 * listeners and clears target, so calling it twice throws.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangkaoKemuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ChangkaoKemuDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewSignUp;

  private View viewBack;

  @UiThread
  public ChangkaoKemuDetailActivity_ViewBinding(final ChangkaoKemuDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup uses the raw Banner class, so the generically typed field receives it through an
    // unchecked assignment.
    target.bannerChangkaokemu = Utils.findRequiredViewAsType(source, 2131361926, "field 'bannerChangkaokemu'", Banner.class);
    target.tvChangkaokemuName = Utils.findRequiredViewAsType(source, 2131362883, "field 'tvChangkaokemuName'", TextView.class);
    target.tvChangkaokemuLocation = Utils.findRequiredViewAsType(source, 2131362882, "field 'tvChangkaokemuLocation'", TextView.class);
    target.tvChangkaokemuPrice = Utils.findRequiredViewAsType(source, 2131362885, "field 'tvChangkaokemuPrice'", TextView.class);
    target.tvChangkaokemuPerson = Utils.findRequiredViewAsType(source, 2131362884, "field 'tvChangkaokemuPerson'", TextView.class);
    target.ivChangkaokemuLongImg = Utils.findRequiredViewAsType(source, 2131362264, "field 'ivChangkaokemuLongImg'", SubsamplingScaleImageView.class);
    target.layoutChangkaokemuDetailDataContainer = Utils.findRequiredViewAsType(source, 2131362372, "field 'layoutChangkaokemuDetailDataContainer'", ConstraintLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, 2131362466, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, 2131362322, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, 2131363134, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, 2131361963, "field 'btnNoData'", TextView.class);
    // The back view is bound before the sign-up view. Both share one handler, and
    // DebouncingOnClickListener suppresses rapid repeated taps.
    view = Utils.findRequiredView(source, 2131362172, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362163, "method 'onViewClicked'");
    viewSignUp = view;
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
    ChangkaoKemuDetailActivity target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerChangkaokemu = null;
    target.tvChangkaokemuName = null;
    target.tvChangkaokemuLocation = null;
    target.tvChangkaokemuPrice = null;
    target.tvChangkaokemuPerson = null;
    target.ivChangkaokemuLongImg = null;
    target.layoutChangkaokemuDetailDataContainer = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
