/*
 * Binds the activity's fields to views found under the given root view and wires their clicks. The
 * constructor looks up each id with ButterKnife's Utils helpers and assigns the typed view to the
 * activity field. For clickable views it also installs a DebouncingOnClickListener that forwards
 * to onViewClicked and keeps the view in a field of its own. unbind reverses this: it nulls the
 * activity's view fields, removes each stored listener and drops the references, and it may run
 * only once.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 机构入驻报名ViewBinding
 */

public class JigouRuzhuSignUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a second call then throws.
     */
    private JigouRuzhuSignUpActivity target;

    /**
     * Used as a scratch reference while the constructor looks up clickable views. After the
     * constructor it holds the last one, whose click leads to validation and submission.
     */
    private View view;
    /**
     * view1 to view7 each keep one clickable view, so unbind can remove its listener.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    /**
     * Every lookup is required, so a missing id or a wrong type fails here with an error that
     * names the field or method.
     */
    @UiThread
    public JigouRuzhuSignUpActivity_ViewBinding(final JigouRuzhuSignUpActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, 2131363222, "field 'tvTitle'", TextView.class);
        // Utils.findRequiredView finds the view by id, and Utils.castView casts it to the field
        // type; the string names the field and method in any error.
        view = Utils.findRequiredView(source, 2131362285, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
        target.ivGerenbaomingAgreen = Utils.castView(view, 2131362285, "field 'ivGerenbaomingAgreen'", ImageView.class);
        this.view1 = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly before passing
        // one to doClick. Every listener calls the same onViewClicked, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no click listener, so they are only assigned to the activity's fields.
        target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, 2131362972, "field 'tvGerenBaomingAgreen'", TextView.class);
        target.etCity = Utils.findRequiredViewAsType(source, 2131362095, "field 'etCity'", EditText.class);
        target.etJigou = Utils.findRequiredViewAsType(source, 2131362097, "field 'etJigou'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, 2131362098, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, 2131362099, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, 2131362096, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, 2131363269, "field 'tvClick1' and method 'onViewClicked'");
        target.tvClick1 = Utils.castView(view, 2131363269, "field 'tvClick1'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131363270, "field 'tvClick2' and method 'onViewClicked'");
        target.tvClick2 = Utils.castView(view, 2131363270, "field 'tvClick2'", TextView.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131363271, "field 'tvClick3' and method 'onViewClicked'");
        target.tvClick3 = Utils.castView(view, 2131363271, "field 'tvClick3'", TextView.class);
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362000, "field 'tvClickYanzhengma' and method 'onViewClicked'");
        target.tvClickYanzhengma = Utils.castView(view, 2131362000, "field 'tvClickYanzhengma'", TextView.class);
        this.view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id and the next are click targets with no field on the activity, so only the view
        // reference is kept.
        view = Utils.findRequiredView(source, 2131362172, "method 'onViewClicked'");
        this.view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362519, "method 'onViewClicked'");
        this.view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131361958, "method 'onViewClicked'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @CallSuper
    @Override
    public void unbind() {
        JigouRuzhuSignUpActivity source = target;
        // target is cleared before the fields, so a repeated call throws instead of clearing
        // everything again.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        source.tvTitle = null;
        source.ivGerenbaomingAgreen = null;
        source.tvGerenBaomingAgreen = null;
        source.etCity = null;
        source.etJigou = null;
        source.etName = null;
        source.etPhone = null;
        source.etCode = null;
        source.tvClick1 = null;
        source.tvClick2 = null;
        source.tvClick3 = null;
        source.tvClickYanzhengma = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
