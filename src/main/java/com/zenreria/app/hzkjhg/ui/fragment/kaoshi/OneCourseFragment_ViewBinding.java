/*
 * Binds the outer list of OneCourseFragment: the constructor finds the recycler view by id and
 * stores it in the fragment, and unbind sets it back to null.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class OneCourseFragment_ViewBinding implements Unbinder {
  private OneCourseFragment target;

  @UiThread
  public OneCourseFragment_ViewBinding(OneCourseFragment target, View source) {
    this.target = target;

    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, 
        R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a later call to unbind finds null and throws.
    this.target = null;

    target.listZhuanxiangLianxi = null;
  }
}
