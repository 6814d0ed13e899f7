/*
 * Binds BaseWebViewActivity's view fields and its back handler to the inflated layout, and
 * releases them later. The constructor looks up each required view by id, writes it into the
 * activity field of the same name, and wires the back view to onViewClicked through a debouncing
 * listener. unbind nulls those fields and removes the listener. It can succeed only once per
 * binding; a second call finds target null and throws IllegalStateException.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View view) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(view, R.id.head_title, "field 'headTitle'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(view, R.id.webProgressBar, "field 'webProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    target.noImage = Utils.findRequiredViewAsType(view, R.id.no_image, "field 'noImage'", ImageView.class);
    target.noTips = Utils.findRequiredViewAsType(view, R.id.no_tips, "field 'noTips'", TextView.class);
    target.noLiner = Utils.findRequiredViewAsType(view, R.id.no_liner, "field 'noLiner'", LinearLayout.class);
    // The view parameter is reused to hold the back view, which is kept in clickableView so unbind
    // can detach its listener.
    view = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  private BaseWebViewActivity target;
  private View clickableView;

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.headTitle = null;
    target.webProgressBar = null;
    target.webView = null;
    target.noImage = null;
    target.noTips = null;
    target.noLiner = null;

    // Removing the listener drops its reference to the activity.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
