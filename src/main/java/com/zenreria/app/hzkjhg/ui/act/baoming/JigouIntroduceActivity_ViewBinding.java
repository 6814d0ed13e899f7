/*
 * Binds JigouIntroduceActivity's title and introduction text views and sends back button clicks to
 * its onViewClicked. The constructor keeps the back button so unbind can remove its listener.
 * unbind then clears both fields.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class JigouIntroduceActivity_ViewBinding implements Unbinder {
  private JigouIntroduceActivity target;

  private View backView;

  @UiThread
  public JigouIntroduceActivity_ViewBinding(final JigouIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJigouIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_jigou_introduce, "field 'tvJigouIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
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
    JigouIntroduceActivity target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJigouIntroduce = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
