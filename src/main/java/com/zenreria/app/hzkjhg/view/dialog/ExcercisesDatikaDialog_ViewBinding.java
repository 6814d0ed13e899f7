/*
 * Binds every annotated view of ExcercisesDatikaDialog from the inflated root and routes the
 * delete and collect rows to target.onViewClicked. Each lookup throws if its id is missing or the
 * view has the wrong type, so a layout lacking any of these views fails at bind time rather than
 * on a later update. unbind can run once: it nulls every field, detaches both click listeners and
 * drops the target.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExcercisesDatikaDialog_ViewBinding implements Unbinder {
  private ExcercisesDatikaDialog target;

  /**
   * The delete and collect rows are kept here so unbind can remove their listeners.
   */
  private View deleteView;

  private View collectView;

  @UiThread
  public ExcercisesDatikaDialog_ViewBinding(ExcercisesDatikaDialog target, View source) {
    this.target = target;

    View view;
    target.llExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercises_bottom_container, "field 'llExercisesBottomContainer'", LinearLayout.class);
    // This view serves both as the llExercisesDelete field and as a click target, hence the
    // combined description used in the error message.
    view = Utils.findRequiredView(source, R.id.ll_exercises_delete, "field 'llExercisesDelete' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws IllegalStateException
    // otherwise.
    target.llExercisesDelete = Utils.castView(view,
        R.id.ll_exercises_delete, "field 'llExercisesDelete'", LinearLayout.class);
    deleteView = view;
    // Debounced, so a fast double tap on delete produces one onViewClicked call rather than two
    // delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_collect, "field 'llExercisesCollect' and method 'onViewClicked'");
    target.llExercisesCollect = Utils.castView(view,
        R.id.ll_exercises_collect, "field 'llExercisesCollect'", LinearLayout.class);
    collectView = view;
    // Same debouncing for collect, which keeps a double tap from reporting onCollectClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivExercisesCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_collect, "field 'ivExercisesCollect'", ImageView.class);
    target.tvExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_collect, "field 'tvExercisesCollect'", TextView.class);
    target.ivExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_correct, "field 'ivExercisesCorrect'", ImageView.class);
    target.tvExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_correct, "field 'tvExercisesCorrect'", TextView.class);
    target.ivExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_incorrect, "field 'ivExercisesIncorrect'", ImageView.class);
    target.tvExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_incorrect, "field 'tvExercisesIncorrect'", TextView.class);
    target.tvExercisesAllHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_had, "field 'tvExercisesAllHad'", TextView.class);
    target.divideExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.divide_exercises_all_all, "field 'divideExercisesAllAll'", TextView.class);
    target.tvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all, "field 'tvExercisesAllAll'", TextView.class);
    // The grid is bound last; initView sets its layout manager and adapter only after binding.
    target.listExcericses = Utils.findRequiredViewAsType(source, R.id.list_excericses, "field 'listExcericses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcercisesDatikaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check instead of nulling fields
    // again.
    this.target = null;

    // dismissAndUnbind clears the dialog's ready flag before calling this, so its update methods
    // return early instead of reaching these null fields.
    target.llExercisesBottomContainer = null;
    target.llExercisesDelete = null;
    target.llExercisesCollect = null;
    target.ivExercisesCollect = null;
    target.tvExercisesCollect = null;
    target.ivExercisesCorrect = null;
    target.tvExercisesCorrect = null;
    target.ivExercisesIncorrect = null;
    target.tvExercisesIncorrect = null;
    target.tvExercisesAllHad = null;
    target.divideExercisesAllAll = null;
    target.tvExercisesAllAll = null;
    target.listExcericses = null;

    // Detaching the listeners stops late clicks from calling into the dialog after its fields are
    // gone.
    deleteView.setOnClickListener(null);
    deleteView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
