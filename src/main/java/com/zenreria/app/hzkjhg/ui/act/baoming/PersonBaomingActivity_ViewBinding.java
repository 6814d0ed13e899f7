/*
 * Binds the views of the personal sign-up screen into a PersonBaomingActivity and routes clicks on
 * six of them to its onViewClicked method, then undoes all of it in unbind. The constructor looks
 * up each view by id in the source view, using ButterKnife's Utils, which throws if a required
 * view is missing or has the wrong type. The six clickable views are also kept in private fields
 * so unbind can detach their listeners. The constructor runs once per binding, and unbind may run
 * only once, because a second call throws.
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

import com.zenreria.app.hzkjhg.R;

public class PersonBaomingActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled; it stays set until unbind, where null marks the
     * bindings as cleared.
     */
    private PersonBaomingActivity target;

    /**
     * These six fields exist only so unbind can remove each click listener; city, subject and
     * agree are also exposed as activity fields, while back, confirm and help are not.
     */
    private View cityClickView;
    private View subjectClickView;
    private View agreeClickView;
    private View backView;
    private View confirmView;
    private View helpView;

    @UiThread
    public PersonBaomingActivity_ViewBinding(PersonBaomingActivity target, View source) {
        this.target = target;

        // The name field is only looked up and gets no click listener.
        target.etGerenbaomingName = Utils.findRequiredViewAsType(source, R.id.et_gerenbaoming_name, "field 'etGerenbaomingName'", EditText.class);

        View view;

        // The description names both the field and the method, so a lookup failure reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.et_gerenbaoming_city, "field 'etGerenbaomingCity' and method 'onViewClicked'");
        target.etGerenbaomingCity = Utils.castView(view, R.id.et_gerenbaoming_city, "field 'etGerenbaomingCity'", TextView.class);
        cityClickView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // click has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners forward to the same onViewClicked, which has to tell the views
                // apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.et_gerenbaoming_subject, "field 'etGerenbaomingSubject' and method 'onViewClicked'");
        target.etGerenbaomingSubject = Utils.castView(view, R.id.et_gerenbaoming_subject, "field 'etGerenbaomingSubject'", TextView.class);
        subjectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
        target.ivGerenbaomingAgreen = Utils.castView(view, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen'", ImageView.class);
        agreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, R.id.tv_gerenbaoming_agreen, "field 'tvGerenBaomingAgreen'", TextView.class);
        target.tvTuidui = Utils.findRequiredViewAsType(source, R.id.tv_tuidui, "field 'tvTuidui'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // Back, confirm and help get only a click listener; no activity field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.Jgtj_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because the field is nulled before the activity's fields are
        // cleared.
        PersonBaomingActivity bound = this.target;
        if (bound == null) {
            // Calling unbind a second time fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes any later unbind call hit the check above.
        this.target = null;

        // The activity's view fields are nulled so it no longer holds the views after unbinding.
        bound.etGerenbaomingName = null;
        bound.etGerenbaomingCity = null;
        bound.etGerenbaomingSubject = null;
        bound.ivGerenbaomingAgreen = null;
        bound.tvGerenBaomingAgreen = null;
        bound.tvTuidui = null;
        bound.tvTitle = null;

        // Each listener captures the activity, so removing it keeps the view from holding the
        // activity after unbind.
        cityClickView.setOnClickListener(null);
        cityClickView = null;
        subjectClickView.setOnClickListener(null);
        subjectClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
