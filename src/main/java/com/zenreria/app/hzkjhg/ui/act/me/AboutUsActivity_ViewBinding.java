/*
 * Wires AboutUsActivity to its layout. The constructor finds the two text views in the source view
 * and stores them in the activity's fields. It also routes back-button clicks through a debouncing
 * listener to onViewClicked. unbind undoes all of this exactly once, nulling the fields and
 * detaching the listener.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds AboutUsActivity's views and its back-button click.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View viewBtnBack;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
        viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // target is cleared right after this check, so a second unbind finds it null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAboutVersion = null;

        // Removing the listener drops the anonymous class, which holds the activity, from the
        // button.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
