/*
 * Connects MainFragment3's layout to the fragment. The constructor looks up each required view in
 * the source view and assigns eight of them to the fragment's fields. It attaches a debouncing
 * click listener to 24 views, each of which forwards to onViewClicked, and remembers each of those
 * views in a field of its own. unbind reverses this: it drops the target, nulls the fragment's
 * view fields and removes every listener. Calling unbind a second time throws, because the target
 * is already null.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and the clickable views from construction until unbind.
 */
public class MainFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private MainFragment3 target;

  /**
   * This and the 23 fields below are clickable views, stored only so that unbind can detach their
   * listeners. A field is nulled once its view is released.
   */
  private View view2131362312;

  private View view2131363077;

  private View view2131363076;

  private View view2131363065;

  private View view2131363066;

  private View view2131363064;

  private View view2131363070;

  private View view2131363071;

  private View view2131363075;

  private View view2131363044;

  private View view2131363082;

  private View view2131363072;

  private View view2131363074;

  private View view2131363083;

  private View view2131363062;

  private View view2131363073;

  private View view2131362315;

  private View view2131363080;

  private View view2131363081;

  private View view2131363078;

  private View view2131363079;

  private View view2131362456;

  private View view2131362457;

  private View view2131362455;

  @UiThread
  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so the same lookup is cast to CircleImageView
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_main_me_header, "field 'ivMainMeHeader' and method 'onViewClicked'");
    target.ivMainMeHeader = Utils.castView(view, R.id.iv_main_me_header, "field 'ivMainMeHeader'", CircleImageView.class);
    view2131362312 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // posted by the previous click has run. This stops a quick double tap from opening a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name follows the same pattern: it is cast into the fragment field and given the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_main_me_name, "field 'tvMainMeName' and method 'onViewClicked'");
    target.tvMainMeName = Utils.castView(view, R.id.tv_main_me_name, "field 'tvMainMeName'", TextView.class);
    view2131363077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The label is the third view that is both bound and clickable, matching the profile branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_main_me_label, "field 'tvMainMeLabel' and method 'onViewClicked'");
    target.tvMainMeLabel = Utils.castView(view, R.id.tv_main_me_label, "field 'tvMainMeLabel'", TextView.class);
    view2131363076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are for display only: lookup and cast are done in one step, no listener is
    // attached, and no view field is kept.
    target.tvMainMeHeaderNote = Utils.findRequiredViewAsType(source, R.id.tv_main_me_header_note, "field 'tvMainMeHeaderNote'", TextView.class);
    target.tvMainMeHeaderError = Utils.findRequiredViewAsType(source, R.id.tv_main_me_header_error, "field 'tvMainMeHeaderError'", TextView.class);
    target.tvMainMeHeaderCollect = Utils.findRequiredViewAsType(source, R.id.tv_main_me_header_collect, "field 'tvMainMeHeaderCollect'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // From here on, the views are clickable only, so they are not assigned to the fragment; each
    // is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_main_order, "method 'onViewClicked'");
    view2131363065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_share, "method 'onViewClicked'");
    view2131363066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_shoucangjia, "method 'onViewClicked'");
    view2131363064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_custom_link_four, "method 'onViewClicked'");
    view2131363070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_select_subject, "method 'onViewClicked'");
    view2131363071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_select_course, "method 'onViewClicked'");
    view2131363075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_custom_link_one, "method 'onViewClicked'");
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_main_cuotiku and tel_error_book get separate listeners but end in the same switch branch.
    view = Utils.findRequiredView(source, R.id.rl_main_cuotiku, "method 'onViewClicked'");
    view2131363082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_feedback, "method 'onViewClicked'");
    view2131363072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    view2131363074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_web_question, "method 'onViewClicked'");
    view2131363083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_custom_link_two, "method 'onViewClicked'");
    view2131363062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_online_consult, "method 'onViewClicked'");
    view2131363073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_main_ewm, ll_rising and tel_share are separate views that lead to the same session share.
    view = Utils.findRequiredView(source, R.id.iv_main_ewm, "method 'onViewClicked'");
    view2131362315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rising, "method 'onViewClicked'");
    view2131363080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onViewClicked'");
    view2131363081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_ewm_1, "method 'onViewClicked'");
    view2131363078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_ewm_2, "method 'onViewClicked'");
    view2131363079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_error_book, "method 'onViewClicked'");
    view2131362456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_type_exam, "method 'onViewClicked'");
    view2131362457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the 24 listeners, matching the last id in the fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tel_collect, "method 'onViewClicked'");
    view2131362455 = view;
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
    MainFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view references so it stops holding views after the layout is torn
    // down.
    target.ivMainMeHeader = null;
    target.tvMainMeName = null;
    target.tvMainMeLabel = null;
    target.tvMainMeHeaderNote = null;
    target.tvMainMeHeaderError = null;
    target.tvMainMeHeaderCollect = null;
    target.tvSubject = null;
    target.tvCity = null;

    // Every listener captures the target, so each one is removed before its view field is nulled.
    // Each pair follows the same order.
    view2131362312.setOnClickListener(null);
    view2131362312 = null;
    view2131363077.setOnClickListener(null);
    view2131363077 = null;
    view2131363076.setOnClickListener(null);
    view2131363076 = null;
    view2131363065.setOnClickListener(null);
    view2131363065 = null;
    view2131363066.setOnClickListener(null);
    view2131363066 = null;
    view2131363064.setOnClickListener(null);
    view2131363064 = null;
    view2131363070.setOnClickListener(null);
    view2131363070 = null;
    view2131363071.setOnClickListener(null);
    view2131363071 = null;
    view2131363075.setOnClickListener(null);
    view2131363075 = null;
    view2131363044.setOnClickListener(null);
    view2131363044 = null;
    view2131363082.setOnClickListener(null);
    view2131363082 = null;
    view2131363072.setOnClickListener(null);
    view2131363072 = null;
    view2131363074.setOnClickListener(null);
    view2131363074 = null;
    view2131363083.setOnClickListener(null);
    view2131363083 = null;
    view2131363062.setOnClickListener(null);
    view2131363062 = null;
    view2131363073.setOnClickListener(null);
    view2131363073 = null;
    view2131362315.setOnClickListener(null);
    view2131362315 = null;
    view2131363080.setOnClickListener(null);
    view2131363080 = null;
    view2131363081.setOnClickListener(null);
    view2131363081 = null;
    view2131363078.setOnClickListener(null);
    view2131363078 = null;
    view2131363079.setOnClickListener(null);
    view2131363079 = null;
    view2131362456.setOnClickListener(null);
    view2131362456 = null;
    view2131362457.setOnClickListener(null);
    view2131362457 = null;
    // The final pair finishes the release of all 24 click views.
    view2131362455.setOnClickListener(null);
    view2131362455 = null;
  }
}
