/*
 * Wires MyVipMemberActivity's view fields to the views in its layout. The constructor looks up
 * each id in the given source view and assigns the cast result straight to the activity's fields,
 * which therefore must not be private. A missing id or wrong view type makes
 * findRequiredViewAsType fail at bind time. unbind clears the stored target first and then nulls
 * each field, so a second call throws.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;

public class MyVipMemberActivity_ViewBinding implements Unbinder {
    private MyVipMemberActivity target;

    @UiThread
    public MyVipMemberActivity_ViewBinding(MyVipMemberActivity target, View source) {
        this.target = target;

        target.layoutMyVipmemberDataContainer = Utils.findRequiredViewAsType(
                source, R.id.layout_my_vipmember_data_container, "field 'layoutMyVipmemberDataContainer'", ConstraintLayout.class);
        target.listMyVipmemberDetail = Utils.findRequiredViewAsType(
                source, R.id.list_my_vipmember_detail, "field 'listMyVipmemberDetail'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the field can be cleared before the views are released.
        MyVipMemberActivity target = this.target;
        // Guards against a second unbind after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMyVipmemberDataContainer = null;
        target.listMyVipmemberDetail = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;
    }
}
