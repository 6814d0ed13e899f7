/*
 * Connects a DetailViewHolder, one lesson row of the nested course list, to its row view. The
 * constructor finds the title, number, minutes, practice and video labels and the play container
 * by id, casts each one to the expected widget type, and passes the field name for the lookup's
 * error message. Unbind sets all six fields back to null.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class OneCourseFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private OneCourseFragment.DetailViewHolder target;

  @UiThread
  public OneCourseFragment$DetailViewHolder_ViewBinding(OneCourseFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, 
        R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, 
        R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, 
        R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, 
        R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, 
        R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, 
        R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseFragment.DetailViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null; this stops the same holder
    // from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.tvNum = null;
    target.tvMinute = null;
    target.tvLianxi = null;
    target.tvVideo = null;
    target.rlPlay = null;
  }
}
