/*
 * Connects CuotikuActivity's views to its fields and its click handler. The constructor finds each
 * required view in source, sets the typed fields and keeps each clickable view in its own field.
 * Each of those views gets a debouncing listener that forwards to onViewClicked. unbind undoes all
 * of this and may run only once.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CuotikuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already cleared.
     */
    private CuotikuActivity target;

    private View view2131362265;
    private View view2131362172;
    private View view2131362903;
    private View view2131362418;
    private View view2131362896;
    private View view2131361993;

    /**
     * Utils.findRequiredView throws if a view is missing from source, so the layout must contain
     * every bound id.
     */
    @UiThread
    public CuotikuActivity_ViewBinding(final CuotikuActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvCuotikuNumber = Utils.findRequiredViewAsType(source, R.id.cuotiku_number, "field 'tvCuotikuNumber'", TextView.class);
        // ivCleanError is both a field and a click source, so the same view is found once, cast
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_clean_error, "field 'ivCleanError' and method 'onViewClicked'");
        target.ivCleanError = Utils.castView(view, R.id.iv_clean_error, "field 'ivCleanError'", ImageView.class);
        view2131362265 = view;
        // The debouncing listener ignores a second click that arrives too soon after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // llError is only a field and gets no click listener.
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131362172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.today_error, "method 'onViewClicked'");
        view2131362903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_delete_error, "method 'onViewClicked'");
        view2131362418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.error_exercise, "method 'onViewClicked'");
        view2131362896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_practice, "method 'onViewClicked'");
        view2131361993 = view;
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
        // A second call finds target null and throws IllegalStateException.
        CuotikuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity's view fields are set to null so it no longer holds views after unbinding.
        this.target = null;
        target.tvTitle = null;
        target.tvCuotikuNumber = null;
        target.ivCleanError = null;
        target.llError = null;

        // Removing each listener drops its reference to the activity; the view fields are then set
        // to null.
        view2131362265.setOnClickListener(null);
        view2131362265 = null;

        view2131362172.setOnClickListener(null);
        view2131362172 = null;

        view2131362903.setOnClickListener(null);
        view2131362903 = null;

        view2131362418.setOnClickListener(null);
        view2131362418 = null;

        view2131362896.setOnClickListener(null);
        view2131362896 = null;

        view2131361993.setOnClickListener(null);
        view2131361993 = null;
    }
}
