/*
 * ButterKnife view binding for SetPricyActivity. It sets the title field, binds the two switch
 * images both as fields and as click sources, and routes every click, including back and revoke,
 * to onViewClicked. unbind reverses this once and throws if called again.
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

public class SetPricyActivity_ViewBinding implements Unbinder {
    private SetPricyActivity target;

    private View viewIvGexing;
    private View viewIvAd;
    private View viewIvBack;
    private View viewTvRevokePrivacy;

    @UiThread
    public SetPricyActivity_ViewBinding(SetPricyActivity target, View source) {
        this.target = target;

        target.headTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'headTitle'", TextView.class);
        // The switch view is looked up once and then cast to ImageView, so the same instance
        // serves as the field and the click source. castView throws if it is not an ImageView.
        viewIvGexing= Utils.findRequiredView(source, R.id.iv_gexing, "field 'ivGexing' and method 'onViewClicked'");
        target.ivGexing = Utils.castView(viewIvGexing, R.id.iv_gexing, "field 'ivGexing'", ImageView.class);
        // Debounced like the other listeners: a repeat click arriving before the main thread
        // re-enables listeners is ignored.
        viewIvGexing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewIvAd= Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(viewIvAd, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        viewIvAd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Back and revoke are click-only and are not kept on the activity.
        viewIvBack= Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewTvRevokePrivacy= Utils.findRequiredView(source, R.id.tv_revoke_privacy, "method 'onViewClicked'");
        viewTvRevokePrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SetPricyActivity target = this.target;
        // Setting this.target to null right after this check makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.ivGexing = null;
        target.ivAd = null;

        // Listeners are removed so the views no longer reach the activity through this binding.
        viewIvGexing.setOnClickListener(null);
        viewIvGexing = null;
        viewIvAd.setOnClickListener(null);
        viewIvAd = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRevokePrivacy.setOnClickListener(null);
        viewTvRevokePrivacy = null;
    }
}
