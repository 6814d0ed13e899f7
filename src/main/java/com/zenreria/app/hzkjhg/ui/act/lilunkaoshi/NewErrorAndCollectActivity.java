/*
 * Shows a screen that summarizes the user's wrong-answer questions or collected questions for the
 * selected province and level, and sends the user into practice on them. Skills are loaded from
 * the server first. The server's error and collect lists are then merged into the local question
 * table through three calls that each report into a shared result list. Once all three have
 * reported, the question flags are reset and rewritten, and the grid is rebuilt from local counts.
 * The tab field decides which flag (error or collect) each query, label and practice launch uses.
 * The grid holds a statistics header, one row per skill that has matches, and a placeholder when
 * no skill matches.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamCollectAndErrorInfo;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.SkillVideoUrlMode;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.ErrorRecordBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.RxSchedulerHelper;

import observer.BaseObserver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Activity for the two-tab error/collect screen; its views are bound through ButterKnife
 * annotations, and its list contents are rebuilt in refreshList from local greenDAO queries.
 */
public class NewErrorAndCollectActivity extends BaseActivity {
    @BindView(R.id.tv_index_fragment_new_2_top_1)
    TextView tvIndexFragmentNew2Top1;
    @BindView(R.id.line_index_fragment_new_2_top_1)
    View lineIndexFragmentNew2Top1;
    @BindView(R.id.tv_index_fragment_new_2_top_2)
    TextView tvIndexFragmentNew2Top2;
    @BindView(R.id.line_index_fragment_new_2_top_2)
    View lineIndexFragmentNew2Top2;
    @BindView(R.id.list_new_cuoti)
    RecyclerView listNewCuoti;
    @BindView(R.id.ll_index_fragment_new_2_top_1)
    LinearLayout llIndexFragmentNew2Top1;
    @BindView(R.id.ll_index_fragment_new_2_top_2)
    LinearLayout llIndexFragmentNew2Top2;


