/*
 * Feeds a ViewPager a fixed list of fragments plus a parallel title array, where titles[i] labels
 * fragments.get(i). The array must be at least as long as the fragment list, or getPageTitle
 * throws for the extra pages.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器，标题给 SlidingTabLayout 用
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, String[] titles, List<Fragment> fragments) {
        // With this behavior only the selected page reaches onResume. That matters for
        // BaseFragment, whose lazyLoad is started from onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
