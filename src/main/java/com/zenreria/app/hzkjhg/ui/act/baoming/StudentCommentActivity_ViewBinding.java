/*
 * Connects a StudentCommentActivity to its inflated views. The constructor looks up each required
 * view by id, stores it in the activity's fields, and routes taps on the tvMinFen, tvMaxFen and
 * iv_back views to the activity's onViewClicked. unbind reverses this: it nulls the activity's
 * view fields and detaches the three listeners. It may run only once, because the cleared target
 * makes a second call throw.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudentCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private StudentCommentActivity target;

  /**
   * The three click-target views are kept only so unbind can remove their listeners; the activity
   * has no field for them.
   */
  private View tvMinFenView;

  private View tvMaxFenView;

  private View ivBackView;

  @UiThread
  public StudentCommentActivity_ViewBinding(final StudentCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listTuijianjigouDetail = Utils.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
    target.layoutStudentCommentData = Utils.findRequiredViewAsType(source, R.id.layout_student_comment_data, "field 'layoutStudentCommentData'", ConstraintLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMinFen, "method 'onViewClicked'");
    tvMinFenView = view;
    // The debounced listener ignores a second tap in quick succession. All three views forward to
    // the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaxFen, "method 'onViewClicked'");
    tvMaxFenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCommentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.listTuijianjigouDetail = null;
    target.layoutStudentCommentData = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
    target.mTvTitle = null;

    // Listeners are removed because each one captures the activity; leaving them would keep it
    // reachable through these views.
    tvMinFenView.setOnClickListener(null);
    tvMinFenView = null;
    tvMaxFenView.setOnClickListener(null);
    tvMaxFenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
