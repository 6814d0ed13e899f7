/*
 * Looks up the CheckedTextView with id tv_title inside a row view and keeps it as mTvFunname on an
 * AnswerSheetPopWindowCollect.ViewHolder; unbind nulls that field and drops the holder reference.
 */
package com.zenreria.app.hzkjhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class AnswerSheetPopWindowCollect$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSheetPopWindowCollect.ViewHolder target;

  public AnswerSheetPopWindowCollect$ViewHolder_ViewBinding(AnswerSheetPopWindowCollect.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetPopWindowCollect.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
