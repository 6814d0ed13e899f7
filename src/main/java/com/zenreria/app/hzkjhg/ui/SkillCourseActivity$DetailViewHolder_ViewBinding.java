/*
 * Fills the view fields of a SkillCourseActivity.DetailViewHolder from one skill row and clears
 * them again. The constructor looks up each of the nine views by ID inside the row and casts it to
 * the declared type. Utils.findRequiredViewAsType fails at once, naming the field, when an ID is
 * missing or the view has another type. unbind drops the target reference first and then nulls
 * every field, so each binding can be released only once.
 */
package com.zenreria.app.hzkjhg.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class SkillCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private SkillCourseActivity.DetailViewHolder target;

  @UiThread
  public SkillCourseActivity$DetailViewHolder_ViewBinding(SkillCourseActivity.DetailViewHolder target,
      View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progress_skill, "field 'progressSkill'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llprocess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llprocess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseActivity.DetailViewHolder target = this.target;
    // Because the target was nulled before the fields, a repeated call stops here instead of
    // touching an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.tvNum = null;
    target.tvMinute = null;
    target.tvLianxi = null;
    target.tvVideo = null;
    target.tvSkill = null;
    target.progressSkill = null;
    target.tvProgress = null;
    target.llprocess = null;
  }
}
