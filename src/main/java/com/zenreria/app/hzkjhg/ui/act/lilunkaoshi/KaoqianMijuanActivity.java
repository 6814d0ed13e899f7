/*
 * Shows four practice entries, each with a label whose text depends on a membership check made in
 * onResume. The result of that check is kept in canPractice, and the shared click handler reads
 * it. When it is true, a tap opens SequentialExercisesActivity with typeExam 13 and the entry's
 * number as secretNum. When it is false, a logged-in user goes to VipMemberActivity and anyone
 * else goes to LoginHomeActivity. onResume runs again whenever this screen comes back into view,
 * so coming back from either of those screens refreshes both the labels and the routing.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import utils.ResUtils;

public class KaoqianMijuanActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kaoqian_miquan_item_1_study)
    TextView tvKaoqianMiquanItem1Study;
    @BindView(R.id.tv_kaoqian_miquan_item_2_study)
    TextView tvKaoqianMiquanItem2Study;
    @BindView(R.id.tv_kaoqian_miquan_item_3_study)
    TextView tvKaoqianMiquanItem3Study;
    @BindView(R.id.tv_kaoqian_miquan_item_4_study)
    TextView tvKaoqianMiquanItem4Study;

    /**
     * Written only in onResume, so a click acts on the most recent check; it stays false until the
     * first onResume runs.
     */
    private boolean canPractice;

    @Override
    protected int getLayoutId() {
        return 2131558445;
    }

    @Override
    protected void initData() {
        getIntent().getStringExtra("data");
        tvTitle.setText(ResUtils.getString(2131886445));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True when either hasVip(1) or hasVip(2) returns true. It is recomputed on every resume,
        // so a change made while another screen was on top shows up on return.
        canPractice = hasVip(1) || hasVip(2);
        // All four labels switch together, so they always show the same text: "去练习" when practice
        // is allowed and "去解锁" otherwise.
        if (canPractice) {
            tvKaoqianMiquanItem1Study.setText("去练习");
            tvKaoqianMiquanItem2Study.setText("去练习");
            tvKaoqianMiquanItem3Study.setText("去练习");
            tvKaoqianMiquanItem4Study.setText("去练习");
        } else {
            tvKaoqianMiquanItem1Study.setText("去解锁");
            tvKaoqianMiquanItem2Study.setText("去解锁");
            tvKaoqianMiquanItem3Study.setText("去解锁");
            tvKaoqianMiquanItem4Study.setText("去解锁");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_kaoqian_miquan_item_1_study, R.id.tv_kaoqian_miquan_item_2_study,
            R.id.tv_kaoqian_miquan_item_3_study, R.id.tv_kaoqian_miquan_item_4_study})
    public void onViewClicked(View view) {
        // A new bundle is created on every click, but only the practice branches put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_kaoqian_miquan_item_1_study:
                // Example: with canPractice true, tapping the first entry sends typeExam=13 and
                // secretNum=1. The other three cases differ only in secretNum, which is 2, 3 or 4.
                if (canPractice) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 1);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    // Practice is not allowed, so a logged-in user is sent to the membership
                    // screen and a user who is not logged in goes to login first.
                    if (isLogin())
                        openActivity(VipMemberActivity.class);
                    else
                        openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.tv_kaoqian_miquan_item_2_study:
                if (canPractice) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 2);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    if (isLogin())
                        openActivity(VipMemberActivity.class);
                    else
                        openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.tv_kaoqian_miquan_item_3_study:
                if (canPractice) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 3);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    if (isLogin())
                        openActivity(VipMemberActivity.class);
                    else
                        openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.tv_kaoqian_miquan_item_4_study:
                if (canPractice) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 4);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    if (isLogin())
                        openActivity(VipMemberActivity.class);
                    else
                        openActivity(LoginHomeActivity.class);
                }
                break;
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        release();
    }
}
