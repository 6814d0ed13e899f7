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

import d.b_2;
import d.c_2;

/**
 * Binds the form fields and sends all five click targets to onViewClicked(View), which tells them
 * apart by view id.
 */
public class FirstSelectSubjectActivity_ViewBinding implements Unbinder {
  @UiThread
  public FirstSelectSubjectActivity_ViewBinding(final FirstSelectSubjectActivity target,
      View view) {
    this.target = target;

    target.layoutFirstSelectSubject = c_2.c(view, R.id.layoutFirstSelectSubject, "field 'layoutFirstSelectSubject'", ConstraintLayout.class);
    // The city and subject views are looked up once and used both as fields and as click targets.
    View cityTextView = c_2.b(view, R.id.tvFirstSelectSubjectCity, "field 'tvFirstSelectSubjectCity' and method 'onViewClicked'");
    target.tvFirstSelectSubjectCity = c_2.a(cityTextView, R.id.tvFirstSelectSubjectCity, "field 'tvFirstSelectSubjectCity'", TextView.class);
    cityView = cityTextView;
    cityTextView.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    View subjectTextView = c_2.b(view, R.id.tvFirstSelectSubjectSubject, "field 'tvFirstSelectSubjectSubject' and method 'onViewClicked'");
    target.tvFirstSelectSubjectSubject = c_2.a(subjectTextView, R.id.tvFirstSelectSubjectSubject, "field 'tvFirstSelectSubjectSubject'", TextView.class);
    subjectView = subjectTextView;
    subjectTextView.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivFirstSelectBaomingNo = c_2.c(view, R.id.ivFirstSelectBaomingNo, "field 'ivFirstSelectBaomingNo'", ImageView.class);
    target.ivFirstSelectBaomingYes = c_2.c(view, R.id.ivFirstSelectBaomingYes, "field 'ivFirstSelectBaomingYes'", ImageView.class);
    target.llNoData = c_2.c(view, R.id.no_liner, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = c_2.c(view, R.id.no_image, "field 'ivNoData'", ImageView.class);
    target.tvNoData = c_2.c(view, R.id.no_tips, "field 'tvNoData'", TextView.class);
    target.btnNoData = c_2.c(view, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    // Raw ids must match the ones in the activity's @OnClick list and its switch.
    baomingNoView = c_2.b(view, 2131362439, "method 'onViewClicked'");
    baomingNoView.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    baomingYesView = c_2.b(view, 2131362440, "method 'onViewClicked'");
    baomingYesView.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    confirmView = c_2.b(view, R.id.btnConfirmJoin, "method 'onViewClicked'");
    confirmView.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
  }

  private FirstSelectSubjectActivity target;
  private View cityView;
  private View subjectView;
  private View baomingNoView;
  private View baomingYesView;
  private View confirmView;

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target has already been set to null.
    FirstSelectSubjectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // The listeners are removed so these views no longer keep a reference to the activity after
    // unbinding.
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
