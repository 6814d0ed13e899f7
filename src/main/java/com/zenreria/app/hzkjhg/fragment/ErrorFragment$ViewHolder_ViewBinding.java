/*
 * Assigns an ErrorFragment.ViewHolder's option text and row container from a row view, and clears
 * both again on unbind.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ErrorFragment$ViewHolder_ViewBinding implements Unbinder {
  private ErrorFragment.ViewHolder target;

  public ErrorFragment$ViewHolder_ViewBinding(ErrorFragment.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ErrorFragment.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.relativeLayout = null;
  }
}
