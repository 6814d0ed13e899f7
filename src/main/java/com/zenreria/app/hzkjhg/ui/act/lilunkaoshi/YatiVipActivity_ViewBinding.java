/*
 * Attaches the views of a YatiVipActivity layout to that activity's fields and sends their clicks
 * to its onViewClicked method. The constructor looks up each view by resource id in the given
 * source view and assigns the typed views to the target. For every clickable view it keeps a
 * reference in a view field and installs a ButterKnife DebouncingOnClickListener, which filters
 * out rapid repeated clicks. unbind reverses both steps: it clears the target's fields and removes
 * the listeners. It may run only once per instance.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class YatiVipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * already-cleared marker.
   */
  private YatiVipActivity target;

  /**
   * Each view field holds one view that got a click listener, so unbind can detach that listener
   * later without looking the view up again.
   */
  private View view2131362172;

  private View view2131362675;

  private View view2131362689;

  private View view2131362720;

  private View view2131362690;

  private View view2131362676;

  private View view2131362696;

  private View view2131362685;

  private View view2131362683;

  @UiThread
  public YatiVipActivity_ViewBinding(final YatiVipActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from source or the view has the wrong type,
    // and the quoted text names the field in the error message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headTitle'", TextView.class);
    target.tvImg2 = Utils.findRequiredViewAsType(source, R.id.tv_img2, "field 'tvImg2'", TextView.class);
    target.tvImg3 = Utils.findRequiredViewAsType(source, R.id.tv_img3, "field 'tvImg3'", TextView.class);
    target.tvImg4 = Utils.findRequiredViewAsType(source, R.id.tv_img4, "field 'tvImg4'", TextView.class);
    target.tvImg5 = Utils.findRequiredViewAsType(source, R.id.tv_img5, "field 'tvImg5'", TextView.class);
    // rlSkill is both a target field and a click source, so the view is found once and then cast
    // to RelativeLayout, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_skill, "field 'rlSkill' and method 'onViewClicked'");
    target.rlSkill = Utils.castView(view, R.id.rl_skill, "field 'rlSkill'", RelativeLayout.class);
    view2131362696 = view;
    // Every listener in this class calls the same target.onViewClicked, so that method must tell
    // the sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_many_time, "field 'rlManyTime' and method 'onViewClicked'");
    target.rlManyTime = Utils.castView(view, R.id.rl_many_time, "field 'rlManyTime'", RelativeLayout.class);
    view2131362685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lite_time, "field 'rlLiteTime' and method 'onViewClicked'");
    target.rlLiteTime = Utils.castView(view, R.id.rl_lite_time, "field 'rlLiteTime'", RelativeLayout.class);
    view2131362683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llQuestion only receives a field and has no click handler, so no view field keeps it.
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    // back and action_view1 to action_view5 have no field on the target; they exist here only as
    // click sources kept in view fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view1, "method 'onViewClicked'");
    view2131362675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view2, "method 'onViewClicked'");
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view3, "method 'onViewClicked'");
    view2131362720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view4, "method 'onViewClicked'");
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view5, "method 'onViewClicked'");
    view2131362676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared, while any second call fails at the null check.
    YatiVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding the view tree after
    // unbinding.
    target.headTitle = null;
    target.tvImg2 = null;
    target.tvImg3 = null;
    target.tvImg4 = null;
    target.tvImg5 = null;
    target.rlSkill = null;
    target.rlManyTime = null;
    target.rlLiteTime = null;
    target.llQuestion = null;

    // Each listener captures the target, so removing it breaks the reference from the view back to
    // the activity; the view field is then dropped as well.
    view2131362696.setOnClickListener(null);
    view2131362696 = null;
    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362683.setOnClickListener(null);
    view2131362683 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131362689.setOnClickListener(null);
    view2131362689 = null;
    view2131362720.setOnClickListener(null);
    view2131362720 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
    view2131362676.setOnClickListener(null);
    view2131362676 = null;
  }
}
