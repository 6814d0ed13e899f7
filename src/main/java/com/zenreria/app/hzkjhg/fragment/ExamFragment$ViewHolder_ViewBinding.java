/*
 * Binds one option row for ExamFragment.ViewHolder: the constructor looks up the row's
 * CheckedTextView and RelativeLayout in the row view and stores them on the holder, and unbind
 * nulls both fields again.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ExamFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExamFragment.ViewHolder target;

  public ExamFragment$ViewHolder_ViewBinding(ExamFragment.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment.ViewHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.relativeLayout = null;
  }
}
