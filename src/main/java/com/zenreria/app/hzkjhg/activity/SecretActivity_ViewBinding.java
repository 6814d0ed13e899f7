/*
 * Connects SecretActivity's views to its fields and its click handler with ButterKnife, and
 * releases them on unbind. The constructor fills four fields: the title and rows 3 to 5, which the
 * activity hides depending on its count. It also gives six views a debounced listener that
 * forwards to onViewClicked, where the view id selects the action. unbind may run only once, after
 * a constructor that finished without throwing.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  /**
   * These fields keep each clicked view so unbind can remove its listener. leftbtn and rows 1 and
   * 2 are referenced only here, since the activity has no field for them.
   */
  private View rlSecret3View;

  private View rlSecret4View;

  private View rlSecret5View;

  private View leftBtnView;

  private View rlSecret1View;

  private View rlSecret2View;

  public SecretActivity_ViewBinding(SecretActivity target) {
    // The decor view is the lookup root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // A view that is both a field and a click source is looked up once, cast to RelativeLayout for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_secret3, "field 'rlSecret3' and method 'onViewClicked'");
    target.rlSecret3 = Utils.castView(view, R.id.rl_secret3, "field 'rlSecret3'", RelativeLayout.class);
    rlSecret3View = view;
    // The debounced listener drops a repeat click that lands before the previous one is handled;
    // the rest go to the activity's single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret4, "field 'rlSecret4' and method 'onViewClicked'");
    target.rlSecret4 = Utils.castView(view, R.id.rl_secret4, "field 'rlSecret4'", RelativeLayout.class);
    rlSecret4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret5, "field 'rlSecret5' and method 'onViewClicked'");
    target.rlSecret5 = Utils.castView(view, R.id.rl_secret5, "field 'rlSecret5'", RelativeLayout.class);
    rlSecret5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description string goes into the exception thrown when the id is absent, naming the
    // handler that needed the view.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret1, "method 'onViewClicked'");
    rlSecret1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret2, "method 'onViewClicked'");
    rlSecret2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecretActivity target = this.target;
    // target is nulled first, so a second call throws here instead of running again on released
    // views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titletext = null;
    target.rlSecret3 = null;
    target.rlSecret4 = null;
    target.rlSecret5 = null;

    // Detaching the listeners breaks the link from each view to the anonymous listener, which
    // holds the activity.
    rlSecret3View.setOnClickListener(null);
    rlSecret3View = null;

    rlSecret4View.setOnClickListener(null);
    rlSecret4View = null;

    rlSecret5View.setOnClickListener(null);
    rlSecret5View = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    rlSecret1View.setOnClickListener(null);
    rlSecret1View = null;

    rlSecret2View.setOnClickListener(null);
    rlSecret2View = null;
  }
}
