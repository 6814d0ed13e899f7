/*
 * Binds the views of one course cell (its name text, image and background layout) into a
 * SubjectHolder and clears them again on unbind. findRequiredViewAsType fails at once if an id is
 * missing from the layout or has the wrong view type.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class SelectCourseActivity$SubjectHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the same holder; it is set to null on the first unbind.
   */
  private SelectCourseActivity.SubjectHolder target;

  @UiThread
  public SelectCourseActivity$SubjectHolder_ViewBinding(SelectCourseActivity.SubjectHolder target,
      View source) {
    this.target = target;

    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity.SubjectHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.ivHead = null;
    target.rlBg = null;
  }
}
