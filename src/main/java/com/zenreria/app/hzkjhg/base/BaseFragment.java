/*
 * Base for fragments. With a nonzero layout id it inflates the layout, binds ButterKnife, then
 * runs initView, initData and initListener; with 0 the subclass builds its view in
 * initView(inflater, container, state). Visibility is tracked from both onResume and
 * onHiddenChanged, so lazyLoad runs once on the first visible resume and onVisibleChanged handles
 * later shows. EventBus registration lasts from onViewCreated to onDestroyView. Most helpers
 * forward to the host activity, which must be a BaseActivity.
 */
package com.zenreria.app.hzkjhg.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.MessageEvent;

/**
 * 所有 Fragment 的基类：加载布局、绑定控件、注册事件、第一次显示时懒加载，
 * 其余判断和跳转交给所在的 BaseActivity。
 */
public class BaseFragment extends Fragment {

    /** 当前是否被隐藏 */
    protected boolean isFragmentHidden;
    /** 置位后，显示和恢复时不重新加载 */
    protected boolean skipReload;

    private Unbinder unbinder;
    private boolean lazyLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With layout 0 the unbinder stays null, and onViewCreated skips the init hooks.
        if (getLayoutId() == 0) {
            return initView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view, not the fragment, so a fragment returning from the back
        // stack with a new view registers again. The isRegistered check prevents EventBus from
        // throwing on a double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getLayoutId() != 0) {
            initView();
            initData();
            initListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 切换标签时先恢复、后通知显示（onHiddenChanged），以 isHidden() 为准
        isFragmentHidden = isHidden();
        // lazyLoad runs on the first resume that finds the fragment shown. Later shown resumes
        // call onVisibleChanged instead, and a hidden resume calls neither.
        if (!lazyLoaded && !isFragmentHidden) {
            lazyLoaded = true;
            lazyLoad();
        } else if (!isFragmentHidden) {
            onVisibleChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This fires on both hide and show, so onVisibleChanged overrides must check
        // isFragmentHidden.
        isFragmentHidden = hidden;
        onVisibleChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    /** 旧版本的 Fragment 自己创建视图 */
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** 第一次显示时调用一次 */
    protected void lazyLoad() {
    }

    /** 显示或隐藏之后调用；从别的页面回到显示着的页面时也调用 */
    public void onVisibleChanged() {
    }

    /** 页面返回的结果，由所在的 BaseActivity 转来 */
    public void onActivityResult(Intent data, int requestCode) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only display events are handled here. Login, subject and payment events go to
        // BaseActivity's subscriber.
        switch (event.type) {
            case FONT_SIZE:
                onFontSizeChanged();
                break;
            case NIGHT_MODE:
                onThemeChanged();
                break;
            case SWITCH_DATI_AND_BEITI:
                refreshPage();
                break;
            default:
                break;
        }
    }

    public void onFontSizeChanged() {
    }

    public void onThemeChanged() {
    }

    public void refreshPage() {
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseActivity. Every forwarding helper below inherits both rules.
     */
    private BaseActivity host() {
        return (BaseActivity) requireActivity();
    }

    public void openActivity(Class<?> cls) {
        host().openActivity(cls);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        host().openActivity(cls, bundle);
    }

    public boolean isLogin() {
        return host().isLogin();
    }

    public boolean isExamSet() {
        return host().isExamSet();
    }

    public boolean hasQuestionData() {
        return host().hasQuestionData();
    }

    /** 是否已经报名 */
    public boolean isSignedUp() {
        // Only a stored 1 means signed up. The default 2 makes an unset key count as not signed
        // up.
        return SpUtils.getInt("is_baoming", 2) == 1;
    }

    public RefreshHeader getRefreshHeader() {
        return host().getRefreshHeader();
    }

    public boolean hasVip(int type) {
        return host().hasVip(type);
    }

    public void goPay(long productId, int type, int payType) {
        host().goPay(productId, type, payType);
    }

    public void showLoading(String tip) {
        host().showLoading(tip);
    }

    public void hideLoading() {
        // getActivity is checked first, so a call while detached does nothing instead of throwing
        // from host().
        if (getActivity() != null) {
            host().hideLoading();
        }
    }

    /** 旧版本页面的提示 */
    public void showtoast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
