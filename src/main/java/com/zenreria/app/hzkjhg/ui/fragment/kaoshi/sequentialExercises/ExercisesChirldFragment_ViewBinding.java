/*
 * Connects three views of the exercise child layout to the fragment's fields, failing through
 * Utils when a view is missing or has the wrong type; unbind nulls them again.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ExercisesChirldFragment_ViewBinding implements Unbinder {
  private ExercisesChirldFragment target;

  @UiThread
  public ExercisesChirldFragment_ViewBinding(final ExercisesChirldFragment target,
      final View source) {
    this.target = target;

    target.flExercisesChirld = Utils.findRequiredViewAsType(source, R.id.fl_exercises_chirld, "field 'flExercisesChirld'", FrameLayout.class);
    target.listExercisesChirld = Utils.findRequiredViewAsType(source, R.id.list_exercises_chirld, "field 'listExercisesChirld'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final ExercisesChirldFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flExercisesChirld = null;
    target.listExercisesChirld = null;
    target.rootView = null;
  }
}
