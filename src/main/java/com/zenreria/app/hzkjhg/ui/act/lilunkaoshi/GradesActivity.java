/*
 * Hosts GradesFragment and PaihangbangFragment in a SlideViewPager, built in initData through
 * MyFragmentPagerAdapter with tab titles from string resources; selectPage lets other code switch
 * between them.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.MyFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades.GradesFragment;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades.PaihangbangFragment;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;

import utils.ResUtils;

import java.util.ArrayList;

public class GradesActivity extends BaseActivity {


    @BindView(R.id.viewpager_grades)
    SlideViewPager viewpagerGrades;
    private MyFragmentPagerAdapter pagerAdapter;
    private GradesFragment gradesFragment;
    private PaihangbangFragment rankingFragment;
    /**
     * Resolved when the activity object is constructed, so ResUtils must be able to read strings
     * by then; the order matches the fragments list.
     */
    private String[] tabTitles = new String[]{
            ResUtils.getString(R.string.tab_grades),
            ResUtils.getString(R.string.tab_ranking)
    };

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grades;
    }

    @Override
    protected void initData() {
        fragments.add(gradesFragment = new GradesFragment());
        fragments.add(rankingFragment = new PaihangbangFragment());

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, tabTitles, fragments);
        // Paging is switched off on the pager, and an offscreen limit of size - 1, here 1, keeps
        // both pages alive once created.
        viewpagerGrades.setPagingEnabled(false);
        viewpagerGrades.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerGrades.setAdapter(pagerAdapter);

        viewpagerGrades.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    /**
     * Jumps to page i without a scroll animation: 0 is GradesFragment and 1 is
     * PaihangbangFragment, following the order added in initData.
     */
    public void selectPage(int i) {
        viewpagerGrades.setCurrentItem(i, false);
    }

}
