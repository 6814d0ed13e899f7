/*
 * Binds MeMyOrderActivity's title, order RecyclerView and no-data text from the source view into
 * its fields. It routes debounced back-button clicks to onViewClicked. unbind clears those fields
 * and the click listener, and may run only once per binding.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds MeMyOrderActivity's views and its back-button click.
 */
public class MeMyOrderActivity_ViewBinding implements Unbinder {
    private MeMyOrderActivity target;

    private View viewBtnBack;

    @UiThread
    public MeMyOrderActivity_ViewBinding(MeMyOrderActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view with this id must really be a RecyclerView in the layout, or the lookup fails
        // naming field 'listMeOrder'.
        target.listMeOrder = Utils.findRequiredViewAsType(source, R.id.list_me_order, "field 'listMeOrder'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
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
        MeMyOrderActivity target = this.target;
        // A repeated unbind throws here because target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listMeOrder = null;
        target.tvNoData = null;

        // Removing the listener stops the anonymous class, which captured the activity, from
        // staying reachable through the button view.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
