/*
 * Connects the sequential-exercise screen's layout to its activity. The constructor looks up views
 * in the given root and assigns eleven of them to activity fields. It also attaches a debounced
 * click listener to thirteen views, and every listener forwards to the activity's single
 * onViewClicked(View), which tells the views apart by id. Each clicked view is kept in a private
 * field only so that unbind can detach its listener. unbind is meant to run once, when the
 * activity's views go away: it clears the activity fields, detaches every listener and drops the
 * stored views.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity and the thirteen clickable views between construction and unbind; nothing is
 * rebound after unbind.
 */
public class StartSequentialExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings are
   * already gone.
   */
  private StartSequentialExercisesActivity target;

  /**
   * One field per view that got a click listener, named after that view's id; unbind reads these
   * to detach the listeners.
   */
  private View view2131362337;

  private View view2131361968;

  private View view2131362336;

  private View view2131363212;

  private View view2131362172;

  private View view2131362481;

  private View view2131361967;

  private View view2131363206;

  private View view2131363210;

  private View view2131363204;

  private View view2131362467;

  private View view2131362410;

  private View view2131362409;

  /**
   * Must run on the UI thread after the layout is inflated; source is the root the ids are
   * searched under.
   */
  @UiThread
  public StartSequentialExercisesActivity_ViewBinding(StartSequentialExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with an exception when the id is absent from source, and puts
    // the description string into that error message. This view is both stored in a field and made
    // clickable, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView before storing it, so a
    // layout/type mismatch shows up here and not later as a ClassCastException.
    target.ivStartSequentialExerciseHeader = Utils.castView(view, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader'", CircleImageView.class);
    view2131362337 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its re-enable post, so a rapid double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These text views are only displayed, not clicked; findRequiredViewAsType does the lookup and
    // the type check in one call.
    target.tvStartSequentialExercisesName = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_name, "field 'tvStartSequentialExercisesName'", TextView.class);
    target.tvStartSequentialExercisesNameTip = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_name_tip, "field 'tvStartSequentialExercisesNameTip'", TextView.class);
    target.tvStartSequentialExercisesRefreshRate = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_refresh_rate, "field 'tvStartSequentialExercisesRefreshRate'", TextView.class);
    target.tvStartSequentialExercisesWeizuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_weizuoti, "field 'tvStartSequentialExercisesWeizuoti'", TextView.class);
    target.tvStartSequentialExercisesCuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_cuoti, "field 'tvStartSequentialExercisesCuoti'", TextView.class);
    target.tvStartSequentialExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_collect, "field 'tvStartSequentialExercisesCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_sequential_exercies_start, "field 'btnStartSequentialExercieseStart' and method 'onViewClicked'");
    target.btnStartSequentialExercieseStart = Utils.castView(view, R.id.btn_start_sequential_exercies_start, "field 'btnStartSequentialExercieseStart'", TextView.class);
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Another display-only text view, bound between the clickable start button and the go image to
    // follow the layout's field order.
    target.tvStartSequentialExercisesJingjian200 = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_jingjian_200, "field 'tvStartSequentialExercisesJingjian200'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_sequential_exercise_go, "field 'ivStartSequentialExerciseGo' and method 'onViewClicked'");
    target.ivStartSequentialExerciseGo = Utils.castView(view, R.id.iv_start_sequential_exercise_go, "field 'ivStartSequentialExerciseGo'", ImageView.class);
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_sequential_exercises_zhuantilianxi, "field 'tvStartSequentialExercisesZhuantilianxi' and method 'onViewClicked'");
    target.tvStartSequentialExercisesZhuantilianxi = Utils.castView(view, R.id.tv_start_sequential_exercises_zhuantilianxi, "field 'tvStartSequentialExercisesZhuantilianxi'", TextView.class);
    view2131363212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The back button gets a listener but no activity field, so only the local reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The following container views are click targets only; the activity reacts to them in
    // onViewClicked by id.
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_collect, "method 'onViewClicked'");
    view2131362481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This id is given as a plain integer instead of an R.id constant; the lookup and listener
    // work the same way, and the field name repeats the number.
    view = Utils.findRequiredView(source, 2131361967, "method 'onViewClicked'");
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131363206, "method 'onViewClicked'");
    view2131363206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131363210, "method 'onViewClicked'");
    view2131363210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, 2131363204, "method 'onViewClicked'");
    view2131363204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The last three containers follow the same pattern: required lookup, stored reference,
    // debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_cuoti, "method 'onViewClicked'");
    view2131362467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_daizuoti, "method 'onViewClicked'");
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_all, "method 'onViewClicked'");
    view2131362409 = view;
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
    StartSequentialExercisesActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that the guard above trips on any re-entry.
    this.target = null;

    // Nulls every view field on the activity so that the activity no longer holds the view tree
    // after unbind.
    target.ivStartSequentialExerciseHeader = null;
    target.tvStartSequentialExercisesName = null;
    target.tvStartSequentialExercisesNameTip = null;
    target.tvStartSequentialExercisesRefreshRate = null;
    target.tvStartSequentialExercisesWeizuoti = null;
    target.tvStartSequentialExercisesCuoti = null;
    target.tvStartSequentialExercisesCollect = null;
    target.btnStartSequentialExercieseStart = null;
    target.tvStartSequentialExercisesJingjian200 = null;
    target.ivStartSequentialExerciseGo = null;
    target.tvStartSequentialExercisesZhuantilianxi = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the activity, reachable.
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131361968.setOnClickListener(null);
    view2131361968 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131363212.setOnClickListener(null);
    view2131363212 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362481.setOnClickListener(null);
    view2131362481 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131363206.setOnClickListener(null);
    view2131363206 = null;
    view2131363210.setOnClickListener(null);
    view2131363210 = null;
    view2131363204.setOnClickListener(null);
    view2131363204 = null;
    view2131362467.setOnClickListener(null);
    view2131362467 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
  }
}
