/*
 * Connects PlaySequentialExercisesActivity to its layout. The constructor looks up each view by
 * id, stores it in the matching activity field, and routes clicks on four views to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and removing the
 * listeners; it can run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.CircleProgressIndicator;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaySequentialExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private PlaySequentialExercisesActivity target;

  /**
   * The four click views are kept so unbind can remove their listeners. Two of them also fill
   * activity fields; back and next do not.
   */
  private View viewSwitch;

  private View viewBottomDatika;

  private View viewBack;

  private View viewNext;

  @UiThread
  public PlaySequentialExercisesActivity_ViewBinding(final PlaySequentialExercisesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.tvPlayExercisesTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_exercises_title, "field 'tvPlayExercisesTitle'", TextView.class);
    target.tablayoutPlayExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_play_exercises, "field 'tablayoutPlayExercises'", SegmentTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    View view;
    // This view both fills a field and gets a click listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika' and method 'onViewClicked'");
    target.llPlaySequentialBottomDatika = Utils.castView(view, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika'", LinearLayout.class);
    viewBottomDatika = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaySequentialHad = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_had, "field 'tvPlaySequentialHad'", TextView.class);
    target.tvPlaySequentialAll = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_all, "field 'tvPlaySequentialAll'", TextView.class);
    target.rlPlaySequentialAboveContainer = Utils.findRequiredViewAsType(source, R.id.rl_play_sequential_above_container, "field 'rlPlaySequentialAboveContainer'", RelativeLayout.class);
    target.ivPlaySequentialPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_sequential_play, "field 'ivPlaySequentialPlay'", ImageView.class);
    target.llPlaySequentialProgress = Utils.findRequiredViewAsType(source, R.id.ll_play_sequential_progress, "field 'llPlaySequentialProgress'", LinearLayout.class);
    target.progressPlaySequential = Utils.findRequiredViewAsType(source, R.id.progress_play_sequential, "field 'progressPlaySequential'", CircleProgressIndicator.class);
    target.tvPlaySequentialTime = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_time, "field 'tvPlaySequentialTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch' and method 'onViewClicked'");
    target.ivPlaySequentialSwitch = Utils.castView(view, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field, only its click is wired.
    view = Utils.findRequiredView(source, R.id.ll_back_my, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next is likewise wired only for clicks, with no field.
    view = Utils.findRequiredView(source, R.id.tv_play_sequential_next, "method 'onViewClicked'");
    viewNext = view;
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
    PlaySequentialExercisesActivity target = this.target;
    // target is nulled right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayExercisesTitle = null;
    target.tablayoutPlayExercises = null;
    target.viewpager2 = null;
    target.llPlaySequentialBottomDatika = null;
    target.tvPlaySequentialHad = null;
    target.tvPlaySequentialAll = null;
    target.rlPlaySequentialAboveContainer = null;
    target.ivPlaySequentialPlay = null;
    target.llPlaySequentialProgress = null;
    target.progressPlaySequential = null;
    target.tvPlaySequentialTime = null;
    target.ivPlaySequentialSwitch = null;

    // The listeners are removed so the views no longer reference this binding or the activity.
    viewBottomDatika.setOnClickListener(null);
    viewBottomDatika = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
