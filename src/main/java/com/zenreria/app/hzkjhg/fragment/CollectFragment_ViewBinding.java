/*
 * Wires a CollectFragment's view fields to the views in an inflated layout, and sends clicks on
 * two of those views to the fragment's onViewClicked. The constructor does every lookup at once,
 * so any listed id missing from the layout fails during binding rather than later. unbind undoes
 * this work: it nulls every field the constructor set and removes both click listeners. Each
 * instance can be unbound only once.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment's fields. unbind sets it to null, which marks this
   * binding as used up.
   */
  private CollectFragment target;

  /**
   * These are the views that got click listeners. They are kept here so unbind can remove the
   * listeners after the fragment's fields have been cleared.
   */
  private View rlJiexiView;
  private View tvJixieView;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_exam, "field 'tvTitle'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    View view;
    // The lookup and the cast are done as separate steps here because the same view also needs a
    // click listener. The description string names both the field and the method, and it appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_jiexi, "field 'rlJiexi' and method 'onViewClicked'");
    target.rlJiexi = Utils.castView(view, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    rlJiexiView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before passing the clicked
    // view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jixie, "field 'tvJixie' and method 'onViewClicked'");
    target.tvJixie = Utils.castView(view, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    tvJixieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    target.tvTag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tvTag12'", TextView.class);
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleImg = null;
    target.rlTitle = null;
    target.recyview = null;
    target.tvTag1 = null;
    target.rlJiexi = null;
    target.tvJixie = null;
    target.tvTag3 = null;
    target.rlNotice = null;
    target.tvNote = null;
    target.tvNotice = null;
    target.rlMode = null;
    target.tvTag12 = null;
    target.rlTishi = null;
    target.tvClick = null;
    target.flAll = null;

    // Each listener captures the fragment, so removing the listeners drops those references along
    // with the saved views.
    rlJiexiView.setOnClickListener(null);
    rlJiexiView = null;
    tvJixieView.setOnClickListener(null);
    tvJixieView = null;
  }
}
