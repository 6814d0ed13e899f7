/*
 * Wires SequentialExercisesActivity's view fields to views found under the given root and routes
 * clicks on eight views to its single onViewClicked(View) handler, which tells them apart by the
 * view passed in. The constructor looks up each required view, casts it to the field's declared
 * type and stores it on the target. Views that get a listener are also kept in this binder's own
 * fields so unbind() can detach the listener later. unbind() may run only once, after the
 * constructor, and reverses the binding by nulling the target's view fields and clearing every
 * stored listener.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.downtime.NoStyleCountDownTime;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SequentialExercisesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null and uses that to detect a second call.
   */
  private SequentialExercisesActivity target;

  /**
   * Each view field here holds a view whose click listener was set in the constructor and is kept
   * only so unbind() can remove it; four of these views also back target fields, and the other
   * four are bound for clicks alone.
   */
  private View view2131363275;

  private View view2131363276;

  private View view2131362280;

  private View view2131362436;

  private View view2131362434;

  private View view2131362965;

  private View view2131362424;

  private View view2131362172;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout that lacks one of these ids, or
   * holds a view of another type, makes ButterKnife throw an IllegalStateException whose message
   * uses the description string, and fields assigned before that point stay set.
   */
  @UiThread
  public SequentialExercisesActivity_ViewBinding(final SequentialExercisesActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the same object can be cast for the target
    // field and stored for unbind().
    View view;
    target.rlExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_bottom_container, "field 'rlExercisesBottomContainer'", RelativeLayout.class);
    target.rlExercisesTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_title_container, "field 'rlExercisesTitleContainer'", RelativeLayout.class);
    target.ivExercisesReturn = Utils.findRequiredViewAsType(source, R.id.iv_exercises_return, "field 'ivExercisesReturn'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.iv_exercises_setting, "field 'ivExercisesSetting' and method 'onViewClicked'");
    target.ivExercisesSetting = Utils.castView(view, R.id.iv_exercises_setting, "field 'ivExercisesSetting'", ImageView.class);
    view2131362280 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every listener here forwards to the
    // same onViewClicked, so that handler has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two stay plain View with no cast, so any view type with this id is accepted.
    target.lineExercisesTitleContainer = Utils.findRequiredView(source, R.id.line_exercises_title_container, "field 'lineExercisesTitleContainer'");
    target.lineExercisesBottomContainer = Utils.findRequiredView(source, R.id.line_exercises_bottom_container, "field 'lineExercisesBottomContainer'");
    target.dividetvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.dividetv_exercises_all_all, "field 'dividetvExercisesAllAll'", TextView.class);
    target.ivExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.iv_exercises_top_downtime, "field 'ivExercisesTopDowntime'", ImageView.class);
    target.tablayoutExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_exercises, "field 'tablayoutExercises'", SegmentTabLayout.class);
    target.viewpagerExercises = Utils.findRequiredViewAsType(source, R.id.viewpager_exercises, "field 'viewpagerExercises'", ViewPager.class);
    target.llExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.ll_exercises_top_downtime, "field 'llExercisesTopDowntime'", LinearLayout.class);
    target.tvExercisesTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercises_top_title, "field 'tvExercisesTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_delete, "field 'llExercisesDelete' and method 'onViewClicked'");
    target.llExercisesDelete = Utils.castView(view, R.id.ll_exercises_delete, "field 'llExercisesDelete'", LinearLayout.class);
    view2131362436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesDelete = Utils.findRequiredViewAsType(source, R.id.tv_exercises_delete, "field 'tvExercisesDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_collect, "field 'llExercisesCollect' and method 'onViewClicked'");
    target.llExercisesCollect = Utils.castView(view, R.id.ll_exercises_collect, "field 'llExercisesCollect'", LinearLayout.class);
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivExercisesCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_collect, "field 'ivExercisesCollect'", ImageView.class);
    target.tvExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_collect, "field 'tvExercisesCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam' and method 'onViewClicked'");
    target.tvExercisesSubmitExam = Utils.castView(view, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam'", TextView.class);
    view2131362965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_correct, "field 'tvExercisesCorrect'", TextView.class);
    target.tvExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_incorrect, "field 'tvExercisesIncorrect'", TextView.class);
    target.tvExercisesAllHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_had, "field 'tvExercisesAllHad'", TextView.class);
    target.tvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all, "field 'tvExercisesAllAll'", TextView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    // The cast only checks that the layout's view is an instance of NoStyleCountDownTime.
    target.downTimeMonikaoshiReturn = Utils.findRequiredViewAsType(source, R.id.downTime_monikaoshi_return, "field 'downTimeMonikaoshiReturn'", NoStyleCountDownTime.class);
    // From here on, views are looked up only to receive clicks; the target has no field for them,
    // so unbind() clears only their listeners and this binder's references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_pre, "method 'onViewClicked'");
    view2131363276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_next, "method 'onViewClicked'");
    view2131363275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_card, "method 'onViewClicked'");
    view2131362424 = view;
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
    SequentialExercisesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above instead of
    // touching the views again.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.rlExercisesBottomContainer = null;
    target.rlExercisesTitleContainer = null;
    target.ivExercisesReturn = null;
    target.ivExercisesSetting = null;
    target.lineExercisesTitleContainer = null;
    target.lineExercisesBottomContainer = null;
    target.dividetvExercisesAllAll = null;
    target.ivExercisesTopDowntime = null;
    target.tablayoutExercises = null;
    target.viewpagerExercises = null;
    target.llExercisesTopDowntime = null;
    target.tvExercisesTopTitle = null;
    target.llExercisesDelete = null;
    target.tvExercisesDelete = null;
    target.llExercisesCollect = null;
    target.ivExercisesCollect = null;
    target.tvExercisesCollect = null;
    target.tvExercisesSubmitExam = null;
    target.tvExercisesCorrect = null;
    target.tvExercisesIncorrect = null;
    target.tvExercisesAllHad = null;
    target.tvExercisesAllAll = null;
    target.llDao = null;
    target.downTimeMonikaoshiReturn = null;

    // Removing each listener drops the view's path to the activity through the anonymous listener,
    // and the stored view reference is then cleared too.
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
    view2131362965.setOnClickListener(null);
    view2131362965 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131363276.setOnClickListener(null);
    view2131363276 = null;
    view2131363275.setOnClickListener(null);
    view2131363275 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
