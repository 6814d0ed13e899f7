/*
 * Looks up the tv_title CheckedTextView in an answer-sheet cell view and stores it on the holder;
 * unbind nulls that field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.zenreria.app.hzkjhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class AnswerSheetPopWindowError$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSheetPopWindowError.ViewHolder target;

  public AnswerSheetPopWindowError$ViewHolder_ViewBinding(AnswerSheetPopWindowError.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the source view has no tv_title child of that type.
    target.mTvFunname = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvFunname'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetPopWindowError.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunname = null;
  }
}
