/*
 * Connects a PdfActivity to its layout. The constructor finds the header title and PDF view by ID
 * and stores them in the activity's fields, and routes back-button clicks to onViewClicked. unbind
 * undoes this exactly once; a second call throws.
 */
package com.zenreria.app.hzkjhg.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View backView;

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.pdfView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
