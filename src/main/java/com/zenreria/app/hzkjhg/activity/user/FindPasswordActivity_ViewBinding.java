/*
 * Connects the activity's fields to views in its layout and routes clicks on five views to
 * FindPasswordActivity.onClick. The constructor looks up each view by id and stores it in the
 * target's field. Clickable views are also kept here so that unbind can remove their listeners.
 * unbind nulls every bound field and detaches each listener, and it may run only once.
 */
package com.zenreria.app.hzkjhg.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private FindPasswordActivity target;

  /**
   * Kept only so that unbind can detach these listeners; the target holds no reference to leftbtn
   * or button_reg_confirm.
   */
  private View imageRegPassShowView;
  private View imageRegPassDelView;
  private View ivRegView;
  private View leftBtnView;
  private View buttonRegConfirmView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; the
    // activity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.imageRegTelDel = Utils.findRequiredViewAsType(source, R.id.image_reg_tel_del, "field 'imageRegTelDel'", ImageView.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    // Clickable views are first found as a plain View and then cast, so the same view gets both
    // the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    imageRegPassShowView = view;
    // The ButterKnife debouncing listener suppresses rapid repeated clicks before it forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    imageRegPassDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    ivRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    // leftbtn and button_reg_confirm have no field in the activity; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "method 'onClick'");
    buttonRegConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call sees null and fails.
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.imageRegTelDel = null;
    target.editTextRegPassword = null;
    target.imageRegPassShow = null;
    target.imageRegPassDel = null;
    target.etReg = null;
    target.ivReg = null;
    target.mEtHabit = null;

    // Removing the listeners drops their references to the target activity.
    imageRegPassShowView.setOnClickListener(null);
    imageRegPassShowView = null;
    imageRegPassDelView.setOnClickListener(null);
    imageRegPassDelView = null;
    ivRegView.setOnClickListener(null);
    ivRegView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    buttonRegConfirmView.setOnClickListener(null);
    buttonRegConfirmView = null;
  }
}
