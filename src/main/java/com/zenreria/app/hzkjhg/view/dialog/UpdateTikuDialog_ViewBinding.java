/*
 * Finds the view with id update in the given layout, keeps it in a field, and gives it a debounced
 * click listener. Calling unbind throws IllegalStateException every time.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class UpdateTikuDialog_ViewBinding implements Unbinder {
    /**
     * The update view found in the constructor.
     */
    private View view2131362908;

    @UiThread
    public UpdateTikuDialog_ViewBinding(UpdateTikuDialog target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
        view2131362908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // the dialog has no click handler
                throw null;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
