/*
 * Builds the summary screen shown after a practice session. initData reads the session's start and
 * end timestamps from the intent and the province and level saved through SpUtils. It then runs
 * five greenDAO queries over QuestionBean rows filtered by that pair and writes counts, an elapsed
 * time, a percentage and a progress value into the bound views. updateProgress slides the percent
 * label along the bar. onResume refreshes isMember, which onViewClicked reads to choose between a
 * practice screen, a membership screen and the login screen.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import utils.LogUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;
import utils.DateUtils;

import toast.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class EndLianxiActivity extends BaseActivity {


    @BindView(R.id.tv_endlianxi_result_percent)
    TextView tvEndlianxiResultPercent;
    @BindView(R.id.tv_end_lianxi_use_time)
    TextView tvEndLianxiUseTime;
    @BindView(R.id.tv_end_lianxi_myCuoti)
    TextView tvEndLianxiMyCuoti;
    @BindView(R.id.tv_end_lianxi_current_datishu)
    TextView tvEndLianxiCurrentDatishu;
    @BindView(R.id.tv_end_lianxi_leijidati)
    TextView tvEndLianxiLeijidati;
    @BindView(R.id.tv_end_lianxi_weizhuoti)
    TextView tvEndLianxiWeizhuoti;
    @BindView(R.id.tv_end_lianxi_percent)
    TextView tvEndLianxiPercent;
    @BindView(R.id.progress_end_lianxi)
    ProgressBar progressEndLianxi;
    @BindView(R.id.tv_end_lianxi_Tishenzhengquelv)
    TextView tvEndLianxiTishenzhengquelv;
    /**
     * Millisecond timestamps that bound this session; both the elapsed-time text and the
     * FinishTime window of the per-session queries come from them.
     */
    private long startTime;
    private long endTime;

    private QuestionBeanDao questionDao;
    private int provinceId;
    private int level;
    private int measuredWidth;
    /**
     * Usable bar width in pixels, screen width minus 40dp, set in initData before updateProgress
     * runs; at its initial 0 every percent maps to a margin of 0.
     */
    private int maxWidth = 0;
    /**
     * Cached membership, true when hasVip(1) or hasVip(2) holds; false until onResume first sets
     * it.
     */
    private boolean isMember = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_lianxi;
    }


    /**
     * Shows percent (0 to 100) on the label and the bar, then gives the label a left margin. The
     * margin places it over the bar position maxWidth * percent / 100, clamped so it neither goes
     * left of the start nor runs past the right edge.
     */
    private void updateProgress(int percent) {
        tvEndLianxiPercent.setText(percent + "%");
        progressEndLianxi.setProgress(percent);

        // A 0 spec is MeasureSpec.UNSPECIFIED, so the label reports its natural width for the new
        // text before any layout pass.
        tvEndLianxiPercent.measure(0, 0);
        measuredWidth = tvEndLianxiPercent.getMeasuredWidth(); // 测量后就可以直接获取宽高值了

        LogUtils.log("mmmmmmmmmmmmmm", "::::::" + measuredWidth);

        // Pixel offset of the bar position, truncated toward zero: with maxWidth 1000 and percent
        // 37 this is 370.
        BigDecimal bd = BigDecimal.valueOf(maxWidth).multiply(BigDecimal.valueOf(percent))
                .divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN);

        int margins;
        // Three cases, with dp2px(6) = 18 and a label width of 80. An offset of 10 gives margin 0.
        // An offset of 950 leaves 50 px, less than 80 - 18, so the label is pinned at 1000 - 80 =
        // 920. An offset of 370 gives 370 - 18 = 352.
        if (bd.intValue() <= ResUtils.dp2px(6)) {// 最小值时
            margins = 0;
        } else {
            if (maxWidth - bd.intValue() < measuredWidth - ResUtils.dp2px(6)) {// 最大值时
                //不足一个宽布宽时,左边距需要减掉字体的宽度,否则字体会跑出view以外
                margins = maxWidth - measuredWidth;
            } else {
                // 居中是左边距是：
                margins = bd.intValue() - ResUtils.dp2px(6);
            }
        }

        // The cast requires the label's parent to be a LinearLayout; setting the params again
        // makes the new margin take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvEndLianxiPercent.getLayoutParams();
        layoutParams.setMargins(margins, 0, 0, 0);
        tvEndLianxiPercent.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // A missing extra falls back to the current time; with both missing, the elapsed time is
        // about zero and the FinishTime window is nearly empty.
        startTime = getIntent().getLongExtra("startTime", System.currentTimeMillis());
        endTime = getIntent().getLongExtra("endTime", System.currentTimeMillis());

        maxWidth = DateUtils.getScreenWidth() - ResUtils.dp2px(40);
        // Both keys default to -1, and every query below filters on this province and level, so
        // only rows for the saved selection are counted.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);


        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        Query<QuestionBean> query = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level)).build();
        List<QuestionBean> totaQuestionList = query.list();

        List<QuestionBean> finishQuestionList = questionDao
                .queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();

        // Finished rows narrowed to FinishTime between startTime and endTime, both ends included
        // as in SQL BETWEEN. The size is this session's answered count and the denominator of the
        // result percentage.
        List<QuestionBean> finishQuestionListInTime = questionDao
                .queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        // Rows with IsError equal to 2 in the window, without an IsFinish filter; the count is the
        // numerator of the result percentage.
        List<QuestionBean> cuotiListInTime = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsError.eq(2))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        List<QuestionBean> all_cuotiListInTime = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsError.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        // The size check avoids dividing by zero; with no finished rows in the window the text is
        // 0.
        if (finishQuestionListInTime.size() > 0) {
            // Float ratio rounded half up to two places, then scaled to a whole percent: 7 of 9
            // gives 0.777..., then 0.78, then 78.
            BigDecimal rate = new BigDecimal((float) cuotiListInTime.size() / finishQuestionListInTime.size())
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            int percent = rate.movePointRight(2).intValue();
            String percentStr = "" + percent;
            tvEndlianxiResultPercent.setText(percentStr);
        } else {
            tvEndlianxiResultPercent.setText("0");
        }

        //计算所用时间
        BigDecimal bd = BigDecimal.valueOf(endTime);
        long sub = bd.subtract(BigDecimal.valueOf(startTime)).longValue();
        // Splits the difference into whole minutes and leftover seconds, each padded to two
        // digits: 125000 ms gives 2 and 5, shown as 02:05.
        long m = sub / (60 * 1000);
        long s = (sub - m * 60 * 1000) / 1000;
        String mS = m < 10 ? "0" + m : String.valueOf(m);
        String sS = s < 10 ? "0" + s : String.valueOf(s);
        tvEndLianxiUseTime.setText(mS + ":" + sS);//所用时间
        tvEndLianxiMyCuoti.setText(String.valueOf(all_cuotiListInTime.size()));

        tvEndLianxiCurrentDatishu.setText(String.valueOf(finishQuestionListInTime.size())); //本次答题

        int percent;
        // Overall progress is all-time finished over total: 45 of 300 gives 0.15, so 15; an empty
        // question set gives 0.
        if (totaQuestionList.size() > 0) {
            BigDecimal rate = new BigDecimal((float) finishQuestionList.size() / totaQuestionList.size())
                    .setScale(2, BigDecimal.ROUND_HALF_UP);
            percent = rate.movePointRight(2).intValue();
        } else {
            percent = 0;
        }
        updateProgress(percent);

        String allString = ResUtils.getString(R.string.leiji_datishu).replace("##", String.valueOf(finishQuestionList.size()));
        tvEndLianxiLeijidati.setText(allString);

        long sizeL = BigDecimal.valueOf(finishQuestionList.size()).longValue();
        // Remaining count is total minus finished, 300 - 45 = 255 for the numbers above,
        // substituted for the ## placeholder.
        long preL = BigDecimal.valueOf(totaQuestionList.size()).subtract(BigDecimal.valueOf(sizeL)).longValue();
        String weiString = ResUtils.getString(R.string.weizuo_title).replace("##", String.valueOf(preL));
        tvEndLianxiWeizhuoti.setText(weiString);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume, so returning from a membership or login screen updates the
        // routing in onViewClicked.
        isMember = hasVip(1) || hasVip(2);
    }

    @OnClick({R.id.tv_end_lianxi_Tishenzhengquelv, R.id.tv_end_start_paiming, R.id.tv_start_practice,
            R.id.btn_start_practice, R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_end_lianxi_Tishenzhengquelv:
                if (isLogin()) {
                    if (isMember) {
                        openActivity(MyVipMemberActivity.class);
                    } else {
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }

                break;
            case R.id.tv_end_start_paiming:
                openActivity(StartSequentialExercisesActivity.class);
                break;
            case R.id.tv_start_practice:
                bundle.putInt("typeExam", 44);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_start_practice:
                // Checks run in this order: with no network a toast shows and nothing opens.
                // Members start practice with typeExam 12. Non-members go to the membership screen
                // if logged in, otherwise to login.
                if (isNetworkConnected()) {
                    if (isMember) {
                        bundle.putInt("typeExam", 12);
                        openActivity(SequentialExercisesActivity.class, bundle);
                    } else {
                        if (isLogin()) {
                            openActivity(VipMemberActivity.class);
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.wangluo_connect_fail));
                }
                break;

        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }
}
