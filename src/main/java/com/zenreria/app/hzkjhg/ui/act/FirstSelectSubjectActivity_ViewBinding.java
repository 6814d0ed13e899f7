/*
 * Connects FirstSelectSubjectActivity's view fields and click handler to the inflated layout, and
 * later detaches them. The constructor finds each required view by id and assigns it to the
 * matching field. The city and subject labels serve as both fields and click targets, while the
 * two numeric-id views and the confirm button are click targets only. All five click targets call
 * the single onViewClicked through debouncing listeners, which ignore a second tap delivered
 * before the first has been handled. unbind clears the fields and listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstSelectSubjectActivity_ViewBinding implements Unbinder {
  @UiThread
  public FirstSelectSubjectActivity_ViewBinding(final FirstSelectSubjectActivity target,
      View view) {
    this.target = target;

    target.layoutFirstSelectSubject = Utils.findRequiredViewAsType(view, R.id.layoutFirstSelectSubject, "field 'layoutFirstSelectSubject'", ConstraintLayout.class);
    // Uses findRequiredView and then castView because this view is both a field and a click
    // target; it is kept in cityView so unbind can detach its listener.
    View cityTextView = Utils.findRequiredView(view, R.id.tvFirstSelectSubjectCity, "field 'tvFirstSelectSubjectCity' and method 'onViewClicked'");
    target.tvFirstSelectSubjectCity = Utils.castView(cityTextView, R.id.tvFirstSelectSubjectCity, "field 'tvFirstSelectSubjectCity'", TextView.class);
    cityView = cityTextView;
    cityTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Follows the same pattern as the city label, storing the view in subjectView.
    View subjectTextView = Utils.findRequiredView(view, R.id.tvFirstSelectSubjectSubject, "field 'tvFirstSelectSubjectSubject' and method 'onViewClicked'");
    target.tvFirstSelectSubjectSubject = Utils.castView(subjectTextView, R.id.tvFirstSelectSubjectSubject, "field 'tvFirstSelectSubjectSubject'", TextView.class);
    subjectView = subjectTextView;
    subjectTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivFirstSelectBaomingNo = Utils.findRequiredViewAsType(view, R.id.ivFirstSelectBaomingNo, "field 'ivFirstSelectBaomingNo'", ImageView.class);
    target.ivFirstSelectBaomingYes = Utils.findRequiredViewAsType(view, R.id.ivFirstSelectBaomingYes, "field 'ivFirstSelectBaomingYes'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(view, R.id.no_liner, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(view, R.id.no_image, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(view, R.id.no_tips, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(view, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    // These raw ids must equal the numeric case labels in onViewClicked, otherwise taps reach its
    // default branch and do nothing.
    baomingNoView = Utils.findRequiredView(view, 2131362439, "method 'onViewClicked'");
    baomingNoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    baomingYesView = Utils.findRequiredView(view, 2131362440, "method 'onViewClicked'");
    baomingYesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The confirm button has no field in the activity; only its listener is tracked here.
    confirmView = Utils.findRequiredView(view, R.id.btnConfirmJoin, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Set to null by unbind and checked there to detect a second call.
   */
  private FirstSelectSubjectActivity target;
  /**
   * Each stored click target lets unbind remove the listener that holds a reference to target.
   */
  private View cityView;
  private View subjectView;
  private View baomingNoView;
  private View baomingYesView;
  private View confirmView;

  @Override
  @CallSuper
  public void unbind() {
    FirstSelectSubjectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before touching the views makes a repeated unbind fail fast at the check
    // above.
    this.target = null;

    target.layoutFirstSelectSubject = null;
    target.tvFirstSelectSubjectCity = null;
    target.tvFirstSelectSubjectSubject = null;
    target.ivFirstSelectBaomingNo = null;
    target.ivFirstSelectBaomingYes = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Detaching each listener drops its reference to the activity.
    cityView.setOnClickListener(null);
    cityView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    baomingNoView.setOnClickListener(null);
    baomingNoView = null;
    baomingYesView.setOnClickListener(null);
    baomingYesView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
