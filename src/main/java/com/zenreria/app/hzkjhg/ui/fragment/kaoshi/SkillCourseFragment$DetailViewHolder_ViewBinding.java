/*
 * Binds the nine views of one skill row to the matching fields of a
 * SkillCourseFragment.DetailViewHolder, looking each one up by id in the row view, and clears them
 * again in unbind. The constructor runs when DetailViewHolder calls ButterKnife.bind, so every
 * field is set before onBindItem reads it.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class SkillCourseFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private SkillCourseFragment.DetailViewHolder target;

  @UiThread
  public SkillCourseFragment$DetailViewHolder_ViewBinding(SkillCourseFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view found is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time rather than later in onBindItem.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progress_skill, "field 'progressSkill'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llprocess = Utils.findRequiredViewAsType(source, R.id.llprocess, "field 'llprocess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseFragment.DetailViewHolder target = this.target;
    // target is nulled just after this check, so a second unbind throws here instead of running
    // again.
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
