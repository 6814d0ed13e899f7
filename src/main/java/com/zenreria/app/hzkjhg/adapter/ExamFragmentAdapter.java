/*
 * Pages a fixed list of question Fragments for a ViewPager. It reports every page as changed, so
 * notifyDataSetChanged rebuilds all pages after a question is removed.
 */
package com.zenreria.app.hzkjhg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 旧版本答题页的分页适配器，一题一个 Fragment；删题后整页重建
 */
public class ExamFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public ExamFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page reaches RESUMED; off-screen pages stay at most STARTED, so
        // per-page resume work runs just for the current question.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged;
        // without it, removed questions would stay on screen.
        return POSITION_NONE;
    }
}
