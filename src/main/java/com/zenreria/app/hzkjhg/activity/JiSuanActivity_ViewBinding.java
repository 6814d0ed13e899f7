/*
 * Connects JiSuanActivity's view fields to views found under a root view, and sends clicks on
 * three of those views to the activity's onClick. The constructor does all the work: it looks up
 * each id under the root, casts the view to the field's declared type, and stores it on the
 * activity. For the three clickable views it also keeps its own reference. unbind reverses this by
 * nulling the activity's fields and detaching the click listeners, and it can run only once.
 */
package com.zenreria.app.hzkjhg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.EditTextWithDel;

import org.angmarch.views.NiceSpinner;

public class JiSuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and its being null is how a second unbind call is detected.
   */
  private JiSuanActivity target;

  /**
   * This field and the two below keep the clickable views here, because the activity doesn't hold
   * bt_js, so unbind could not otherwise reach every listener it has to remove.
   */
  private View leftbtnView;

  private View btJs2View;

  private View btJsView;

  public JiSuanActivity_ViewBinding(JiSuanActivity target) {
    // The decor view is the window's top view, so every id in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public JiSuanActivity_ViewBinding(final JiSuanActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent the lookup throws, and the description string is the text of that error,
    // which names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.leftbtn, "field 'leftbtn' and method 'onClick'");
    target.leftbtn = Utils.castView(view, R.id.leftbtn, "field 'leftbtn'", RelativeLayout.class);
    leftbtnView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being dispatched, so a double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks the view up and casts it in one step, so a layout that uses a different widget class
    // for this id fails here with the field named.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.mc = Utils.findRequiredViewAsType(source, R.id.mc, "field 'mc'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditTextWithDel.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditTextWithDel.class);
    target.jsjg = Utils.findRequiredViewAsType(source, R.id.jsjg, "field 'jsjg'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.mc2 = Utils.findRequiredViewAsType(source, R.id.mc2, "field 'mc2'", TextView.class);
    target.gs = Utils.findRequiredViewAsType(source, R.id.gs, "field 'gs'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed3'", EditTextWithDel.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    // xian1 and xian2 are stored as plain View, so there is no cast and any widget type is
    // accepted.
    target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed_4, "field 'ed4'", EditTextWithDel.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin4'", LinearLayout.class);
    target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.gs2 = Utils.findRequiredViewAsType(source, R.id.gs2, "field 'gs2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_js2, "field 'btJs2' and method 'onClick'");
    target.btJs2 = Utils.castView(view, R.id.bt_js2, "field 'btJs2'", Button.class);
    btJs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jsjg2 = Utils.findRequiredViewAsType(source, R.id.jsjg2, "field 'jsjg2'", TextView.class);
    // bt_js gets a click handler but no activity field, so this local and btJsView are the only
    // references to it.
    view = Utils.findRequiredView(source, R.id.bt_js, "method 'onClick'");
    btJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiSuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once the first call starts, any later call hits
    // the exception above.
    this.target = null;

    target.leftbtn = null;
    target.titleText = null;
    target.mc = null;
    target.tv1 = null;
    target.ed1 = null;
    target.tv2 = null;
    target.ed2 = null;
    target.jsjg = null;
    target.niceSpinner = null;
    target.lin2 = null;
    target.mc2 = null;
    target.gs = null;
    target.tv3 = null;
    target.ed3 = null;
    target.lin3 = null;
    target.xian1 = null;
    target.tv4 = null;
    target.ed4 = null;
    target.lin4 = null;
    target.xian2 = null;
    target.gs2 = null;
    target.btJs2 = null;
    target.jsjg2 = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener's captured target.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    btJs2View.setOnClickListener(null);
    btJs2View = null;
    btJsView.setOnClickListener(null);
    btJsView = null;
  }
}
