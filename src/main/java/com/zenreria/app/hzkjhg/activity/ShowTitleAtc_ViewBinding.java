/*
 * Binds ShowTitleAtc's question screen: the constructor looks up sixteen views by id into the
 * activity's fields, then sends clicks on ten ids to target.onViewClicked through debounced
 * listeners. unbind clears the fields and detaches the listeners. It must be called once, after
 * the layout is inflated.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.zenreria.app.hzkjhg.view.MyViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class ShowTitleAtc_ViewBinding implements Unbinder {
  private ShowTitleAtc target;

  private View[] clickViews;

  public ShowTitleAtc_ViewBinding(ShowTitleAtc target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowTitleAtc_ViewBinding(final ShowTitleAtc target, View source) {
    this.target = target;
    // A missing id or a view of the wrong class throws here; the quoted string only names the
    // field in the error.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    target.rlHearder1 = Utils.findRequiredViewAsType(source, R.id.rl_hearder1, "field 'rlHearder1'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStudyMode = Utils.findRequiredViewAsType(source, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    target.tvAnwerMode = Utils.findRequiredViewAsType(source, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    // MyViewPager is a custom view class, so the layout must use that class for my_view_page or
    // the typed lookup fails.
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", MyViewPager.class);
    // The layout id is type, while the field is tvType; renaming either side breaks this lookup.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The ids mix fields and click-only views: tv_answer, tv_error, tv_study_mode, tv_anwer_mode
    // and tv_collect are also bound above, while rl_left, rl_right, rl_left1, rl_right1 and
    // tv_card exist only as click targets.
    int[] ids = {R.id.rl_left, R.id.rl_right, R.id.rl_left1, R.id.rl_right1, R.id.tv_card, R.id.tv_answer, R.id.tv_error, R.id.tv_study_mode, R.id.tv_anwer_mode, R.id.tv_collect};
    clickViews = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      clickViews[k] = Utils.findRequiredView(source, ids[k], "method 'onViewClicked'");
      // All ten share onViewClicked, which must switch on the view id; a quick second tap is
      // dropped by the debouncing listener.
      clickViews[k].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ShowTitleAtc target = this.target;
    // Throws on a second unbind, so the owner calls it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.tvAnswer = null;
    target.noitemview = null;
    target.tvDoNum = null;
    target.ivLeft = null;
    target.ivLeft1 = null;
    target.rlHearder = null;
    target.rlHearder1 = null;
    target.tvTitle = null;
    target.tvStudyMode = null;
    target.tvAnwerMode = null;
    target.myViewPage = null;
    target.tvType = null;
    target.rlType = null;
    target.llBottom = null;
    target.tvCollect = null;

    // Detaching through the stored array also covers the click-only views, which have no fields to
    // null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
