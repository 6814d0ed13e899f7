/*
 * Connects MoniKaoshiInfoTipActivity to its views. Three text views are looked up by id into its
 * fields. The start and help views are also stored in fields on the activity, and they get
 * debouncing click listeners, as does the back view. Every listener calls the same onViewClicked,
 * which branches on the view id. unbind clears the activity's five fields and the three listeners,
 * and it throws if it runs a second time.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class MoniKaoshiInfoTipActivity_ViewBinding implements Unbinder {
  private MoniKaoshiInfoTipActivity target;

  private View viewStart;

  private View viewHelp;

  private View viewBack;

  @UiThread
  public MoniKaoshiInfoTipActivity_ViewBinding(final MoniKaoshiInfoTipActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonikaoshiInfoTipSubject = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_info_tip_subject, "field 'tvMonikaoshiInfoTipSubject'", TextView.class);
    target.tvMonikaoshiInfoTipTopDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_info_tip_top_desc_4, "field 'tvMonikaoshiInfoTipTopDesc4'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type separately.
    // One lookup therefore serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_info_tip_start, "field 'tvMonikaoshiInfoTipStart' and method 'onViewClicked'");
    target.tvMonikaoshiInfoTipStart = Utils.castView(view, R.id.tv_monikaoshi_info_tip_start, "field 'tvMonikaoshiInfoTipStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The help view gets a listener like the others, so what a tap on it does depends only on the
    // cases in onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_info_tip_help, "field 'tvMonikaoshiInfoTipHelp' and method 'onViewClicked'");
    target.tvMonikaoshiInfoTipHelp = Utils.castView(view, R.id.tv_monikaoshi_info_tip_help, "field 'tvMonikaoshiInfoTipHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    MoniKaoshiInfoTipActivity target = this.target;
    // A null target means unbind already ran. Failing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonikaoshiInfoTipSubject = null;
    target.tvMonikaoshiInfoTipTopDesc4 = null;
    target.tvMonikaoshiInfoTipStart = null;
    target.tvMonikaoshiInfoTipHelp = null;

    // Each anonymous listener holds target, so detaching them matters as much as nulling fields: a
    // view that kept one would keep the activity reachable.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
