/*
 * Binds CjdActivity's views by id and sends clicks on the back button and the practice button to
 * onViewClicked through debouncing listeners. The two clickable views are kept in fields so unbind
 * can detach their listeners after nulling the activity's view fields.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.CircleProgressBar;

public class CjdActivity_ViewBinding implements Unbinder {
  private CjdActivity target;

  private View cjdBackView;
  private View tvPractiseView;

  @UiThread
  public CjdActivity_ViewBinding(CjdActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CjdActivity_ViewBinding(final CjdActivity target, View source) {
    this.target = target;

    View view;
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'circleProgressbar'", CircleProgressBar.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvAverageNum = Utils.findRequiredViewAsType(source, R.id.tv_average_num, "field 'tvAverageNum'", TextView.class);
    target.tvExamHistroy = Utils.findRequiredViewAsType(source, R.id.tv_exam_histroy, "field 'tvExamHistroy'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cjd_back, "method 'onViewClicked'");
    cjdBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons go to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
    tvPractiseView = view;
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
    CjdActivity target = this.target;
    // The target is cleared on the first call, so unbinding twice throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressbar = null;
    target.tvExamNum = null;
    target.tvAverageNum = null;
    target.tvExamHistroy = null;
    target.recyview = null;
    target.tvNum = null;
    target.noitemview = null;

    // The listeners are removed so the views no longer reach back to the activity once bindings
    // are cleared.
    cjdBackView.setOnClickListener(null);
    cjdBackView = null;
    tvPractiseView.setOnClickListener(null);
    tvPractiseView = null;
  }
}
