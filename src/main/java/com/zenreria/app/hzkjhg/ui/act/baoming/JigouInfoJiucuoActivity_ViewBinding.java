/*
 * Binds the feedback form's title, photo grid, text input, character counter and submit button to
 * JigouInfoJiucuoActivity's fields. Both the submit and back buttons send clicks to the activity's
 * onViewClicked. The constructor keeps both clickable views, so that unbind can detach their
 * listeners after clearing the fields. Each instance may be unbound only once; a second call
 * throws.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.hzkjhg.R;

public class JigouInfoJiucuoActivity_ViewBinding implements Unbinder {
  private JigouInfoJiucuoActivity target;

  private View infoJiucuoView;

  private View backView;

  @UiThread
  public JigouInfoJiucuoActivity_ViewBinding(final JigouInfoJiucuoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.photoInfoJiucuo = Utils.findRequiredViewAsType(source, R.id.photo_info_jiucuo, "field 'photoInfoJiucuo'", BGASortableNinePhotoLayout.class);
    target.etInfoJiucuoInput = Utils.findRequiredViewAsType(source, R.id.et_info_jiucuo_input, "field 'etInfoJiucuoInput'", EditText.class);
    target.tvInfoJiucuoInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_jiucuo_input_number, "field 'tvInfoJiucuoInputNumber'", TextView.class);
    // The submit button is both a field and a click target, so it is looked up once as a View,
    // cast to TextView for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo' and method 'onViewClicked'");
    target.btnInfoJiucuo = Utils.castView(view, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo'", TextView.class);
    infoJiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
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
    JigouInfoJiucuoActivity target = this.target;
    // Once this check passes, this.target is nulled, so any later call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.photoInfoJiucuo = null;
    target.etInfoJiucuoInput = null;
    target.tvInfoJiucuoInputNumber = null;
    target.btnInfoJiucuo = null;

    // Both listeners are removed because each anonymous listener holds a reference to the
    // activity.
    infoJiucuoView.setOnClickListener(null);
    infoJiucuoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
