/*
 * Attaches an InputImgCodeDialog to its inflated layout and detaches it again. The constructor
 * fills the input field and the captcha image field and sends clicks on the image, cancel, confirm
 * and refresh views to onViewClicked. unbind nulls the fields and removes all four click
 * listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputImgCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private InputImgCodeDialog target;

  /**
   * The four clickable views are kept only so unbind can clear their listeners.
   */
  private View viewImgCode;

  private View viewCancel;

  private View viewConfirm;

  private View viewRefresh;

  @UiThread
  public InputImgCodeDialog_ViewBinding(InputImgCodeDialog target, View source) {
    this.target = target;

    View view;
    target.etInputImgCode = Utils.findRequiredViewAsType(source, R.id.et_input_img_code, "field 'etInputImgCode'", EditText.class);
    // The captcha image is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_input_img_code, "field 'ivInputImgCode' and method 'onViewClicked'");
    target.ivInputImgCode = Utils.castView(view, R.id.iv_input_img_code, "field 'ivInputImgCode'", ImageView.class);
    viewImgCode = view;
    // Debouncing drops a second tap that arrives right after the first, for example a quick double
    // tap on refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel, confirm and refresh texts are click targets only and are not stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_input_img_code_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_img_code_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_input_img_code, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the two fields on the dialog first, then removes the four listeners; it can run only
   * once.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputImgCodeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etInputImgCode = null;
    target.ivInputImgCode = null;

    // Removing the listeners drops the click handlers that refer back to the dialog.
    viewImgCode.setOnClickListener(null);
    viewImgCode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
