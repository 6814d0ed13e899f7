/*
 * ButterKnife view binding for MeSettingActivity. The constructor looks up three views by id and
 * writes them into the activity's fields, then attaches a click listener to nine views that all
 * forward to the single onViewClicked method. It keeps the target and each clicked view so that
 * unbind can later detach the listeners and clear the fields. unbind may succeed only once; a
 * second call throws.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound fields and click calls. It is set to null by unbind, which is
     * how a repeated unbind is detected.
     */
    private MeSettingActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener and drop the reference.
     */
    private View viewIvBack;
    private View viewTvAboutUs;
    private View viewTvAgreement;
    private View viewTvPrivacy;
    private View viewTvRateApp;
    private View viewTvBtnFull1;
    private View viewTvClearCache;
    private View viewBtnPrivacyLogin;
    private View viewBtnPrivacyLogout;

    @UiThread
    public MeSettingActivity_ViewBinding(MeSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given type; the quoted text names the field in that message.
        target.llMesettingLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_mesetting_login_container, "field 'llMesettingLoginContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
        // Click-only views are looked up with findRequiredView and are not stored on the activity.
        viewIvBack= Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it on the next main-thread post. A second click arriving before then on any
        // bound view is dropped.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvAboutUs= Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        viewTvAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvAgreement= Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        viewTvAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvPrivacy= Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        viewTvPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvRateApp= Utils.findRequiredView(source, R.id.tv_rate_app, "method 'onViewClicked'");
        viewTvRateApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvBtnFull1= Utils.findRequiredView(source, R.id.tv_btn_full1, "method 'onViewClicked'");
        viewTvBtnFull1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvClearCache= Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
        viewTvClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewBtnPrivacyLogin= Utils.findRequiredView(source, R.id.btn_privacy_login, "method 'onViewClicked'");
        viewBtnPrivacyLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewBtnPrivacyLogout= Utils.findRequiredView(source, R.id.btn_privacy_logout, "method 'onViewClicked'");
        viewBtnPrivacyLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MeSettingActivity target = this.target;
        // this.target is cleared just below, so a second unbind sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.llMesettingLoginContainer = null;
        target.tvTitle = null;
        target.cacheSize = null;

        // Removing each listener breaks the link from the view back to this binding and, through
        // it, to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAboutUs.setOnClickListener(null);
        viewTvAboutUs = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewTvRateApp.setOnClickListener(null);
        viewTvRateApp = null;
        viewTvBtnFull1.setOnClickListener(null);
        viewTvBtnFull1 = null;
        viewTvClearCache.setOnClickListener(null);
        viewTvClearCache = null;
        viewBtnPrivacyLogin.setOnClickListener(null);
        viewBtnPrivacyLogin = null;
        viewBtnPrivacyLogout.setOnClickListener(null);
        viewBtnPrivacyLogout = null;
    }
}
