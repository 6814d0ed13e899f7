/*
 * Shows the sequential-practice entry screen, with progress figures counted from the local
 * greenDAO question table for the stored province and level. initData reads both values from
 * preferences, gets the question DAO and sets labels by level. onResume runs five counting queries
 * built on buildBaseQuery, then fills in the completion rate, unfinished, wrong and collected
 * counts and the start-button text. Taps are routed by isExamSet, login, VIP state and the stored
 * "is_show_lilun_video" flag to practice, course, VIP, login or review screens.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import toast.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class StartSequentialExercisesActivity extends BaseActivity {
    @BindView(R.id.iv_start_sequential_exercise_header)
    CircleImageView ivStartSequentialExerciseHeader;
    @BindView(R.id.tv_start_sequential_exercises_name)
    TextView tvStartSequentialExercisesName;
    @BindView(R.id.tv_start_sequential_exercises_name_tip)
    TextView tvStartSequentialExercisesNameTip;
    @BindView(R.id.tv_start_sequential_exercises_refresh_rate)
    TextView tvStartSequentialExercisesRefreshRate;
    @BindView(R.id.tv_start_sequential_exercises_weizuoti)
    TextView tvStartSequentialExercisesWeizuoti;
    @BindView(R.id.tv_start_sequential_exercises_cuoti)
    TextView tvStartSequentialExercisesCuoti;
    @BindView(R.id.tv_start_sequential_exercises_collect)
    TextView tvStartSequentialExercisesCollect;
    @BindView(R.id.iv_start_sequential_exercise_go)
    ImageView ivStartSequentialExerciseGo;
    @BindView(R.id.tv_start_sequential_exercises_jingjian_200)
    TextView tvStartSequentialExercisesJingjian200;
    @BindView(R.id.tv_start_sequential_exercises_zhuantilianxi)
    TextView tvStartSequentialExercisesZhuantilianxi;
    @BindView(R.id.btn_start_sequential_exercies_start)
    TextView btnStartSequentialExercieseStart;

    /**
     * Read in initData with -1 when unset. Both values filter every query, and level also picks
     * the labels and the routes.
     */
    private int provinceId;
    private int level;


    /**
     * Null until initData runs.
     */
    private QuestionBeanDao questionDao;


    /**
     * Every count below starts from this filter, so all statistics are scoped to one province and
     * level. It needs questionDao and the fields set in initData first.
     */
    private QueryBuilder<QuestionBean> buildBaseQuery() {
        return questionDao.queryBuilder().
                where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));
    }

    @Override
    public void refreshData() {
        refreshUserInfo();
    }

    @Override
    public void refreshUserInfo() {


        // Besides the avatar and name, the tip line shows a sync prompt when logged out and the
        // user's signature when logged in.
        OneKeyLoginBean.UserBean user = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        if (!isLogin() || user == null) {
            Glide.with(this).load(R.mipmap.front_photo).centerCrop().placeholder(R.mipmap.front_photo).error(R.mipmap.front_photo).into(ivStartSequentialExerciseHeader);
            tvStartSequentialExercisesName.setText(ResUtils.getString(R.string.default_name));
            tvStartSequentialExercisesNameTip.setText("同步您的练习记录");
        } else {
            Glide.with(this).load(user.getUserImg()).centerCrop().placeholder(R.mipmap.front_photo).error(R.mipmap.front_photo).into(ivStartSequentialExerciseHeader);
            tvStartSequentialExercisesName.setText(user.getName());
            tvStartSequentialExercisesNameTip.setText(user.getSignature());
        }
    }


    @Override
    protected void initData() {
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        // The DAO is obtained here, so initData must run before onResume queries it.
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        // Levels 888 and 889 relabel only the jingjian entry and leave the zhuantilianxi text as
        // set by the layout.
        if (level == 888 || level == 889) {
            ivStartSequentialExerciseGo.setImageResource(R.mipmap.exercise_card);
            tvStartSequentialExercisesJingjian200.setText("精简1000题");
        } else {
            // For these four levels both entries are relabelled, matching the branches in
            // onViewClicked that send these levels to YatiCourseActivity.
            if (level == 231 || level == 232 || level == 241 || level == 252) {
                ivStartSequentialExerciseGo.setImageResource(R.mipmap.btn_entrance_card);
                tvStartSequentialExercisesJingjian200.setText("时间紧迫-考前押题");
                tvStartSequentialExercisesZhuantilianxi.setText("考前押题");
            } else {
                ivStartSequentialExerciseGo.setImageResource(R.mipmap.filling_card);
                tvStartSequentialExercisesJingjian200.setText("精简500题");
                tvStartSequentialExercisesZhuantilianxi.setText("专题练习");
            }
        }

    }


    @Override
    protected void onResume() {
        // Each count starts from a fresh base builder, because where on a builder adds to that
        // same builder. Whole lists are loaded and only their sizes are used.
        super.onResume();

        List<QuestionBean> totalList = buildBaseQuery().build().list();
        List<QuestionBean> totalFinishCount = buildBaseQuery()
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();

        // notEq(1) counts every row whose IsFinish holds any value other than 1, not only 0.
        List<QuestionBean> totalFinishNoCount = buildBaseQuery().where(QuestionBeanDao.Properties.IsFinish.notEq(1))
                .build().list();

        List<QuestionBean> totalErrorList = buildBaseQuery()
                .where(QuestionBeanDao.Properties.IsError.eq(1))
                .build().list();

        List<QuestionBean> totalCollectList = buildBaseQuery()
                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                .build().list();

        // This is the percentage done, rounded down: 37 finished of 150 gives 3700 / 150 = 24.
        // When no questions match, totalList is empty and the rate shows 0.
        int refreshRate = totalList.isEmpty() ? 0 : BigDecimal.valueOf(totalFinishCount.size()).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(totalList.size()), 0, BigDecimal.ROUND_DOWN).intValue();

        tvStartSequentialExercisesRefreshRate.setText(refreshRate + "");
        tvStartSequentialExercisesWeizuoti.setText(String.valueOf(totalFinishNoCount.size()));
        tvStartSequentialExercisesCuoti.setText(String.valueOf(totalErrorList.size()));
        tvStartSequentialExercisesCollect.setText(String.valueOf(totalCollectList.size()));
        // The button text switches to the continue string once at least one question in this
        // province and level is finished.
        if (totalFinishCount.size() > 0) {
            btnStartSequentialExercieseStart.setText(ResUtils.getString(R.string.continue_exercise));
        } else {
            btnStartSequentialExercieseStart.setText(ResUtils.getString(R.string.start_sequntial_exercises));
        }
        refreshUserInfo();
    }

    @OnClick({R.id.iv_start_sequential_exercise_header,
            R.id.iv_start_sequential_exercise_go,
            2131361967,
            R.id.tv_start_sequential_exercises_jingjian_200,
            R.id.tv_start_sequential_exercises_zhuantilianxi,
            R.id.tv_start_sequential_exercises_weizuoti,
            2131362467,
            R.id.tv_start_sequential_exercises_cuoti,
            2131362409,
            2131362410,
            R.id.btn_start_sequential_exercies_start,
            R.id.iv_back,
            2131362481
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_start_sequential_exercises_jingjian_200:
                openActivity(KaoqianMijuanActivity.class);
                break;
            case R.id.iv_start_sequential_exercise_header:
            // The numeric ids are handled in the same switch as the R.id constants, each beside
            // the named case it shares or mirrors.
            case 2131362481: // login entry
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.iv_start_sequential_exercise_go:
            case 2131361967: // acts like the go button
                // Same routing as the go image in StartMoniKaoshiActivity: the four levels check
                // login before VIP, while other levels let any VIP through to
                // SequentialExercisesActivity with typeExam 12.
                if (isExamSet()) {
                    if (level == 231
                            || level == 232
                            || level == 241
                            || level == 252) {
                        if (isLogin()) {
                            if (hasVip(1) || hasVip(2)) {
                                bundle.clear();
                                bundle.putInt("type", 1);
                                openActivity(YatiCourseActivity.class, bundle);
                            } else {
                                bundle.clear();
                                bundle.putInt("way", 2);
                                openActivity(VipMemberActivity.class, bundle);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    } else {
                        if (hasVip(1) || hasVip(2)) {
                            bundle.putInt("typeExam", 12);
                            openActivity(SequentialExercisesActivity.class, bundle);
                        } else {
                            if (isLogin()) {
                                openActivity(VipMemberActivity.class);
                            } else {
                                openActivity(LoginHomeActivity.class);
                            }
                        }
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.error_vip));
                }
                break;
            case R.id.tv_start_sequential_exercises_zhuantilianxi:
                // For the four levels this matches the go branch; other levels open
                // ZhuanxianglianxiActivity with no login or VIP check.
                if (isExamSet()) {
                    if (level == 231
                            || level == 232
                            || level == 241
                            || level == 252) {
                        if (isLogin()) {
                            if (hasVip(1) || hasVip(2)) {
                                bundle.clear();
                                bundle.putInt("type", 1);
                                openActivity(YatiCourseActivity.class, bundle);
                            } else {
                                bundle.clear();
                                bundle.putInt("way", 2);
                                openActivity(VipMemberActivity.class, bundle);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    } else {
                        openActivity(ZhuanxianglianxiActivity.class);
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.error_vip));
                }
                break;
            case R.id.tv_start_sequential_exercises_weizuoti:
            case 2131362467: // unfinished questions entry
                // The unfinished-questions entry has no login, VIP or isExamSet check and opens
                // SequentialExercisesActivity with typeExam 15 and isFinish 0.
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
            case 2131362410: // error book entry
                if (isExamSet()) {
                    // A stored flag above 0 picks NewErrorAndCollectActivity, where isError 1
                    // selects wrong questions and 2 selects the collection. An unset flag reads as
                    // 0 and opens CuotikuActivity or ShoucangjiaActivity instead.
                    int lilunVideo = SpUtils.getInt("is_show_lilun_video", 0);
                    if (lilunVideo > 0) {
                        bundle.putInt("isError", 1);
                        openActivity(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivity(CuotikuActivity.class);
                    }
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case 2131362409: // collection entry
                if (isExamSet()) {
                    int lilunVideo = SpUtils.getInt("is_show_lilun_video", 0);
                    if (lilunVideo > 0) {
                        bundle.putInt("isError", 2);
                        openActivity(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivity(ShoucangjiaActivity.class);
                    }
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.tv_start_sequential_exercises_cuoti:
                // This wrong-questions entry skips the isExamSet check that the numeric-id
                // entry applies.
                if (SpUtils.getInt("is_show_lilun_video", 0) > 0) {
                    bundle.putInt("isError", 1);
                    openActivity(NewErrorAndCollectActivity.class, bundle);
                } else {
                    openActivity(CuotikuActivity.class);
                }
                break;
            case R.id.btn_start_sequential_exercies_start:
                // typeExam 1 starts plain sequential practice. onBackPressed then runs right after
                // the new screen is requested, as if back were pressed on this screen.
                bundle.putInt("typeExam", 1);
                openActivity(SequentialExercisesActivity.class, bundle);
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_sequential_exercises;
    }

    @Override
    public void onRelease() {
        // Runs the base class's release handling and then finishes this activity.
        super.onRelease();
        finish();
    }

}
