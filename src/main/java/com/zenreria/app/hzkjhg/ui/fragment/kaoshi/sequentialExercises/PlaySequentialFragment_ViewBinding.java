/*
 * Connects the question layout to the fragment. Each view is found by id and stored in its
 * matching field; Utils fails when a required view is missing or is not of the expected type. The
 * root view also gets a debouncing click listener that calls onViewClicked, which forwards the tap
 * to the host activity. unbind nulls the fields and removes that listener; a second call throws
 * because the target reference is already cleared.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PlaySequentialFragment_ViewBinding implements Unbinder {
  private PlaySequentialFragment target;

  /**
   * Kept so that unbind can detach the click listener it set on the root view.
   */
  private View viewRootView;

  @UiThread
  public PlaySequentialFragment_ViewBinding(final PlaySequentialFragment target,
      final View source) {
    this.target = target;

    View view;
    // One lookup serves both the rootView field and the click handler, so the layout must contain
    // that id.
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView2 = Utils.findRequiredViewAsType(source, R.id.rootView2, "field 'rootView2'", RelativeLayout.class);
    target.ivPlaySequentialTitleLabel = Utils.findRequiredViewAsType(source, R.id.iv_play_sequential_title_label, "field 'ivPlaySequentialTitleLabel'", ImageView.class);
    target.tvPlaySequentialTitle00 = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_title_00, "field 'tvPlaySequentialTitle00'", HtmlTextView.class);
    target.tvPlaySequentialTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_title, "field 'tvPlaySequentialTitle'", HtmlTextView.class);
    target.tvPlaySequentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_desc, "field 'tvPlaySequentialDesc'", HtmlTextView.class);
    target.llPlaySequentialSelect = Utils.findRequiredViewAsType(source, R.id.ll_play_sequential_select, "field 'llPlaySequentialSelect'", LinearLayout.class);
    target.rlPlaySequentialBottom = Utils.findRequiredViewAsType(source, R.id.rl_play_sequential_bottom, "field 'rlPlaySequentialBottom'", RelativeLayout.class);
    // These two are held as plain Views, because the fragment only changes their visibility.
    target.viewPlaySequentialDesc1 = Utils.findRequiredView(source, R.id.view_play_sequential_desc_1, "field 'viewPlaySequentialDesc1'");
    target.viewPlaySequentialDesc2 = Utils.findRequiredView(source, R.id.view_play_sequential_desc_2, "field 'viewPlaySequentialDesc2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    final PlaySequentialFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rootView2 = null;
    target.ivPlaySequentialTitleLabel = null;
    target.tvPlaySequentialTitle00 = null;
    target.tvPlaySequentialTitle = null;
    target.tvPlaySequentialDesc = null;
    target.llPlaySequentialSelect = null;
    target.rlPlaySequentialBottom = null;
    target.viewPlaySequentialDesc1 = null;
    target.viewPlaySequentialDesc2 = null;

    // Removing the listener drops the last reference the root view holds to the fragment through
    // this binding.
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
