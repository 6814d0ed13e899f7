/*
 * Finds the CheckedTextView with id tv_title in a row view and stores it on an
 * AnswerSheetPopWindow.ViewHolder as mTvFunname; unbind then clears that field and lets go of the
 * holder.
 */
package com.zenreria.app.hzkjhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class AnswerSheetPopWindow$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSheetPopWindow.ViewHolder target;

  public AnswerSheetPopWindow$ViewHolder_ViewBinding(AnswerSheetPopWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetPopWindow.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
