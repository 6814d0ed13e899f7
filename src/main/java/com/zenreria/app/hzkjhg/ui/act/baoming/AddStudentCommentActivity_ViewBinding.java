/*
 * Binds the views of AddStudentCommentActivity to its fields and wires two clickable views to its
 * onViewClicked handler, then undoes all of that in unbind. The constructor must run on the UI
 * thread once the activity's layout exists, because every lookup is required and throws if its
 * view is missing. unbind may run only once: it clears target, and a second call throws.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.hzkjhg.view.RatingBars;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddStudentCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind; null marks the binding as cleared.
   */
  private AddStudentCommentActivity target;

  /**
   * The two click views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewAction;

  @UiThread
  public AddStudentCommentActivity_ViewBinding(final AddStudentCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131363222, "field 'tvTitle'", TextView.class);
    target.tvJigouName = Utils.findRequiredViewAsType(source, 2131363007, "field 'tvJigouName'", TextView.class);
    target.labRecyclerView = Utils.findRequiredViewAsType(source, 2131362369, "field 'labRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, 2131362087, "field 'etComment'", EditText.class);
    target.rbStar = Utils.findRequiredViewAsType(source, 2131362661, "field 'rbStar'", RatingBars.class);
    target.photoInfoJiucuo = Utils.findRequiredViewAsType(source, 2131362637, "field 'photoInfoJiucuo'", BGASortableNinePhotoLayout.class);
    // Both click views go to the same handler, which tells them apart by the view passed in;
    // DebouncingOnClickListener suppresses rapid repeated taps.
    view = Utils.findRequiredView(source, 2131362172, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363214, "method 'onViewClicked'");
    viewAction = view;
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
    AddStudentCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvJigouName = null;
    target.labRecyclerView = null;
    target.etComment = null;
    target.rbStar = null;
    target.photoInfoJiucuo = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
