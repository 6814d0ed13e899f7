/*
 * Connects MainFragment1's bound fields and its onViewClicked handler to views in the fragment
 * layout, and undoes the connection in unbind. The constructor looks up each view by id;
 * Utils.findRequired* methods fail with a message naming the field or method when a view is
 * missing or of the wrong type. Each of the ten clickable views gets a DebouncingOnClickListener
 * that forwards to onViewClicked, and is kept in a view* field so unbind can detach it. unbind
 * nulls the target's fields and every listener; calling it a second time throws
 * IllegalStateException.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.tablayout.SlidingTabLayout;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so a null here means the bindings were already
     * cleared.
     */
    private MainFragment1 target;

    /**
     * These fields hold only the clickable views so unbind can remove their listeners. Views that
     * are fields only are stored on the target alone.
     */
    private View viewLocation;
    private View viewQuestions;
    private View viewTeacherSignUp;
    private View viewInstitution;
    private View viewMokao;
    private View viewCustomLink;
    private View viewCustomLinkType4;
    private View viewPersonalSignUp2;
    private View viewPersonalSignUp1;
    private View viewOnlineConsult;

    @UiThread
    public MainFragment1_ViewBinding(MainFragment1 target, View source) {
        this.target = target;

        // Views that are only fields are looked up with Utils.findRequiredViewAsType. Clickable
        // views are found with Utils.findRequiredView, and when they are also fields they are cast
        // with Utils.castView.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // tvMainBaomingLocation is both a field and a click target, so it is looked up once and
        // then cast. The description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.tvMainBaomingLocation, "field 'tvMainBaomingLocation' and method 'onViewClicked'");
        target.tvMainBaomingLocation = Utils.castView(view, R.id.tvMainBaomingLocation, "field 'tvMainBaomingLocation'", TextView.class);
        viewLocation = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one is
        // handled, so a quick double tap does not open an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The carousels, tab layout and pager are fields only and get no listener. The raw Banner
        // class is accepted for the generic field type.
        target.bannerMainBaoming1 = Utils.findRequiredViewAsType(source, R.id.bannerMainBaoming1, "field 'bannerMainBaoming1'", Banner.class);
        target.bannerMainBaoming2 = Utils.findRequiredViewAsType(source, R.id.bannerMainBaoming2, "field 'bannerMainBaoming2'", Banner.class);
        target.tablayoutMainBaoming = Utils.findRequiredViewAsType(source, R.id.tablayoutMainBaoming, "field 'tablayoutMainBaoming'", SlidingTabLayout.class);
        target.viewpagerMainBaoming = Utils.findRequiredViewAsType(source, R.id.viewpagerMainBaoming, "field 'viewpagerMainBaoming'", SlideViewPager.class);
        // Click-only views have no field on the target and are kept only in this class.
        view = Utils.findRequiredView(source, R.id.rl_questions, "method 'onViewClicked'");
        viewQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mokao, "method 'onViewClicked'");
        viewMokao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_link_type4, "method 'onViewClicked'");
        viewCustomLinkType4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyTeacherSignUp, "method 'onViewClicked'");
        viewTeacherSignUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyInstitution, "method 'onViewClicked'");
        viewInstitution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_consult, "method 'onViewClicked'");
        viewOnlineConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_link, "method 'onViewClicked'");
        viewCustomLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyPersonalSignUp2, "method 'onViewClicked'");
        viewPersonalSignUp2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Together these cover the ten ids listed in MainFragment1's @OnClick annotation.
        view = Utils.findRequiredView(source, R.id.lyPersonalSignUp1, "method 'onViewClicked'");
        viewPersonalSignUp1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the remaining steps, so any later call hits the check
        // above.
        this.target = null;
        target.refreshLayout = null;
        target.tvMainBaomingLocation = null;
        target.bannerMainBaoming1 = null;
        target.bannerMainBaoming2 = null;
        target.tablayoutMainBaoming = null;
        target.viewpagerMainBaoming = null;
        // Each listener captures the target fragment, so removing the listeners drops the views'
        // hold on the fragment.
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewQuestions.setOnClickListener(null);
        viewQuestions = null;
        viewMokao.setOnClickListener(null);
        viewMokao = null;
        viewCustomLinkType4.setOnClickListener(null);
        viewCustomLinkType4 = null;
        viewTeacherSignUp.setOnClickListener(null);
        viewTeacherSignUp = null;
        viewInstitution.setOnClickListener(null);
        viewInstitution = null;
        viewOnlineConsult.setOnClickListener(null);
        viewOnlineConsult = null;
        viewCustomLink.setOnClickListener(null);
        viewCustomLink = null;
        viewPersonalSignUp2.setOnClickListener(null);
        viewPersonalSignUp2 = null;
        viewPersonalSignUp1.setOnClickListener(null);
        viewPersonalSignUp1 = null;
    }
}
