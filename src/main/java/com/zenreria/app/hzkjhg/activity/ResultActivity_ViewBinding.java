/*
 * Connects ResultActivity's views to its fields and to its click handler using ButterKnife, and
 * undoes that wiring on unbind. The constructor looks up each required view under a root view. It
 * stores five of them in the activity's fields and gives seven views a debounced listener that
 * forwards to target.onViewClicked, which tells them apart by id. unbind needs a constructor that
 * finished without throwing, and it may run only once; it clears the activity's fields and
 * detaches every listener.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Each View field here keeps one clicked view so unbind can detach its listener. Several of
   * these views have no field on the activity, so this is the only reference to them.
   */
  private View rlDesc1View;

  private View leftBtnView;

  private View tvErrorView;

  private View tvAgainView;

  private View tvTranscriptView;

  private View rlDesc3View;

  private View rlDesc2View;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // This view is looked up once and used both as the rlDesc1 field and as a click source;
    // castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_desc1, "field 'rlDesc1' and method 'onViewClicked'");
    target.rlDesc1 = Utils.castView(view, R.id.rl_desc1, "field 'rlDesc1'", RelativeLayout.class);
    rlDesc1View = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handled, then hands the view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // From here on, views are found only to take clicks. The description string names the member
    // in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transcript, "method 'onViewClicked'");
    tvTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc3, "method 'onViewClicked'");
    rlDesc3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onViewClicked'");
    rlDesc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.tvNum = null;
    target.ivType = null;
    target.rlDesc1 = null;
    target.view1 = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    rlDesc1View.setOnClickListener(null);
    rlDesc1View = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;

    tvAgainView.setOnClickListener(null);
    tvAgainView = null;

    tvTranscriptView.setOnClickListener(null);
    tvTranscriptView = null;

    rlDesc3View.setOnClickListener(null);
    rlDesc3View = null;

    rlDesc2View.setOnClickListener(null);
    rlDesc2View = null;
  }
}
