/*
 * Sets and releases the fragment's one RecyclerView field. The constructor looks the view up in
 * source, and unbind sets the field back to null.
 */
package com.zenreria.app.hzkjhg.ui.fragment.subjectDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class SubjectDetailJieshaoFragment_ViewBinding implements Unbinder {
    private SubjectDetailJieshaoFragment target;

    @UiThread
    public SubjectDetailJieshaoFragment_ViewBinding(SubjectDetailJieshaoFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into the message.
        target.listSubjectDetail = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'listSubjectDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailJieshaoFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listSubjectDetail = null;
    }
}