    /**
     * Back-press dialog for non-VIP users; built on first use and reused, so its message comes
     * from the tab active on the first back press.
     */
    private CustomDialog exitDialog;
    /**
     * Recomputed on each onResume from hasVip(1) or hasVip(2); used by the back-press dialog and
     * the membership icon.
     */
    private boolean isVip;
    /**
     * Confirm dialog for deleting every wrong question; a new instance is created on each tap of
     * the tip row.
     */
    private CustomDialog deleteDialog;
    private ErrorAndCollectAdapter adapter;
    /**
     * Mirrors the "isOpenDeleteError" preference shown by the switch on the error tab; toggling
     * writes it straight back.
     */
    private boolean deleteErrorOpen;
    /**
     * Mirrors the "isOpenDeleteCollect" preference shown by the switch on the collect tab.
     */
    private boolean deleteCollectOpen;
    /**
     * Lets onResume skip the first refresh, because initView's skill request already ends in
     * reload.
     */
    private boolean firstResume = true;
    private QuestionBeanDao questionDao;
    /**
     * Filled by fetchCollectList with the server's collected items; syncRecords sets the collect
     * flag for each id in it.
     */
    private List<ExamCollectAndErrorInfo> serverErrorList = new ArrayList<>();
    /**
     * Filled by fetchErrorList with the server's wrong-answer items; syncRecords sets the error
     * flag for each id in it.
     */
    private List<ExamCollectAndErrorInfo> serverCollectList = new ArrayList<>();
    /**
     * One entry per sync step: "1" for success or nothing to upload, "0" for failure. syncRecords
     * waits until three entries exist.
     */
    private ArrayList<String> syncResults = new ArrayList<>();
    /**
     * 1 selects the wrong-question views and flags, 2 the collected-question views and flags; it
     * starts from the "isError" extra and changes on tab clicks.
     */
    private int tabType = 1;
    /**
     * Backing list of the adapter; refreshList clears and refills it before notifying.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Skills returned by the server; kept across refreshes so counts can be recomputed locally
     * without another request.
     */
    private List<SkillVideoUrlMode> skills = new ArrayList<>();
    /**
     * Province and level that every local query filters by; both are read from preferences in
     * initView and default to -1 when absent.
     */
    private int provinceId;
    private int level;
    /**
     * Holds the merge subscription from syncRecords so onDestroy can dispose it.
     */
    private Disposable disposable;
    private ErrorRecordBeanDao errorRecordDao;
    /**
     * Guards syncOrRefresh so that a second sync cannot start while one is marked as running.
     */
    private boolean syncing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new2;
    }

    @Override
    protected void initView() {
        // The "isError" extra chooses the opening tab; when it is missing, the value 1 opens the
        // error tab. The styling below matches what the tab clicks in onViewClicked apply.
        Bundle bundle = this.getIntent().getExtras();
        tabType = bundle.getInt("isError", 1);
        if (tabType == 1) {
            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(R.color.defaultYellowColor));
            lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT_BOLD);
            tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(R.color.light_color));
            lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
            tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT);
            tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        } else {
            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(R.color.defaultYellowColor));
            lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT_BOLD);
            tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(R.color.light_color));
            lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
            tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT);
            tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        }

        // These keys differ from the city and subject JSON that loadSubjectSkills sends to the
        // server, so the local filters and the request can use separate stored values.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        // Both DAOs come from the shared session; bindStatisticsItem and syncRecords clear that
        // session before reading or writing.
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao();

        adapter = new ErrorAndCollectAdapter(items);
        // Six columns; each row's width comes from its item's getSpanSize, so an item that reports
        // 6 fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listNewCuoti.setLayoutManager(gridLayoutManager);
        // The lookup reads items by adapter position, so items must match the adapter data, which
        // holds because the adapter wraps this same list.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listNewCuoti.setAdapter(adapter);
        // Starts the first load; the request's success and error handlers both call reload, which
        // either syncs or rebuilds the grid.
        loadSubjectSkills();
    }

    /**
     * Multi-type adapter whose rows are selected by ListMultipleBean item type: 1 statistics
     * header, 2 skill row, 3 empty placeholder.
     */
    private class ErrorAndCollectAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ErrorAndCollectAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_error_and_collect_1);
            addItemType(2, R.layout.item_error_and_collect_2);
            addItemType(3, R.layout.item_error_and_collect_3);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Binding is delegated to activity methods so that they can read tabType and the DAOs
            // directly.
            switch (helper.getItemViewType()) {
                case 1:
                    bindStatisticsItem(helper, item);
                    break;
                case 2:
                    bindSkillItem(helper, item);
                    break;
                case 3:
                    bindEmptyItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }


    }

    /**
     * Binds one skill row; the object attached to the item is the SkillVideoUrlMode that
     * refreshList set, with totalNum already updated for the current tab.
     */
    private void bindSkillItem(BaseViewHolder helper, ListMultipleBean item) {
        SkillVideoUrlMode skill = (SkillVideoUrlMode) item.getObject();
        RelativeLayout rlSkill1 = helper.getView(R.id.rl_skill_1);
        TextView tvTip = helper.getView(R.id.tv_tip);
        TextView tvSkillItemTitle1 = helper.getView(R.id.tv_skill_item_title1);
        TextView tvSkillItemCount1 = helper.getView(R.id.tv_skill_item_count1);
        // Shows the 1-based position among the skills that have at least one matching question,
        // not the skill's position in the server list.
        tvTip.setText(String.valueOf(item.getIndex()));
        tvSkillItemTitle1.setText(skill.getTitle());
        tvSkillItemCount1.setText(String.valueOf(skill.getTotalNum()));
        rlSkill1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入顺序练习
                Bundle bundle = new Bundle();
                // The skill's comma-separated sub-skill ids and isCommon flag are passed on with a
                // fixed skillId of -100, and typeExam is 7 on the error tab and 6 on the collect
                // tab.
                bundle.putString("subSkills", skill.getSubSkills());
                bundle.putInt("isCommon", skill.getIsCommon());
                bundle.putInt("skillId", -100);
                if (tabType == 1) {
                    bundle.putInt("typeExam", 7);
                } else {
                    bundle.putInt("typeExam", 6);
                }
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });
    }

    /**
     * Placeholder shown when no skill row was added; only the collect tab shows the practice
     * button.
     */
    private void bindEmptyItem(BaseViewHolder helper, ListMultipleBean item) {
        ImageView ivEmpty = helper.getView(R.id.iv_empty);
        TextView tvEmpty = helper.getView(R.id.tv_empty);
        TextView btnEmpty = helper.getView(R.id.btn_empty);
        if (tabType == 1) {
            btnEmpty.setVisibility(View.GONE);
            tvEmpty.setText("暂无错题，继续保持~");
        } else {
            btnEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("您收藏的题目会自动记录到这里哟~");
            btnEmpty.setText("去练习");
        }
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin gates the button; when it is false the logged-out message is shown
                // instead.
                if (isLogin()) {
                    openActivity(StartSequentialExercisesActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.logged_out));
                }
            }
        });
    }

    /**
     * Binds the statistics header: labels for the current tab, total and today counts, the
     * flagged/finished ratio, the auto-remove switch and the click handlers that open practice.
     */
    private void bindStatisticsItem(BaseViewHolder helper, ListMultipleBean item) {
        LinearLayout llErrorTip = helper.getView(R.id.ll_error_tip);
        TextView tvStatisticsTitle = helper.getView(R.id.tv_statistics_title);
        TextView tvErrorTipContent = helper.getView(R.id.tv_error_tip_content);
        ImageView ivErrorSwitch = helper.getView(R.id.iv_error_switch);
        TextView tvErrorTotal = helper.getView(R.id.tv_error_total);
        LinearLayout llErrorCountTotal = helper.getView(R.id.ll_error_count_total);
        TextView tvErrorTotalCount = helper.getView(R.id.tv_error_total_count);
        TextView tvErrorTodayTitle = helper.getView(R.id.tv_error_today_title);
        LinearLayout llErrorCountToday = helper.getView(R.id.ll_error_count_today);
        TextView tvErrorTodayCount = helper.getView(R.id.tv_error_today_count);
        TextView tvErrorRatioTitle = helper.getView(R.id.tv_error_ratio_title);
        LinearLayout llErrorRatioCount = helper.getView(R.id.ll_error_ratio_count);
        TextView tvErrorRatioCount = helper.getView(R.id.tv_error_ratio_count);
        TextView tvErrorDfbTitle = helper.getView(R.id.tv_error_dfb_title);
        ImageView ivDelAll = helper.getView(R.id.iv_del_all);
        //根据类型显示数据
        if (tabType == 1) {
            llErrorTip.setVisibility(View.VISIBLE);
            tvStatisticsTitle.setText("错题统计");
            tvErrorDfbTitle.setText("错题分布");
            tvErrorTotal.setText("错题总数");
            tvErrorTodayTitle.setText("今日错题");
            tvErrorRatioTitle.setText("错题/已做题");
            tvErrorTipContent.setText("答对后自动移除错题");
        } else {
            llErrorTip.setVisibility(View.GONE);
            tvStatisticsTitle.setText("收藏统计");
            tvErrorDfbTitle.setText("收藏分布");
            tvErrorTotal.setText("收藏总数");
            tvErrorTodayTitle.setText("今日收藏");
            tvErrorRatioTitle.setText("收藏/已做题");
            tvErrorTipContent.setText("答对后自动移除收藏");
        }

        // Clearing the greenDAO session drops its cached entities, so the queries below read rows
        // as they are now stored, including updates written by the merge or the deletes.
        DaoManager.getInstance().getDaoSession().clear();
        // Finished questions for this province and level; this is the denominator for the ratio on
        // both tabs.
        List<QuestionBean> questions = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1)).build().list();
        // The error branch counts IsError rows, and its "today" count uses FinishTime within the
        // bounds from DateUtils.getTodayStart and getTodayEnd.
        if (tabType == 1) {
            deleteErrorOpen = SpUtils.getBoolean("isOpenDeleteError", false);
            ivErrorSwitch.setImageResource(deleteErrorOpen ? R.mipmap.switch_on : R.mipmap.switch_off);
            ivErrorSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteErrorOpen = !deleteErrorOpen;
                    SpUtils.putBoolean(deleteErrorOpen, "isOpenDeleteError");
                    ivErrorSwitch.setImageResource(deleteErrorOpen ? R.mipmap.switch_on : R.mipmap.switch_off);
                }
            });
            List<QuestionBean> incorrectQuestionBeans = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                    .build().list();
            tvErrorTotalCount.setText(String.valueOf(incorrectQuestionBeans.size()));
            List<QuestionBean> todayQuestions = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                    .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                    .orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
            tvErrorTodayCount.setText(String.valueOf(todayQuestions.size()));
            if (questions.size() > 0 && questions.size() >= incorrectQuestionBeans.size()) {
                // Percentage to one decimal place, rounded half up: 3 wrong of 8 finished gives
                // 300/8 = 37.5, shown as "37.5%"; 2 of 3 gives 66.666..., shown as "66.7%". With
                // no finished questions, or more flagged than finished, "--" is shown instead.
                BigDecimal ratio2 = BigDecimal.valueOf(incorrectQuestionBeans.size()).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(questions.size()), 1, RoundingMode.HALF_UP);
                tvErrorRatioCount.setText(String.valueOf(ratio2.toString() + "%"));
            } else {
                tvErrorRatioCount.setText("--");
            }

        } else {
            // The collect branch mirrors the error branch, but uses IsCollect and CollectTime and
            // its own preference key.
            deleteCollectOpen = SpUtils.getBoolean("isOpenDeleteCollect", false);
            ivErrorSwitch.setImageResource(deleteCollectOpen ? R.mipmap.switch_on : R.mipmap.switch_off);
            ivErrorSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCollectOpen = !deleteCollectOpen;
                    SpUtils.putBoolean(deleteCollectOpen, "isOpenDeleteCollect");
                    ivErrorSwitch.setImageResource(deleteCollectOpen ? R.mipmap.switch_on : R.mipmap.switch_off);
                }
            });
            List<QuestionBean> collectQuestions = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                    .build().list();
            tvErrorTotalCount.setText(String.valueOf(collectQuestions.size()));
            List<QuestionBean> todayCollects = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                    .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                    .orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
            tvErrorTodayCount.setText(String.valueOf(todayCollects.size()));
            if (questions.size() > 0 && questions.size() >= collectQuestions.size()) {
                BigDecimal ratio1 = BigDecimal.valueOf(collectQuestions.size()).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(questions.size()), 1, RoundingMode.HALF_UP);
                tvErrorRatioCount.setText(String.valueOf(ratio1.toString() + "%"));
            } else {
                tvErrorRatioCount.setText("--");
            }
        }
        // The list is queried again on each tap rather than reusing the displayed count, so a
        // stale header still blocks opening practice on an empty set.
        llErrorCountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (tabType == 1) {
                    List<QuestionBean> list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .build().list();
                    if (list == null || list.size() == 0) {
                        ToastUtils.show("暂无错题");
                        return;
                    }
                    bundle.putInt("typeExam", 7);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    List<QuestionBean> incorrectTotalList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                    if (incorrectTotalList == null || incorrectTotalList.size() == 0) {
                        ToastUtils.show("暂无收藏");
                        return;
                    }
                    bundle.putInt("typeExam", 6);
                    openActivity(SequentialExercisesActivity.class, bundle);
                }
            }
        });
        // Same as the total handler but limited to today's time window; the extra "isToday" flag
        // is sent with the tab's typeExam.
        llErrorCountToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (tabType == 1) {
                    List<QuestionBean> incorrectTodayList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
                    if (incorrectTodayList == null || incorrectTodayList.size() == 0) {
                        ToastUtils.show("暂无错题");
                        return;
                    }
                    bundle.putInt("typeExam", 7);
                    bundle.putBoolean("isToday", true);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    List<QuestionBean> todayTotalList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                    if (todayTotalList == null || todayTotalList.size() == 0) {
                        ToastUtils.show("暂无收藏");
                        return;
                    }
                    bundle.putInt("typeExam", 6);
                    bundle.putBoolean("isToday", true);
                    openActivity(SequentialExercisesActivity.class, bundle);
                }
            }
        });
        // The tip row is visible only on the error tab, and the confirm handler acts only when
        // tabType is 1.
        llErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog = new CustomDialog(NewErrorAndCollectActivity.this, "确定要删除所有错题吗？一旦删除将无法恢复。", "取消", true, "确定", new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Logged-in users clear errors on the server first, and the local clearing
                        // happens in deleteAllErrors' success handler. Logged-out users only clear
                        // local data.
                        if (tabType == 1) {
                            if (isLogin()) {
                                //请求接口
                                deleteAllErrors();
                            } else { //未登录只删除本地记录
                                // deleteAll removes pending error records for every province and
                                // level, while the question reset below is limited to the current
                                // province and level.
                                errorRecordDao.deleteAll();
                                List<QuestionBean> incorrectTodayList = questionDao.queryBuilder()
                                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                        .where(QuestionBeanDao.Properties.Level.eq(level))
                                        .where(QuestionBeanDao.Properties.IsError.eq(1))
                                        .build().list();
                                if (incorrectTodayList != null && incorrectTodayList.size() != 0) {
                                    for (QuestionBean questionBean : incorrectTodayList) {
                                        // Clearing the stored answer along with the flag leaves
                                        // these questions in the same state as unanswered ones for
                                        // the answer field.
                                        questionBean.setIsError(0);
                                        questionBean.setMyAnswer("");
                                    }
                                    questionDao.updateInTx(incorrectTodayList);
                                }
                                // When logged out, syncOrRefresh takes its refreshList branch, so
                                // this only rebuilds the grid.
                                syncOrRefresh();
                            }
                            deleteDialog.dismiss();
                        }
                    }
                });
                deleteDialog.show();

            }
        });
        // Routes by account state: logged-out users to login, VIP users to their membership page,
        // others to the purchase page.
        ivDelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // 跳转会员界面
                    if (isVip) {
                        openActivity(MyVipMemberActivity.class);
                    } else {
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });


    }

    /**
     * Server request to clear error records, sending only the level. Local data changes only after
     * the server returns success: pending error records are removed, and this province and level's
     * wrong questions lose their error flag and stored answer before the grid is rebuilt.
     */
    public void deleteAllErrors() {
        // 已登录，请求接口删除所有错题
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("level", level);
        ApiClient.getInstance().getApiService().clearErrorRecords(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> result) {
                        super.onNext(result);
                        hideLoading();
                        errorRecordDao.deleteAll();
                        List<QuestionBean> incorrectTodayList = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .build().list();
                        if (incorrectTodayList != null && incorrectTodayList.size() != 0) {
                            for (QuestionBean questionBean : incorrectTodayList) {
                                questionBean.setIsError(0);
                                questionBean.setMyAnswer("");
                            }
                            questionDao.updateInTx(incorrectTodayList);
                        }
                        // refreshList is called directly here, not syncOrRefresh, so no new server
                        // sync follows the delete.
                        refreshList();
                    }

                    // On failure local data is left untouched and nothing is shown to the user.
                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    /**
     * Loads the skill list for the saved city and subject, appends it to skills, then calls reload
     * whether the request succeeds or fails. A failed request leaves skills as before, so the grid
     * may show only the header and placeholder.
     */
    public void loadSubjectSkills() {
        showLoading(ResUtils.getString(R.string.loading));
        // Both selections are stored as JSON strings in preferences and parsed into beans; the
        // request's level and province come from these beans, not from the level and provinceId
        // fields.
        SelectCityBean cityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("level", subjectBean.getLevel());
        paramsMap.put("proviceId", cityBean.getProvinceId());
        // For the listed level codes the request also carries version 1.
        if ("231".equals(subjectBean.getLevel()) || "232".equals(subjectBean.getLevel()) || "252".equals(subjectBean.getLevel()) ||
                "241".equals(subjectBean.getLevel()) || "888".equals(subjectBean.getLevel()) || "889".equals(subjectBean.getLevel())) {
            paramsMap.put("version", 1);
        }
        ApiClient.getInstance().getApiService().getSkillList(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<SkillVideoUrlMode>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> result) {
                        super.onNext(result);
                        hideLoading();
                        ArrayList<SkillVideoUrlMode> skillList = result.getData();
                        if (skillList != null && skillList.size() != 0) {
                            // addAll appends, so each call adds the returned skills on top of
                            // those already held.
                            skills.addAll(skillList);
                        }
                        reload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        reload();
                    }
                });
    }

    /**
     * Common entry point after skills load and on tab switches; it syncs with the server when
     * possible and otherwise rebuilds from local data.
     */
    private void reload() {
        syncOrRefresh();
    }


    /**
     * Non-VIP users see a prompt before leaving; cancelling finishes the screen, and confirming
     * opens the VIP page when logged in or the login page otherwise, then finishes. VIP users
     * leave at once.
     */
    @Override
    public void onBackPressed() {
        String contentVip = getString(R.string.back_to_vip6);
        // Tab 2 uses the collect-specific prompt text; the text is fixed when the dialog is first
        // built.
        if (tabType == 2) {
            contentVip = getString(R.string.back_to_collect);
        }
        if (!isVip) {
            if (exitDialog == null) {
                exitDialog = new CustomDialog(this, contentVip, ResUtils.getString(R.string.back_to_vip_back_text), true, ResUtils.getString(R.string.back_to_vip_go_text), new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // 已登录跳转会员页面，否则跳转登录页面
                        if (isLogin()) {
                            openActivity(VipMemberActivity.class);
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                        finish();
                    }
                });
            }
            // The isShowing check keeps repeated back presses from stacking show calls on the same
            // dialog.
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * Disposes the merge subscription so its consumer cannot run after destruction, then dismisses
     * and unbinds whichever dialogs were created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog.dismissAndUnbind();
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog.dismissAndUnbind();
        }
    }

    /**
     * VIP status is refreshed on every resume because the membership pages opened from here can
     * change it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVip = hasVip(1) || hasVip(2);
        // Later resumes, such as returning from practice, rebuild counts from the local database
        // without a server sync, because practice may have changed the flags locally.
        if (!firstResume) {
            refreshList();
        }
        firstResume = false;
    }

    @OnClick({R.id.iv_back, R.id.ll_index_fragment_new_2_top_1, R.id.ll_index_fragment_new_2_top_2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Each tab click restyles both headers, sets tabType and calls reload, so the
            // statistics, skill counts and placeholder all switch to the new flag.
            case R.id.ll_index_fragment_new_2_top_1:
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(R.color.defaultYellowColor));
                lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT_BOLD);
                tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(R.color.light_color));
                lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
                tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT);
                tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                tabType = 1;
                reload();
                break;
            case R.id.ll_index_fragment_new_2_top_2:
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(R.color.defaultYellowColor));
                lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT_BOLD);
                tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(R.color.light_color));
                lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
                tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT);
                tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                tabType = 2;
                reload();
                break;
        }
    }


    /**
     * Rebuilds the grid from local data only. The header item comes first, then one row per skill
     * whose count for the current tab is positive, then a placeholder if no skill row was added.
     * For example, skills A with 0, B with 4 and C with 2 give header, B with index 1, C with
     * index 2.
     */
    private void refreshList() {
        //刷新本地题目数据
        items.clear();
        ListMultipleBean multipleBean = new ListMultipleBean(1, 6);
        items.add(multipleBean);
        if (skills != null && skills.size() > 0) {
            int index = 0;
            for (SkillVideoUrlMode skill : skills) {
                int num = countQuestions(skill.getSubSkills(), skill.getIsCommon());
                // The count is stored on the skill object so bindSkillItem can show it without
                // querying again.
                skill.setTotalNum(num);
                if (num > 0) {
                    index++;
                    ListMultipleBean bean = new ListMultipleBean(2, 6);
                    bean.setIndex(index);
                    bean.setObject(skill);
                    items.add(bean);
                }
            }
        }
        // A size of 1 means only the header was added, so the empty placeholder is appended.
        if (items.size() == 1) {
            ListMultipleBean bean = new ListMultipleBean(3, 6);
            items.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts questions for one skill that carry the current tab's flag. If isCommon is 1, every
     * flagged question marked common for this province and level is counted and the ids are not
     * used. Otherwise only questions whose SkillId is in the list are counted. Empty or null
     * subSkills returns 0.
     */
    private int countQuestions(String subSkills, int isCommon) {
        if (tabType == 1) {
            //错题
            if (!TextUtils.isEmpty(subSkills)) {
                // A value such as "12,15" becomes ["12","15"] for the in() filter; the ids stay
                // strings.
                List<String> skillIdStr = Arrays.asList(subSkills.split(","));
                if (isCommon == 1) {
                    List<QuestionBean> skillIncorrectQuestionBeans = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .build().list();
                    return skillIncorrectQuestionBeans.size();
                } else {
                    List<QuestionBean> skillIncorrectQuestionBeans = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.SkillId.in(skillIdStr))
                            .build().list();
                    return skillIncorrectQuestionBeans.size();
                }
            }

        } else {
            //收藏
            if (!TextUtils.isEmpty(subSkills)) {
                List<String> skillIdStr = Arrays.asList(subSkills.split(","));
                if (isCommon == 1) {
                    List<QuestionBean> skillIncorrectQuestionBeans = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .build().list();
                    return skillIncorrectQuestionBeans.size();
                } else {
                    List<QuestionBean> skillIncorrectQuestionBeans = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.SkillId.in(skillIdStr))
                            .build().list();
                    return skillIncorrectQuestionBeans.size();
                }
            }
        }
        return 0;
    }


    /**
     * When logged in and no sync is marked running, three requests start together and each reports
     * into syncResults; syncRecords finishes the work. Otherwise the grid is rebuilt at once from
     * local data.
     */
    private void syncOrRefresh() {
        if (isLogin() && !syncing) {
            // The flag is set before the requests start, so a tab click during the sync falls
            // through to a plain local refresh.
            syncing = true;
            showLoading(ResUtils.getString(R.string.syncing));
            uploadLocalRecords();
            fetchCollectList();
            fetchErrorList();
        } else {
            refreshList();
        }
    }


    /**
     * Uploads pending local error records for this province and level as {"questions":[{id,
     * createTime, proviceId, level}, ...]}. When there are none, success is recorded at once
     * without calling syncRecords; the two fetches then complete the count of three.
     */
    private void uploadLocalRecords() {
        List<ErrorRecordBean> recordBeanList = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                .build().list();
        if (recordBeanList.size() > 0) {
            JSONObject object = new JSONObject();
            // If a put fails, the exception is only printed and the request is still sent with
            // whatever object was built so far.
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < recordBeanList.size(); i++) {
                    ErrorRecordBean bean = recordBeanList.get(i);
                    JSONObject objectRecord = new JSONObject();
                    objectRecord.put("id", bean.getId());
                    objectRecord.put("createTime", bean.getCreateTime());
                    objectRecord.put("proviceId", bean.getProviceId());
                    objectRecord.put("level", bean.getLevel());
                    array.put(i, objectRecord);
                }
                object.put("questions", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //上传本地记录数据
            ApiClient.getInstance().getApiService().uploadErrorRecords(ApiClient.toRequestBody(object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
                @Override
                public void onNext(BaseBean<String> result) {
                    super.onNext(result);
                    syncResults.add("1");
                    // Only the records for this province and level that were uploaded are removed.
                    errorRecordDao.deleteInTx(recordBeanList);
                    syncRecords();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed upload keeps the local records for a later attempt, and the "0"
                    // makes syncRecords skip the merge.
                    syncResults.add("0");
                    syncRecords();
                }
            });
        } else {
            syncResults.add("1");
        }
    }

    /**
     * Fetches the server's collect list in one request for page 1 with up to 1000 entries; no
     * further pages are requested.
     */
    private void fetchCollectList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("level", level);
        params.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService().getCollectList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> result) {
                super.onNext(result);
                syncResults.add("1");
                if (result.getData() != null && result.getData().size() > 0) {
                    // Items from getCollectList go into serverErrorList, which the merge uses to
                    // set the collect flag and collect time.
                    serverErrorList.addAll(result.getData());
                }
                syncRecords();
            }

            @Override
            public void onError(Throwable e) {
                syncResults.add("0");
                syncRecords();
            }
        });
    }

    /**
     * Fetches the server's wrong-answer list with the same single-page parameters as
     * fetchCollectList.
     */
    private void fetchErrorList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("proviceId", provinceId);
        params.put("level", level);
        ApiClient.getInstance().getApiService().getErrorList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> result) {
                super.onNext(result);
                syncResults.add("1");
                if (result.getData() != null && result.getData().size() > 0) {
                    // Items from getErrorList go into serverCollectList, which the merge uses to
                    // set the error flag and finish time.
                    serverCollectList.addAll(result.getData());
                }
                syncRecords();
            }

            @Override
            public void onError(Throwable e) {
                syncResults.add("0");
                syncRecords();
            }
        });
    }


    /**
     * Called by each of the three sync steps (upload, collect fetch, error fetch) when it
     * completes. Nothing happens until three results are present, and any failure skips the merge
     * and shows local data. Otherwise the local flags are rebuilt entirely from the two server
     * lists, and then the grid is rebuilt.
     */
    private void syncRecords() {
        // 上传和两次拉取都返回后才写入本地
        if (syncResults.size() >= 3) {
            // If any sync call failed, the local flags are kept as they are.
            if (syncResults.contains("0")) {
                hideLoading();
                refreshList();
                return;
            }
            // The merge runs on an io thread rather than the main thread because it
            // loads every question for the province and level and then issues one query and one
            // update per server item.
            disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                    // Every question for this province and level, finished or not, is reset, so
                    // local flags that the server lists lack are cleared.
                    List<QuestionBean> allQuestionBeans = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .build().list();
                    //重置数据
                    for (int i = 0; i < allQuestionBeans.size(); i++) {
                        QuestionBean bean = allQuestionBeans.get(i);
                        bean.setIsError(0);
                        bean.setIsCollect(0);
                        // FinishTime is not reset here; it is overwritten only for questions that
                        // appear in the error list.
                        bean.setCollectTime(0L);
                    }
                    // The session is cleared so that the bulk update and the later unique()
                    // lookups do not work on cached entities from before the reset.
                    DaoManager.getInstance().getDaoSession().clear();
                    questionDao.updateInTx(allQuestionBeans);
                    // 设置收藏题目
                    if (serverErrorList != null && serverErrorList.size() != 0) {
                        for (int i = 0; i < serverErrorList.size(); i++) {
                            ExamCollectAndErrorInfo examCollectAndErrorInfo = serverErrorList.get(i);
                            int id = examCollectAndErrorInfo.getId();
                            String finishTime = examCollectAndErrorInfo.getCreateTime();
                            // Lookup is by question id only, without the province and level
                            // filter; ids that have no local question are skipped.
                            QuestionBean bean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                            if (bean != null) {
                                bean.setIsCollect(1);
                                // The server's createTime string is converted by
                                // DateUtils.parseTime and stored as the collect time, which the
                                // today queries compare with the day bounds.
                                bean.setCollectTime(DateUtils.parseTime(finishTime));
                                // Clearing before each update keeps the session from holding the
                                // just-loaded entity across iterations.
                                DaoManager.getInstance().getDaoSession().clear();
                                questionDao.update(bean);
                            }
                        }
                    }
                    //设置错题
                    if (serverCollectList != null && serverCollectList.size() != 0) {
                        for (int i = 0; i < serverCollectList.size(); i++) {
                            ExamCollectAndErrorInfo examCollectAndErrorInfo = serverCollectList.get(i);
                            int id = examCollectAndErrorInfo.getId();
                            String collectTime = examCollectAndErrorInfo.getCreateTime();
                            QuestionBean bean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                            if (bean != null) {
                                bean.setIsError(1);
                                // For errors, the server's createTime becomes FinishTime, the
                                // field that the error tab's today count filters and sorts by.
                                bean.setFinishTime(DateUtils.parseTime(collectTime));
                                DaoManager.getInstance().getDaoSession().clear();
                                questionDao.update(bean);
                            }
                        }
                    }
                    // A single true value signals that the merge finished; the value itself is not
                    // read.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.LATEST).compose(RxSchedulerHelper.schedulers()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    hideLoading();
                    refreshList();
                }
            });
        }
    }

    /**
     * Data loading here goes through refreshPage after the base class's initData; the skill
     * request and sync are started from initView.
     */
    @Override
    protected void initData() {
        super.initData();
        refreshPage();
    }
}
