/*
 * Attaches the fragment's refresh layout and outer list to their fields by view id from the given
 * source view, and nulls both fields in unbind; initSkillData depends on both being set.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SkillCourseFragment_ViewBinding implements Unbinder {
  private SkillCourseFragment target;

  @UiThread
  public SkillCourseFragment_ViewBinding(SkillCourseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseFragment target = this.target;
    // unbind nulls target just after this check, so a second call fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listZhuanxiangLianxi = null;
  }
}
