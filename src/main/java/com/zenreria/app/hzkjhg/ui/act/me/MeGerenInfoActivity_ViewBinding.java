/*
 * Connects MeGerenInfoActivity to its inflated view. The constructor finds the title, avatar, name
 * and phone views by id, checks each against its expected type, and assigns it to the activity's
 * fields. It then hooks the back button to onViewClicked through a DebouncingOnClickListener.
 * unbind reverses all of it, once.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds MeGerenInfoActivity's views and its back-button click.
 */
public class MeGerenInfoActivity_ViewBinding implements Unbinder {
    private MeGerenInfoActivity target;

    private View viewBtnBack;

    @UiThread
    public MeGerenInfoActivity_ViewBinding(MeGerenInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is missing from the
        // layout or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivGerenAvatar = Utils.findRequiredViewAsType(source, R.id.iv_geren_avatar, "field 'ivGerenAvatar'", ImageView.class);
        target.tvGerenName = Utils.findRequiredViewAsType(source, R.id.tv_geren_name, "field 'tvGerenName'", TextView.class);
        target.tvGerenPhone = Utils.findRequiredViewAsType(source, R.id.tv_geren_phone, "field 'tvGerenPhone'", TextView.class);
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
        MeGerenInfoActivity target = this.target;
        // Clearing target first makes any later unbind call throw rather than null the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivGerenAvatar = null;
        target.tvGerenName = null;
        target.tvGerenPhone = null;

        // The listener is removed before the reference is dropped, so the button no longer reaches
        // the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
