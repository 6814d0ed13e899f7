/*
 * Attaches an ExcercisesSetDialog to its inflated layout and detaches it again. The constructor
 * looks up each view by id, assigns it to the dialog's package-private fields and routes clicks on
 * the two switch icons to onViewClicked. unbind nulls those fields, removes the click listeners
 * and can run only once per instance.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.seekbar.BubbleSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExcercisesSetDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ExcercisesSetDialog target;

  /**
   * Kept so unbind can remove the click listener installed on the night-mode icon.
   */
  private View viewNightModeSwitch;

  /**
   * Kept so unbind can remove the click listener installed on the auto-next icon.
   */
  private View viewAutoNextSwitch;

  @UiThread
  public ExcercisesSetDialog_ViewBinding(ExcercisesSetDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is missing from the layout or the view has a different type,
    // so a layout change shows up when the views are bound.
    target.llExcerciseSetNightModeContainer = Utils.findRequiredViewAsType(source, R.id.ll_excercise_set_night_mode_container, "field 'llExcerciseSetNightModeContainer'", LinearLayout.class);
    target.tvExcerciseSetNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_night_mode_switch, "field 'tvExcerciseSetNightModeSwitch'", TextView.class);
    // The view is looked up once and then cast, so the same instance becomes both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_excercise_set_night_mode_switch, "field 'ivExcerciseSetNightModeSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetNightModeSwitch = Utils.castView(view, R.id.iv_excercise_set_night_mode_switch, "field 'ivExcerciseSetNightModeSwitch'", ImageView.class);
    viewNightModeSwitch = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one quick
    // double tap does not toggle a switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, which onViewClicked tells apart by its id.
        target.onViewClicked(v);
      }
    });
    target.tvExcerciseSetAutoNextSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_auto_next_switch, "field 'tvExcerciseSetAutoNextSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_excercise_set_auto_next_switch, "field 'ivExcerciseSetAutoNextSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetAutoNextSwitch = Utils.castView(view, R.id.iv_excercise_set_auto_next_switch, "field 'ivExcerciseSetAutoNextSwitch'", ImageView.class);
    viewAutoNextSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSeekbarExcerciseSetFont22 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font22, "field 'tvSeekbarExcerciseSetFont22'", TextView.class);
    target.tvSeekbarExcerciseSetFont33 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font33, "field 'tvSeekbarExcerciseSetFont33'", TextView.class);
    target.tvSeekbarExcerciseSetFont44 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font44, "field 'tvSeekbarExcerciseSetFont44'", TextView.class);
    target.tvSeekbarExcerciseSetFont1 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font1, "field 'tvSeekbarExcerciseSetFont1'", TextView.class);
    target.tvSeekbarExcerciseSetFont2 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font2, "field 'tvSeekbarExcerciseSetFont2'", TextView.class);
    target.seekbarExcerciseSetFont = Utils.findRequiredViewAsType(source, R.id.seekbar_excercise_set_font, "field 'seekbarExcerciseSetFont'", BubbleSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcercisesSetDialog target = this.target;
    // A second unbind call ends up here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling the fields makes later use of the dialog's views fail with NullPointerException
    // rather than act on detached views.
    target.llExcerciseSetNightModeContainer = null;
    target.tvExcerciseSetNightModeSwitch = null;
    target.ivExcerciseSetNightModeSwitch = null;
    target.tvExcerciseSetAutoNextSwitch = null;
    target.ivExcerciseSetAutoNextSwitch = null;
    target.tvSeekbarExcerciseSetFont22 = null;
    target.tvSeekbarExcerciseSetFont33 = null;
    target.tvSeekbarExcerciseSetFont44 = null;
    target.tvSeekbarExcerciseSetFont1 = null;
    target.tvSeekbarExcerciseSetFont2 = null;
    target.seekbarExcerciseSetFont = null;

    // Removing the listeners drops the click handlers that refer back to the dialog.
    viewNightModeSwitch.setOnClickListener(null);
    viewNightModeSwitch = null;
    viewAutoNextSwitch.setOnClickListener(null);
    viewAutoNextSwitch = null;
  }
}
