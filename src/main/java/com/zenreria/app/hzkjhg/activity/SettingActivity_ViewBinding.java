/*
 * Connects SettingActivity's views to its fields and to its onClick handler through ButterKnife,
 * and releases them again on unbind. The constructor looks up every id under a root view. It fills
 * four fields on the activity: the title and three account rows whose visibility the activity
 * sets. It also gives eight views a debounced listener that calls target.onClick, which chooses an
 * action by view id. unbind clears those fields and detaches all eight listeners, and it may be
 * called only once.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clicked view, so unbind can remove every listener. The page rows, the clean row
   * and leftbtn are stored only here, since the activity has no field for them.
   */
  private View rlSetZhuxiaoView;

  private View rlSetExitView;

  private View rlSetModificationView;

  private View leftBtnView;

  private View rlSetYszcView;

  private View rlSetYhxyView;

  private View rlSetMzsmView;

  private View rlSetCleanView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Passing the decor view lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    // The three account rows are each looked up once, cast to RelativeLayout for the activity's
    // field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_setzhuxiao, "field 'rlSetZhuxiao' and method 'onClick'");
    target.rlSetZhuxiao = Utils.castView(view, R.id.rl_setzhuxiao, "field 'rlSetZhuxiao'", RelativeLayout.class);
    rlSetZhuxiaoView = view;
    // The debounced listener drops a repeat click that arrives before the previous one is handled,
    // which keeps a double tap from opening a dialog or page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setexit, "field 'rlSetExit' and method 'onClick'");
    target.rlSetExit = Utils.castView(view, R.id.rl_setexit, "field 'rlSetExit'", RelativeLayout.class);
    rlSetExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setmodification, "field 'rlSetModification' and method 'onClick'");
    target.rlSetModification = Utils.castView(view, R.id.rl_setmodification, "field 'rlSetModification'", RelativeLayout.class);
    rlSetModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the views serve only as click sources. The description string appears in the
    // exception when the id is missing, naming onClick as the member that needed it.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setyszc, "method 'onClick'");
    rlSetYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setyhxy, "method 'onClick'");
    rlSetYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setmzsm, "method 'onClick'");
    rlSetMzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setclean, "method 'onClick'");
    rlSetCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      // Because target is set to null below, a second unbind throws here instead of clearing views
      // twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.rlSetZhuxiao = null;
    target.rlSetExit = null;
    target.rlSetModification = null;

    // Each view's listener is cleared before the reference is dropped, so no view keeps a listener
    // that holds the activity.
    rlSetZhuxiaoView.setOnClickListener(null);
    rlSetZhuxiaoView = null;

    rlSetExitView.setOnClickListener(null);
    rlSetExitView = null;

    rlSetModificationView.setOnClickListener(null);
    rlSetModificationView = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    rlSetYszcView.setOnClickListener(null);
    rlSetYszcView = null;

    rlSetYhxyView.setOnClickListener(null);
    rlSetYhxyView = null;

    rlSetMzsmView.setOnClickListener(null);
    rlSetMzsmView = null;

    rlSetCleanView.setOnClickListener(null);
    rlSetCleanView = null;
  }
}
