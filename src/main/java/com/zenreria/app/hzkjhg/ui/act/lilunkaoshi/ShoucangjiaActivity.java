/*
 * Shows how many locally stored questions are marked as collected for the province and level saved
 * in preferences, and opens practice over them. When logged in, initData starts three steps:
 * uploading local error records, fetching the server's collect list and fetching its error list.
 * Each step adds "1" or "0" to syncResults, and syncCollectAndErrors waits for three entries.
 * Then, if none failed, it resets this province and level's collect and error flags, reapplies the
 * server lists and recounts. onResume reads membership, which decides whether a back press leaves
 * at once or first shows a dialog pointing to membership or login.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamCollectAndErrorInfo;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.ErrorRecordBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;

import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;
import utils.DateUtils;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import utils.RxSchedulerHelper;
import observer.BaseObserver;

public class ShoucangjiaActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shoucangjia_number)
    TextView tvShoucangjiaNumber;

    /**
     * Read in initData; every local query and every request in this screen is filtered by this
     * province and level pair.
     */
    private int providerId;
    private int levelId;
    private QuestionBeanDao questionDao;
    private ErrorRecordBeanDao errorRecordDao;
    private Disposable disposable;
    private CustomDialog customDialog;
    /**
     * Lets onResume skip its first call, because initData sets up the first count itself.
     */
    private boolean firstResume = true;
    /**
     * Filled by the two fetch callbacks and read by the merge in syncCollectAndErrors.
     */
    private List<ExamCollectAndErrorInfo> collectList = new ArrayList<>();
    private List<ExamCollectAndErrorInfo> errorList = new ArrayList<>();
    /**
     * One entry per finished sync step, "1" for success and "0" for failure; three entries mean
     * all steps have reported.
     */
    private ArrayList<String> syncResults = new ArrayList<>();
    /**
     * Set in onResume and read by onBackPressed to decide whether leaving needs the dialog.
     */
    private boolean isMember;

    @Override
    protected void initData() {
        getIntent().getStringExtra("data");
        tvTitle.setText(ResUtils.getString(R.string.shoucang_shoucang));

        // -1 is used when nothing is stored, and the queries below then simply filter on -1.
        providerId = SpUtils.getInt("join_exam_provice", -1);
        levelId = SpUtils.getInt("join_exam_level", -1);
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao();

        // 先同步错误记录和收藏数据到本地数据库
        if (isLogin()) {
            // While logged in, no count is set here; it appears only after syncCollectAndErrors
            // has heard from all three steps.
            showLoading(ResUtils.getString(R.string.shoucang_shuaxin));
            uploadErrorRecords();
            fetchCollectList();
            fetchErrorList();
        } else {
            // Logged out, there is no server sync and the count comes from the local flags alone.
            refreshCollectCount();
        }
    }

    private void refreshCollectCount() {
        // Clearing the session's cached entities makes the query read current rows from the
        // database, so changes written by the merge are seen.
        DaoManager.getInstance().getDaoSession().clear();
        List<QuestionBean> collectList = questionDao
                .queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(providerId))
                .where(QuestionBeanDao.Properties.Level.eq(levelId))
                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                .build().list();
        // Example: three matching questions with IsCollect = 1 make the text "3".
        tvShoucangjiaNumber.setText(String.valueOf(collectList.size()));
    }

    /**
     * Called after each request ends. The merge runs only once three results are present, and
     * only when none of them failed; otherwise the local flags are kept and only the count is
     * refreshed. Example: upload "1", collect "0", errors "1" makes 3 entries, so no merge runs.
     */
    private void syncCollectAndErrors() {
        // 三个请求都返回后再合并到本地数据库
        if (syncResults.size() >= 3) {
            // A single failure skips the whole merge, so the local flags are cleared only when all
            // three steps succeeded.
            if (syncResults.contains("0")) {
                hideLoading();
                refreshCollectCount();
                return;
            }
            // The merge runs inside a Flowable using RxSchedulerHelper's scheduling, and the
            // Disposable is kept so onDestroy can cancel it.
            disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {

                @Override
                public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                    // 清空历史错误记录和收藏记录
                    List<QuestionBean> questionBeans = questionDao
                            .queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(providerId))
                            .where(QuestionBeanDao.Properties.Level.eq(levelId))
                            .build().list();
                    // Flags are reset on the in-memory beans first and then written together in
                    // one transaction.
                    for (int i = 0; i < questionBeans.size(); i++) {
                        QuestionBean bean = questionBeans.get(i);
                        bean.setIsError(0);
                        bean.setIsCollect(0);
                        bean.setCollectTime(0L);
                    }
                    // Clearing the session before the write makes the per-id lookups that follow
                    // load entity objects from the database rather than the cached ones.
                    DaoManager.getInstance().getDaoSession().clear();
                    questionDao.updateInTx(questionBeans);

                    // 同步服务器收藏数据
                    if (collectList != null && collectList.size() != 0) {
                        for (int i = 0; i < collectList.size(); i++) {
                            ExamCollectAndErrorInfo info = collectList.get(i);
                            int id = info.getId();
                            String createTime = info.getCreateTime();
                            // The lookup is by id alone, not by province and level; a server id
                            // with no local question is skipped.
                            QuestionBean questionBean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                            if (questionBean != null) {
                                questionBean.setIsCollect(1);
                                // The collect time set here drives the today filter and the
                                // newest-first ordering in onViewClicked.
                                questionBean.setCollectTime(DateUtils.parseTime(createTime));
                                questionDao.update(questionBean);
                            }
                        }
                    }

                    // 同步服务器错误记录数据
                    if (errorList != null && errorList.size() != 0) {
                        for (int i = 0; i < errorList.size(); i++) {
                            ExamCollectAndErrorInfo info = errorList.get(i);
                            int id = info.getId();
                            String createTime = info.getCreateTime();
                            QuestionBean questionBean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                            if (questionBean != null) {
                                questionBean.setIsError(1);
                                // Server error entries set the error flag and the finish time and
                                // leave the collect fields alone, so a question can end up both
                                // collected and marked wrong.
                                questionBean.setFinishTime(DateUtils.parseTime(createTime));
                                questionDao.update(questionBean);
                            }
                        }
                    }

                    // A single true signals the end of the merge; the consumer then hides the
                    // loading state and recounts.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.LATEST).compose(RxSchedulerHelper.schedulers()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    hideLoading();
                    refreshCollectCount();
                }
            });
        }
    }

    /**
     * Sends the local error records for this province and level to the server. After a successful
     * upload, the uploaded records are deleted locally.
     */
    private void uploadErrorRecords() {
        // 先同步错误记录到服务器
        List<ErrorRecordBean> errorRecordList = errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(providerId)).where(ErrorRecordBeanDao.Properties.Level.eq(levelId)).build().list();
        // Example body for two records:
        // {"questions":[{"id":..,"createTime":..,"proviceId":..,"level":..},{...}]}, in query
        // order.
        if (errorRecordList.size() > 0) {
            JSONObject jsonObjectCodes = new JSONObject();
            try {
                JSONArray accountIds = new JSONArray();
                for (int i = 0; i < errorRecordList.size(); i++) {
                    ErrorRecordBean bean = errorRecordList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", bean.getId());
                    jsonObject.put("createTime", bean.getCreateTime());
                    jsonObject.put("proviceId", bean.getProviceId());
                    jsonObject.put("level", bean.getLevel());
                    // put(i, ...) with i counting up from 0 appends the objects in list order.
                    accountIds.put(i, jsonObject);
                }
                jsonObjectCodes.put("questions", accountIds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text is the request body. These callbacks, like those of the two fetches,
            // run on the main thread, so syncResults is only touched from that thread.
            ApiClient.getInstance().getApiService().uploadErrorRecords(ApiClient.toRequestBody(jsonObjectCodes.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<String>>() {

                        @Override
                        public void onNext(BaseBean<String> baseBean) {
                            super.onNext(baseBean);
                            syncResults.add("1");
                            // Only the records for this province and level that were uploaded
                            // are removed.
                            errorRecordDao.deleteInTx(errorRecordList);
                            syncCollectAndErrors();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload keeps the local records and, through the "0" entry,
                            // blocks the merge.
                            syncResults.add("0");
                            syncCollectAndErrors();
                        }

                    });
        } else {
            // With nothing to upload, the step counts as done at once without calling
            // syncCollectAndErrors; the two fetch callbacks later bring the count to three and
            // make that call.
            syncResults.add("1");
        }
    }

    private void fetchCollectList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A single request for page 1 with page size 1000, so only that first page of collected
        // entries is fetched.
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("proviceId", providerId);
        params.put("level", levelId);
        ApiClient.getInstance().getApiService().getCollectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> bean) {
                        super.onNext(bean);
                        syncResults.add("1");
                        // A successful reply with null or empty data still counts as success; the
                        // merge then clears every collect flag for this province and level and
                        // sets none.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            collectList.addAll(bean.getData());
                        }
                        syncCollectAndErrors();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncCollectAndErrors();
                    }
                });
    }

    private void fetchErrorList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("proviceId", providerId);
        params.put("level", levelId);
        ApiClient.getInstance().getApiService().getErrorList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {

                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> bean) {
                        super.onNext(bean);
                        // Same pattern as fetchCollectList, feeding errorList instead.
                        syncResults.add("1");
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            errorList.addAll(bean.getData());
                        }
                        syncCollectAndErrors();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncCollectAndErrors();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        if (isMember) {
            finish();
        } else {
            // The dialog is built once and reused; the isShowing check keeps a repeated back press
            // from showing it twice.
            if (customDialog == null) {
                customDialog = new CustomDialog(this, ResUtils.getString(R.string.custom_dialog_erroron_title), ResUtils.getString(R.string.custom_dialog_shoucangjia_cancel), true, ResUtils.getString(R.string.custom_dialog_confirm), new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm goes to the membership page when logged in and to the login page
                        // otherwise, and this screen closes in both cases, as it does on cancel.
                        if (ShoucangjiaActivity.this.isLogin()) {
                            openActivity(VipMemberActivity.class);
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                        finish();
                    }
                });
            }
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the merge consumer from hiding the loading state or touching views after
        // the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        if (customDialog != null) {
            customDialog.dismissAndUnbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Membership is read again on each resume, so the back-press choice follows the current
        // state when the user returns.
        isMember = hasVip(1) || hasVip(2);
        // Later resumes recount, so the number follows any flag change made while this screen was
        // in the background.
        if (!firstResume) {
            refreshCollectCount();
        }
        firstResume = false;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    @OnClick({R.id.back, R.id.ll_shoucangjia_kaoqian_mijuan, R.id.ll_shoucangjia_zaizuo, R.id.ll_shoucangjia_zaizuo_today})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // All four bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ll_shoucangjia_kaoqian_mijuan:
                if (isExamSet()) {
                    openActivity(KaoqianMijuanActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.zaoyu_qingkong_cuoti));
                }
                break;
            case R.id.ll_shoucangjia_zaizuo_today:
                // Collected questions whose collect time falls between the start and end of today,
                // both ends included, newest first; the list only decides whether the practice
                // screen opens, and that screen receives just typeExam 6 and isToday.
                QueryBuilder<QuestionBean> queryBuilder1 = questionDao
                        .queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(providerId))
                        .where(QuestionBeanDao.Properties.Level.eq(levelId))
                        .where(QuestionBeanDao.Properties.IsCollect.eq(1));
                queryBuilder1.where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()));
                queryBuilder1.orderDesc(QuestionBeanDao.Properties.CollectTime);
                List<QuestionBean> questionList = queryBuilder1.build().list();
                if (questionList != null && questionList.size() != 0) {
                    bundle.putInt("typeExam", 6);
                    bundle.putBoolean("isToday", true);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    ToastUtils.show("\u6682\u65e0\u6536\u85cf");
                }
                break;
            case R.id.ll_shoucangjia_zaizuo:
                // Same emptiness check without the date filter; the practice screen gets typeExam
                // 6 and no isToday flag.
                List<QuestionBean> questionList1 = questionDao
                        .queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(providerId))
                        .where(QuestionBeanDao.Properties.Level.eq(levelId))
                        .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                        .orderDesc(QuestionBeanDao.Properties.CollectTime)
                        .build().list();
                if (questionList1 != null && questionList1.size() != 0) {
                    bundle.putInt("typeExam", 6);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    ToastUtils.show("\u6682\u65e0\u6536\u85cf");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shoucangjia_layout;
    }
}
