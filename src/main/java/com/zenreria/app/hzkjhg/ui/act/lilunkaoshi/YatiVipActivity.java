/*
 * Shows the membership landing screen with entry points to course lists, a mock exam, the
 * wrong-question list and a study-method video. A stored study_way preference, 1 or 2, decides
 * which backgrounds are drawn, whether the skill row shows and which video URL plays. The two
 * course entries check login first, then membership of either kind, then canEnterYati. Depending
 * on which check fails, they open the login page, open the membership page or show a toast. The
 * mock exam entry fetches exam rules for the stored province and level before opening the exam
 * screen.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.ui.SkillCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;

import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.util.HashMap;

import api.ApiClient;

import observer.BaseObserver;

public class YatiVipActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.tv_img2)
    TextView tvImg2;
    @BindView(R.id.tv_img3)
    TextView tvImg3;
    @BindView(R.id.tv_img4)
    TextView tvImg4;
    @BindView(R.id.tv_img5)
    TextView tvImg5;
    @BindView(R.id.rl_skill)
    RelativeLayout rlSkill;
    @BindView(R.id.rl_lite_time)
    RelativeLayout rlLiteTime;
    @BindView(R.id.rl_many_time)
    RelativeLayout rlManyTime;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrain_commit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Taken from the extras. The value 2 hides the question block, and a missing extra gives 0,
     * which keeps it visible.
     */
    private int type = 1;

    private void initViews() {
        headTitle.setText("VIP会员");
        // Study way defaults to 1 when it has not been stored.
        int studyWay = SpUtils.getInt("study_way", 1);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 2) {
            llQuestion.setVisibility(View.GONE);
        } else {
            llQuestion.setVisibility(View.VISIBLE);
        }
        updateStudyWay(studyWay);
    }

    @OnClick({ R.id.back,
            R.id.rl_lite_time, R.id.rl_many_time, R.id.action_view1, R.id.action_view2, R.id.action_view3, R.id.rl_skill,
             R.id.action_view5, R.id.action_view4 })
    public void onViewClicked(View view) {
        // One bundle is shared by all cases, and each case that fills it clears it first.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_skill:
                openActivity(SkillCourseActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_lite_time:
                // The layout is updated first and the choice is then saved, so action_view4 later
                // plays the matching video.
                updateStudyWay(1);
                SpUtils.putInt(1, "study_way");
                break;
            case R.id.rl_many_time:
                updateStudyWay(2);
                SpUtils.putInt(2, "study_way");
                break;
            case R.id.action_view1:
                if (isLogin()){
                    // Without either membership kind the method opens the membership page and
                    // returns; the break below is never reached.
                    if (!hasVip(1) && !hasVip(2)) {
                        openActivity(VipMemberActivity.class);
                        return;
                    }
                    if(canEnterYati())
                    {
                        bundle.clear();
                        bundle.putInt("type", 1);
                        openActivity(YatiCourseActivity.class, bundle);
                    }else{
                        ToastUtils.show(ResUtils.getString(R.string.yati_open_tip));
                    }
                } else{
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.action_view2:
                // Passing 2 opens the mock exam with the rule's full counts; the type 1 path would
                // halve them instead.
                loadExamRule(2);
                break;
            case R.id.action_view3:
                if (isLogin()){
                    if (!hasVip(1) && !hasVip(2)) {
                        openActivity(VipMemberActivity.class);
                        return;
                    }
                    if(canEnterYati())
                    {
                        bundle.clear();
                        bundle.putInt("type", 2);
                        openActivity(YatiCourseActivity.class, bundle);
                    }else{
                        ToastUtils.show(ResUtils.getString(R.string.yati_open_tip));
                    }
                } else{
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.action_view5:
                bundle.clear();
                // The isError value 2 is what this screen passes to the wrong-question list.
                bundle.putInt("isError", 2);
                openActivity(NewErrorAndCollectActivity.class, bundle);
                break;

            case R.id.action_view4:
                bundle.clear();
                String title = "时间紧迫学习方法";
                // The URL follows the saved study way; a missing preference gives an empty string.
                if (SpUtils.getInt("study_way", 1) == 1) {
                    bundle.putString("url", SpUtils.getString("kuaisuUrl", ""));
                    title = "时间紧迫学习方法";
                } else {
                    bundle.putString("url", SpUtils.getString("mansuUrl", ""));
                    title = "时间充裕学习方法";
                }
                bundle.putString("title", title);
                bundle.putInt("isAsc", 1);
                openActivity(PlayVideoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    /**
     * The parameter type hides the field of the same name, so the callback's branch depends only
     * on the argument. Province and level default to -1 when they are not stored.
     */
    public void loadExamRule(int type) {
        int m_id = SpUtils.getInt("join_exam_provice", -1);
        int m_level = SpUtils.getInt("join_exam_level", -1);
        HashMap<String, Object> map = new HashMap();
        map.put("proviceId", m_id);
        map.put("level", m_level);
        ApiClient.getInstance().getService().getExamRule(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ExamRule>>() {
                    @Override
                    public void onNext(BaseBean<ExamRule> mBaseBean) {
                        super.onNext(mBaseBean);
                        ExamRule bean = mBaseBean.getData();
                        // When the rule is null, nothing opens and no message is shown.
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            if (type == 1) {
                                // Integer division halves each count, so singleNum 41 becomes 20.
                                bundle.putInt("singleNum", bean.getSingleNum() / 2);
                                bundle.putInt("judgeNum", bean.getJudgeNum() / 2);
                                bundle.putInt("multipleNum", bean.getMultipleNum() / 2);
                                bundle.putInt("typeExam", 2);
                                openActivity(SequentialExercisesActivity.class, bundle);
                            } else {
                                bundle.putInt("singleNum", bean.getSingleNum());
                                bundle.putInt("judgeNum", bean.getJudgeNum());
                                bundle.putInt("multipleNum", bean.getMultipleNum());
                                openActivity(MoniKaoshiActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any request failure shows a generic network toast.
                        ToastUtils.show("网络开小差，请稍后重试");
                    }
                });

    }


    /**
     * Mode 1 hides the skill row and puts the clock background on the short-time option. Any other
     * value shows the skill row and moves the clock background to the long-time option. It also
     * shifts the four image backgrounds one step: mode 1 uses time2, time3, time4 and time, while
     * the other mode uses time3, time4, time and book.
     */
    public void updateStudyWay(int timeWay) {
        if (timeWay == 1) {
            rlSkill.setVisibility(View.GONE);
            rlLiteTime.setBackground(getResources().getDrawable(R.mipmap.ic_yati_clock_time));
            rlManyTime.setBackground(getResources().getDrawable(R.drawable.ic_yati_vip));
            tvImg2.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time2));
            tvImg3.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time3));
            tvImg4.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time4));
            tvImg5.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time));
        } else {
            rlSkill.setVisibility(View.VISIBLE);
            rlManyTime.setBackground(getResources().getDrawable(R.mipmap.ic_yati_clock_time));
            rlLiteTime.setBackground(getResources().getDrawable(R.drawable.ic_yati_vip));
            tvImg2.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time3));
            tvImg3.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time4));
            tvImg4.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book_time));
            tvImg5.setBackground(getResources().getDrawable(R.mipmap.ic_yati_book));
        }
    }

}
