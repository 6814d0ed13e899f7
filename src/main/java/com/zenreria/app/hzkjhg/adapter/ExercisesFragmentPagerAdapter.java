/*
 * Same paging as ExamFragmentAdapter; the Context argument is accepted but not used.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 做题页的分页适配器，一题一页；删掉的题（移出列表后 notifyDataSetChanged）整页消失
 */
public class ExercisesFragmentPagerAdapter extends ExamFragmentAdapter {

    public ExercisesFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
