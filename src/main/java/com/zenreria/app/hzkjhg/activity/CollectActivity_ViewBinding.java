/*
 * Connects CollectActivity's view fields and click handling to the inflated layout. Each required
 * view is looked up by id and cast to its field's type, and seven clickable views forward taps
 * through a DebouncingOnClickListener to onViewClicked. The click views are also kept here so
 * unbind can detach their listeners, after it clears every target field; unbind works only once.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.MyViewPager;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Held so unbind can remove each listener; for tv_practise this is the only reference, since the
   * activity has no field for it.
   */
  private View rlLeftClickView;
  private View rlRightClickView;
  private View tvCardClickView;
  private View tvAnswerClickView;
  private View tvCollectClickView;
  private View tvErrorClickView;
  private View tvPractiseClickView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the lookup root, so it must be created after setContentView,
    // as CollectActivity.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClickView = view;
    // The debouncing listener suppresses a second click that arrives before it re-enables itself,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.noitemText = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'noitemText'", TextView.class);
    target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.scXian = Utils.findRequiredView(source, R.id.sc_xian, "field 'scXian'");
    target.collrl = Utils.findRequiredViewAsType(source, R.id.collrl, "field 'collrl'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // tv_practise is a click source only, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
    tvPractiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.rlHearder = null;
    target.tvType = null;
    target.tvDoNum = null;
    target.rlType = null;
    target.myViewPage = null;
    target.tvCard = null;
    target.tvAnswer = null;
    target.tvCollect = null;
    target.tvError = null;
    target.llBottom = null;
    target.noitemText = null;
    target.noitemview = null;
    target.scXian = null;
    target.collrl = null;
    target.ivLeft = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous click handlers.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    tvCardClickView.setOnClickListener(null);
    tvCardClickView = null;
    tvAnswerClickView.setOnClickListener(null);
    tvAnswerClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    tvPractiseClickView.setOnClickListener(null);
    tvPractiseClickView = null;
  }
}
