/*
 * Connects the leaderboard layout to the fragment. It looks up each view by id and stores it in
 * its field; Utils fails if a required view is missing or has the wrong type. Clicks on the bottom
 * bar go to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class PaihangbangFragment_ViewBinding implements Unbinder {
  private PaihangbangFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewLlPaihangbangBottom;

  @UiThread
  public PaihangbangFragment_ViewBinding(final PaihangbangFragment target, final View source) {
    this.target = target;

    View view;
    target.listPaihangbang = Utils.findRequiredViewAsType(source, R.id.list_paihangbang, "field 'listPaihangbang'", RecyclerView.class);
    // One lookup serves both the bottom bar field and its click handler, so that view must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom' and method 'onViewClicked'");
    target.llPaihangbangBottom = Utils.castView(view, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom'", LinearLayout.class);
    viewLlPaihangbangBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final PaihangbangFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaihangbang = null;
    target.llPaihangbangBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // The listener holds the fragment, so it is removed along with the field references.
    viewLlPaihangbangBottom.setOnClickListener(null);
    viewLlPaihangbangBottom = null;
  }
}
