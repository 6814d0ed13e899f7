/*
 * Connects SignUpDialog's annotated view fields and its onViewClicked handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view with Utils, which
 * fails with an error naming the field or method when a required view is missing. Every clickable
 * view is stored in a field so that unbind can remove its listener, and each click goes through a
 * DebouncingOnClickListener to target.onViewClicked. unbind nulls the target's view fields and the
 * stored views and can run only once.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class SignUpDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SignUpDialog target;

    /**
     * These five views are kept only so that unbind can detach their click listeners.
     */
    private View view2131361958;
    private View view2131362704;
    private View view2131363265;
    private View view2131362285;
    private View view2131363266;

    @UiThread
    public SignUpDialog_ViewBinding(SignUpDialog target, View source) {
        this.target = target;

        View view;
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The agreement icon is both a field and a click target, so it is looked up once, cast for
        // the field, and wired for clicks.
        view = Utils.findRequiredView(source, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
        target.ivGerenbaomingAgreen = Utils.castView(view, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen'", ImageView.class);
        view2131362285 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, then forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, R.id.tv_gerenbaoming_agreen, "field 'tvGerenBaomingAgreen'", TextView.class);
        // The subject and location rows are click targets only; the dialog has no fields for them.
        view = Utils.findRequiredView(source, 2131363266, "method 'onViewClicked'");
        view2131363266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, 2131363265, "method 'onViewClicked'");
        view2131363265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view2131361958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view2131362704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpDialog target = this.target;
        // A second unbind call fails here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubject = null;
        target.tvLocation = null;
        target.ivGerenbaomingAgreen = null;
        target.tvGerenBaomingAgreen = null;

        // Removing the listeners stops the views from keeping the anonymous listeners that hold
        // the target dialog.
        view2131362285.setOnClickListener(null);
        view2131362285 = null;
        view2131363266.setOnClickListener(null);
        view2131363266 = null;
        view2131363265.setOnClickListener(null);
        view2131363265 = null;
        view2131361958.setOnClickListener(null);
        view2131361958 = null;
        view2131362704.setOnClickListener(null);
        view2131362704 = null;
    }
}
