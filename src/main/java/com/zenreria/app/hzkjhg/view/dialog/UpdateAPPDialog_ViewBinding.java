/*
 * Fills UpdateAPPDialog's seven view fields from the inflated layout and sets them back to null in
 * unbind. It adds no click listeners, because the dialog attaches its own in initView.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjhg.R;

public class UpdateAPPDialog_ViewBinding implements Unbinder {
    private UpdateAPPDialog target;

    @UiThread
    public UpdateAPPDialog_ViewBinding(UpdateAPPDialog target, View source) {
        this.target = target;

        target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.tvMustUpdate = Utils.findRequiredViewAsType(source, R.id.tv_must_update, "field 'tvMustUpdate'", TextView.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
        target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        target.llKexuanUpdate = Utils.findRequiredViewAsType(source, R.id.ll_kexuan_update, "field 'llKexuanUpdate'", LinearLayout.class);
        // viewLine is a plain View, so it needs no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAPPDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersionCode = null;
        target.mTvDesc = null;
        target.tvMustUpdate = null;
        target.textLeft = null;
        target.textRight = null;
        target.llKexuanUpdate = null;
        target.viewLine = null;
    }
}
