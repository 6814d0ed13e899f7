/*
 * Binds NewErrorAndCollectActivity's views. Two LinearLayouts, each with a text view and a line
 * view, plus a RecyclerView, are looked up by id into the activity's fields. The two layouts and
 * the back view get debouncing listeners that all call one onViewClicked, so that handler has to
 * tell the three apart by view id. The layouts are also kept here in viewTop1 and viewTop2, and
 * the back view in viewBack, so unbind can detach their listeners. unbind releases everything once
 * and throws on a second call.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class NewErrorAndCollectActivity_ViewBinding implements Unbinder {
  private NewErrorAndCollectActivity target;

  private View viewTop1;

  private View viewTop2;

  private View viewBack;

  @UiThread
  public NewErrorAndCollectActivity_ViewBinding(final NewErrorAndCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view object becomes both the activity's field and viewTop1, so the cast field and
    // the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1' and method 'onViewClicked'");
    target.llIndexFragmentNew2Top1 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1'", LinearLayout.class);
    viewTop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndexFragmentNew2Top1 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_1, "field 'tvIndexFragmentNew2Top1'", TextView.class);
    // Looked up with plain findRequiredView, which does no type check, so the field only needs to
    // be a View.
    target.lineIndexFragmentNew2Top1 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_1, "field 'lineIndexFragmentNew2Top1'");
    view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2' and method 'onViewClicked'");
    target.llIndexFragmentNew2Top2 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2'", LinearLayout.class);
    viewTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIndexFragmentNew2Top2 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_2, "field 'tvIndexFragmentNew2Top2'", TextView.class);
    target.lineIndexFragmentNew2Top2 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_2, "field 'lineIndexFragmentNew2Top2'");
    // The RecyclerView is bound the same way as the text views and gets no click listener here.
    target.listNewCuoti = Utils.findRequiredViewAsType(source, R.id.list_new_cuoti, "field 'listNewCuoti'", RecyclerView.class);
    // The back view is not a field of the activity; it is held only in viewBack so its listener
    // can be removed.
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
    NewErrorAndCollectActivity target = this.target;
    // A null target means unbind already ran. Failing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIndexFragmentNew2Top1 = null;
    target.tvIndexFragmentNew2Top1 = null;
    target.lineIndexFragmentNew2Top1 = null;
    target.llIndexFragmentNew2Top2 = null;
    target.tvIndexFragmentNew2Top2 = null;
    target.lineIndexFragmentNew2Top2 = null;
    target.listNewCuoti = null;

    // Only the three clickable views carry listeners, so only they need detaching; the other
    // fields are simply nulled above.
    viewTop1.setOnClickListener(null);
    viewTop1 = null;
    viewTop2.setOnClickListener(null);
    viewTop2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
