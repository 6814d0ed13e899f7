/*
 * Connects the fragment's list and its four empty-state views to views found by id in source, and
 * unbind sets all five fields back to null.
 */
package com.zenreria.app.hzkjhg.ui.fragment.subjectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class SubjectDetailMuluFragment_ViewBinding implements Unbinder {
    private SubjectDetailMuluFragment target;

    @UiThread
    public SubjectDetailMuluFragment_ViewBinding(SubjectDetailMuluFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and names the field
        // in the message; the fragment's fields are therefore non-null after construction.
        target.listSubjectDetail = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'listSubjectDetail'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_recyclerview_nodata, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_recyclerview_nodata, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_recyclerview_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_recyclerview_no_data, "field 'btnNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailMuluFragment target = this.target;
        // unbind may run only once; target is cleared below, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released, and any later use of them in the fragment
        // throws NullPointerException.
        target.listSubjectDetail = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;
    }
}
