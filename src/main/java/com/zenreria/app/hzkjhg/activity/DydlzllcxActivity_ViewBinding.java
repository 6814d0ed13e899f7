/*
 * Binds the views of DydlzllcxActivity: the constructor looks up each view by id, stores it in the
 * activity's fields and routes clicks on three of them to target.onClick. unbind reverses this,
 * clearing the fields and the listeners. It must run once, after the layout is inflated and before
 * the activity is discarded.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.Button;
import org.angmarch.views.NiceSpinner;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class DydlzllcxActivity_ViewBinding implements Unbinder {
  private DydlzllcxActivity target;

  private View[] clickViews;

  public DydlzllcxActivity_ViewBinding(DydlzllcxActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DydlzllcxActivity_ViewBinding(final DydlzllcxActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted string only names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.cx1 = Utils.findRequiredViewAsType(source, R.id.cx1, "field 'cx1'", Button.class);
    target.niceSpinner2 = Utils.findRequiredViewAsType(source, R.id.nice_spinner2, "field 'niceSpinner2'", NiceSpinner.class);
    target.cx2 = Utils.findRequiredViewAsType(source, R.id.cx2, "field 'cx2'", Button.class);
    target.cxjg = Utils.findRequiredViewAsType(source, R.id.cxjg, "field 'cxjg'", TextView.class);
    target.cxjg2 = Utils.findRequiredViewAsType(source, R.id.cxjg2, "field 'cxjg2'", TextView.class);
    target.mc1 = Utils.findRequiredViewAsType(source, R.id.mc1, "field 'mc1'", TextView.class);
    target.mc2 = Utils.findRequiredViewAsType(source, R.id.mc2, "field 'mc2'", TextView.class);
    target.mcd = Utils.findRequiredViewAsType(source, R.id.mcd, "field 'mcd'", TextView.class);
    target.leftbtn = Utils.findRequiredViewAsType(source, R.id.leftbtn, "field 'leftbtn'", RelativeLayout.class);
    // cx1, cx2 and leftbtn share one handler, so target.onClick must tell them apart by view id.
    int[] ids = {R.id.cx1, R.id.cx2, R.id.leftbtn};
    // The click views are kept here so unbind can detach their listeners after the fields are
    // nulled.
    clickViews = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      clickViews[k] = Utils.findRequiredView(source, ids[k], "method 'onClick'");
      // The debouncing listener ignores a tap that arrives while an earlier debounced click is
      // still being handled, which prevents double submits from quick taps.
      clickViews[k].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    DydlzllcxActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.niceSpinner = null;
    target.cx1 = null;
    target.niceSpinner2 = null;
    target.cx2 = null;
    target.cxjg = null;
    target.cxjg2 = null;
    target.mc1 = null;
    target.mc2 = null;
    target.mcd = null;
    target.leftbtn = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture as target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
