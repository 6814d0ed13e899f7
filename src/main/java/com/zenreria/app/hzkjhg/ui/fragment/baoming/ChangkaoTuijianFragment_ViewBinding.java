/*
 * Connects the fragment's listChangkaoTuijian field to the RecyclerView found by id in the given
 * root view, and sets it back to null on unbind; a second unbind throws IllegalStateException
 * because the first one nulls the target.
 */
package com.zenreria.app.hzkjhg.ui.fragment.baoming;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ChangkaoTuijianFragment_ViewBinding implements Unbinder {
  private ChangkaoTuijianFragment target;

  @UiThread
  public ChangkaoTuijianFragment_ViewBinding(ChangkaoTuijianFragment target, View source) {
    this.target = target;

    target.listChangkaoTuijian = Utils.findRequiredViewAsType(source, R.id.list_changkao_tuijian, "field 'listChangkaoTuijian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangkaoTuijianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listChangkaoTuijian = null;
  }
}
