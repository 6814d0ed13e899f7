/*
 * Ties StartMoniKaoshiActivity's view fields to the views in a given root and routes taps on seven
 * views to the activity's onViewClicked. The constructor looks up each view by id, stores it on
 * the activity or in a local field, and attaches a debouncing click listener. unbind undoes this
 * once: it clears the activity's fields, detaches every listener and drops the stored views.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartMoniKaoshiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses its null state to refuse a second
   * call.
   */
  private StartMoniKaoshiActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; three of them have no
   * matching field on the activity.
   */
  private View headerView;

  private View goView;

  private View startView;

  private View realView;

  private View backView;

  private View loginView;

  private View kaoqianMijuanView;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * of the expected class, so a layout mismatch fails here rather than later. The text given to
   * each call names the field or method for that error message.
   */
  @UiThread
  public StartMoniKaoshiActivity_ViewBinding(final StartMoniKaoshiActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_monikaoshi_header, "field 'ivStartMonikaoshiHeader' and method 'onViewClicked'");
    target.ivStartMonikaoshiHeader = Utils.castView(view, R.id.iv_start_monikaoshi_header, "field 'ivStartMonikaoshiHeader'", CircleImageView.class);
    headerView = view;
    // The debouncing listener drops further taps until its pending one is cleared, so a quick
    // double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views are only assigned; they get no click listener.
    target.tvStartMonikaoshiName = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_name, "field 'tvStartMonikaoshiName'", TextView.class);
    target.tvStartMonikaoshiKaoshicishu = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_kaoshicishu, "field 'tvStartMonikaoshiKaoshicishu'", TextView.class);
    target.tvStartMonikaoshiHegecishu = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_hegecishu, "field 'tvStartMonikaoshiHegecishu'", TextView.class);
    target.tvStartMonikaoshiPinjunfen = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_pinjunfen, "field 'tvStartMonikaoshiPinjunfen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_monikaoshi_go, "field 'ivStartMonikaoshiGo' and method 'onViewClicked'");
    target.ivStartMonikaoshiGo = Utils.castView(view, R.id.iv_start_monikaoshi_go, "field 'ivStartMonikaoshiGo'", ImageView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_monikaoshi_start, "field 'btnStartMonikaoshiStart' and method 'onViewClicked'");
    target.btnStartMonikaoshiStart = Utils.castView(view, R.id.btn_start_monikaoshi_start, "field 'btnStartMonikaoshiStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_monikaoshi_real, "field 'btnStartMonikaoshiReal' and method 'onViewClicked'");
    target.btnStartMonikaoshiReal = Utils.castView(view, R.id.btn_start_monikaoshi_real, "field 'btnStartMonikaoshiReal'", LinearLayout.class);
    realView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, login and kaoqianmijuan views are bound only for clicks and are never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaoqianmijuan, "method 'onViewClicked'");
    kaoqianMijuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of repeating the work.
    StartMoniKaoshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's null checks on text views detect after unbind.
    target.ivStartMonikaoshiHeader = null;
    target.tvStartMonikaoshiName = null;
    target.tvStartMonikaoshiKaoshicishu = null;
    target.tvStartMonikaoshiHegecishu = null;
    target.tvStartMonikaoshiPinjunfen = null;
    target.ivStartMonikaoshiGo = null;
    target.btnStartMonikaoshiStart = null;
    target.btnStartMonikaoshiReal = null;

    // Removing each listener ends the view's reference to the activity through the listener's
    // captured target.
    headerView.setOnClickListener(null);
    headerView = null;
    goView.setOnClickListener(null);
    goView = null;
    startView.setOnClickListener(null);
    startView = null;
    realView.setOnClickListener(null);
    realView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    kaoqianMijuanView.setOnClickListener(null);
    kaoqianMijuanView = null;
  }
}
