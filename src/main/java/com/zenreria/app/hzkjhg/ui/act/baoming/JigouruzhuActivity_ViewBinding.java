/*
 * Binds JigouruzhuActivity's views. The constructor looks up each required view in source, casts
 * and stores it in the activity's field where one exists, and gives each clickable view a
 * DebouncingOnClickListener that forwards to onViewClicked. It also keeps its own reference to
 * every clickable view, because four of them have no field on the activity and unbind needs all of
 * them to detach listeners. unbind nulls the fields and removes the listeners, and it may run only
 * once.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouruzhuActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields. Setting it to null marks the binding as
   * cleared.
   */
  private JigouruzhuActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners. The activity holds
   * no field for the consult, back, template or sign-up views.
   */
  private View upload1View;

  private View upload2View;

  private View upload3View;

  private View upload4View;

  private View upload5View;

  private View upload6View;

  private View upload7View;

  private View agreenView;

  private View consultView;

  private View backView;

  private View downloadTemplateView;

  private View signUpView;

  @UiThread
  public JigouruzhuActivity_ViewBinding(final JigouruzhuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_1, "field 'ivJigouruzhuItem3Upload1' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here and not later.
    target.ivJigouruzhuItem3Upload1 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_1, "field 'ivJigouruzhuItem3Upload1'", ImageView.class);
    upload1View = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, until the main thread's next pass. A quick double tap therefore
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_2, "field 'ivJigouruzhuItem3Upload2' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload2 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_2, "field 'ivJigouruzhuItem3Upload2'", ImageView.class);
    upload2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_3, "field 'ivJigouruzhuItem3Upload3' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload3 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_3, "field 'ivJigouruzhuItem3Upload3'", ImageView.class);
    upload3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_4, "field 'ivJigouruzhuItem3Upload4' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload4 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_4, "field 'ivJigouruzhuItem3Upload4'", ImageView.class);
    upload4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_5, "field 'ivJigouruzhuItem3Upload5' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload5 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_5, "field 'ivJigouruzhuItem3Upload5'", ImageView.class);
    upload5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_6, "field 'ivJigouruzhuItem3Upload6' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload6 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_6, "field 'ivJigouruzhuItem3Upload6'", ImageView.class);
    upload6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item_3_upload_7, "field 'ivJigouruzhuItem3Upload7' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload7 = Utils.castView(view, R.id.iv_jigouruzhu_item_3_upload_7, "field 'ivJigouruzhuItem3Upload7'", ImageView.class);
    upload7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_agreen, "field 'ivJigouruzhuAgreen' and method 'onViewClicked'");
    target.ivJigouruzhuAgreen = Utils.castView(view, R.id.iv_jigouruzhu_agreen, "field 'ivJigouruzhuAgreen'", ImageView.class);
    agreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement text gets only a field and no click listener. Taps on it are handled by the
    // ClickableSpans that the activity sets.
    target.tvJigouruzhuAgreen = Utils.findRequiredViewAsType(source, R.id.tv_jigouruzhu_agreen, "field 'tvJigouruzhuAgreen'", TextView.class);
    // This view has no field on the activity, so the description names only the method, and
    // consultView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_jigouruzhu_consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jigouruzhu_dowload_template, "method 'onViewClicked'");
    downloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jigouruzhu_sign_up, "method 'onViewClicked'");
    signUpView = view;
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
    JigouruzhuActivity target = this.target;
    // A second call throws instead of failing silently on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above even if the rest of this
    // method throws.
    this.target = null;

    // After this point the activity's view fields are null, so activity code that touches them
    // after unbind would throw NullPointerException.
    target.ivJigouruzhuItem3Upload1 = null;
    target.ivJigouruzhuItem3Upload2 = null;
    target.ivJigouruzhuItem3Upload3 = null;
    target.ivJigouruzhuItem3Upload4 = null;
    target.ivJigouruzhuItem3Upload5 = null;
    target.ivJigouruzhuItem3Upload6 = null;
    target.ivJigouruzhuItem3Upload7 = null;
    target.ivJigouruzhuAgreen = null;
    target.tvJigouruzhuAgreen = null;

    // Removing each listener breaks the path from the view back to the activity, which the
    // anonymous listeners hold through the captured target.
    upload1View.setOnClickListener(null);
    upload1View = null;
    upload2View.setOnClickListener(null);
    upload2View = null;
    upload3View.setOnClickListener(null);
    upload3View = null;
    upload4View.setOnClickListener(null);
    upload4View = null;
    upload5View.setOnClickListener(null);
    upload5View = null;
    upload6View.setOnClickListener(null);
    upload6View = null;
    upload7View.setOnClickListener(null);
    upload7View = null;
    agreenView.setOnClickListener(null);
    agreenView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadTemplateView.setOnClickListener(null);
    downloadTemplateView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
