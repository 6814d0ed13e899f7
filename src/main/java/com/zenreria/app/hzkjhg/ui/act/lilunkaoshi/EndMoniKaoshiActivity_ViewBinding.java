/*
 * Connects EndMoniKaoshiActivity to its inflated layout. The constructor finds six display views
 * by id and assigns them to the activity's fields, then finds five click targets and gives each a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind, allowed only once, clears
 * those fields and removes the listeners.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class EndMoniKaoshiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private EndMoniKaoshiActivity target;

  /**
   * These five fields keep the click-target views, which the activity does not store, so unbind
   * can detach their listeners.
   */
  private View view2131362172;

  private View view2131361996;

  private View view2131361954;

  private View view2131361956;

  private View view2131361955;

  @UiThread
  public EndMoniKaoshiActivity_ViewBinding(final EndMoniKaoshiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndMonikaoshiGrades = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_grades, "field 'tvEndMonikaoshiGrades'", TextView.class);
    target.tvEndMonikaoshiPass = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_pass, "field 'tvEndMonikaoshiPass'", TextView.class);
    // The header must be a CircleImageView in the layout, or the lookup throws with a message
    // naming the field.
    target.ivEndMonikaoshiHeader = Utils.findRequiredViewAsType(source, R.id.iv_end_monikaoshi_header, "field 'ivEndMonikaoshiHeader'", CircleImageView.class);
    target.tvEndMonikaoshiName = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_name, "field 'tvEndMonikaoshiName'", TextView.class);
    target.tvEndMonikaoshiLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_label, "field 'tvEndMonikaoshiLabel'", TextView.class);
    // Views bound only for clicks use findRequiredView, whose error message names the method,
    // since no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362172 = view;
    // Each listener ignores taps that come before the main thread's next posted task, then calls
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_pass_rate, "method 'onViewClicked'");
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sequique_practice, "method 'onViewClicked'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_za_practice, "method 'onViewClicked'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat_practice, "method 'onViewClicked'");
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndMoniKaoshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEndMonikaoshiGrades = null;
    target.tvEndMonikaoshiPass = null;
    target.ivEndMonikaoshiHeader = null;
    target.tvEndMonikaoshiName = null;
    target.tvEndMonikaoshiLabel = null;

    // Each listener is removed through its stored view field, so removal must come before that
    // field is nulled on the next line.
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
