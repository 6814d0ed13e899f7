/*
 * Pages one stored Fragment per question in a ViewPager2, returning the list entry for each
 * position.
 */
package com.zenreria.app.hzkjhg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 听题页 ViewPager2 的适配器，一题一个 Fragment
 */
public class ContentPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public ContentPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size, so adding or removing fragments needs a notify
        // call on the adapter.
        return fragments.size();
    }
}
