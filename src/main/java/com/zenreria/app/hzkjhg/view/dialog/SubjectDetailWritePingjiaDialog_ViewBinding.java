/*
 * Fills SubjectDetailWritePingjiaDialog's text box and star bar fields and sends taps on the
 * cancel and submit views to onViewClicked through debounced listeners. unbind, allowed only once,
 * nulls those fields and detaches both listeners.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.RatingBars;

public class SubjectDetailWritePingjiaDialog_ViewBinding implements Unbinder {
    private SubjectDetailWritePingjiaDialog target;

    /**
     * Held only so that unbind can remove the cancel and submit click listeners.
     */
    private View view2131363254;
    private View view2131363255;

    @UiThread
    public SubjectDetailWritePingjiaDialog_ViewBinding(SubjectDetailWritePingjiaDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the view is missing or
        // has another type.
        target.etWritePingjiaContent = Utils.findRequiredViewAsType(source, R.id.et_write_pingjia_content, "field 'etWritePingjiaContent'", EditText.class);
        target.rateBarWritePingjia = Utils.findRequiredViewAsType(source, R.id.rate_bar_write_pingjia, "field 'rateBarWritePingjia'", RatingBars.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131363254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131363255 = view;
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
        SubjectDetailWritePingjiaDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWritePingjiaContent = null;
        target.rateBarWritePingjia = null;

        view2131363254.setOnClickListener(null);
        view2131363254 = null;
        view2131363255.setOnClickListener(null);
        view2131363255 = null;
    }
}
