/*
 * Shows how many wrong-answer questions are stored for the saved province and level, keeps that
 * state in step with the server, and opens practice screens. For a logged-in user, loadData starts
 * three requests: upload of queued error records, fetch of collected questions and fetch of wrong
 * questions. Each request appends "1" or "0" to syncResults and calls syncLocalData, which waits
 * for three results. If all three succeeded, syncLocalData rewrites the local flags from the
 * server lists; otherwise it keeps local data and only refreshes the count. The VIP flag set in
 * onResume decides what back navigation and the practice button do.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamCollectAndErrorInfo;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.ErrorRecordBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;

import utils.DateUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;
import observer.BaseObserver;
import utils.RxSchedulerHelper;

public class CuotikuActivity extends BaseActivity {

    private QuestionBeanDao questionDao;
    /**
     * initView already counts errors through loadData, so onResume skips its refresh on the first
     * resume and refreshes on every later one.
     */
    private boolean isFirstResume = true;
    private CustomDialog dialog;
    private ErrorRecordBeanDao errorRecordDao;
    /**
     * Holds the local rewrite started by syncLocalData so that onDestroy can dispose it.
     */
    private Disposable syncDisposable;

    /**
     * proviceId and level come from SpUtils in initView, defaulting to -1, and every question and
     * error-record query here filters on both.
     */
    private int proviceId, level, pendingCount = 0, doneCount = 0;
    /**
     * Recomputed on each onResume and read by onBackPressed and the practice button.
     */
    private boolean isVip;

    private List<ExamCollectAndErrorInfo> collectList = new ArrayList<>(); // 收藏题目列表数据
    private List<ExamCollectAndErrorInfo> errorList = new ArrayList<>();   // 错题题目列表数据
    /**
     * Gets one entry per finished sync request: "1" for success, "0" for failure; syncLocalData
     * counts the entries and looks for "0".
     */
    private ArrayList<String> syncResults = new ArrayList<>();

    @BindView(2131362897)
    TextView tvCuotikuNumber;

    @BindView(2131363222)
    TextView tvTitle;

    // 删除开关
    @BindView(2131362265) ImageView ivCleanError;
    @BindView(2131362421) LinearLayout llError;
    /**
     * The true default is replaced in initView by the stored preference, which defaults to false;
     * the iv_clean_error click flips and stores it.
     */
    private boolean isOpenDeleteError=true;
    /**
     * A new dialog is built on each delete-all click; onDestroy dismisses and unbinds whichever
     * one was built last.
     */
    private CustomDialog deleteAllDialog;

    @Override
    protected int getLayoutId() {
        return 2131558434;
    }

    /**
     * Loads the matching rows with IsError 1 and shows only how many there are.
     */
    private void refreshErrorCount() {

        List<QuestionBean> errors = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
        tvCuotikuNumber.setText(String.valueOf(errors.size()));
    }

    /**
     * Runs once per finished request, but acts only on the third; for example, with results
     * ["1","1"] it returns at once.
     */
    private void syncLocalData() {
        // 等待三个请求都返回后再同步
        if (syncResults.size() < 3) return;
        // One failure, as in ["1","0","1"], skips the rewrite, so the local flags stay as they
        // were and the loading indicator is hidden here.
        if (syncResults.contains("0")) {
            hideLoading();
            refreshErrorCount();
            return;
        }

        // First clears IsError, IsCollect and CollectTime on every question of this province and
        // level, so that afterwards only the server lists decide those flags.
        syncDisposable = Flowable.create((FlowableEmitter<Boolean> emitter) -> {
            List<QuestionBean> questionList = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId)).where(QuestionBeanDao.Properties.Level.eq(level)).build().list();

            for (int i = 0; i < questionList.size(); i++) {
                QuestionBean bean = questionList.get(i);
                bean.setIsError(0);
                bean.setIsCollect(0);
                bean.setCollectTime(0L);
            }

            // Clears the session's cached entities before the batch update, so the later unique()
            // lookups load rows from the database instead of returning cached instances.
            DaoManager.getInstance().getDaoSession().clear();
            questionDao.updateInTx(questionList);

            if (collectList != null && collectList.size() != 0) {
                for (int i = 0; i < collectList.size(); i++) {
                    ExamCollectAndErrorInfo errorInfo = collectList.get(i);
                    int id = errorInfo.getId();
                    String createTime = errorInfo.getCreateTime();

                    // Matches on the server item's id; items with no local question are skipped.
                    // The collect time comes from parsing the server createTime.
                    QuestionBean bean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                    if (bean != null) {
                        bean.setIsCollect(1);
                        bean.setCollectTime(DateUtils.parseTime(createTime));
                        questionDao.update(bean);
                    }
                }
            }

            if (errorList != null && errorList.size() != 0) {
                for (int i = 0; i < errorList.size(); i++) {
                    ExamCollectAndErrorInfo errorInfo = errorList.get(i);
                    int id = errorInfo.getId();

                    String createTime = errorInfo.getCreateTime();

                    // Server error items set IsError and FinishTime; the today filter in
                    // onViewClicked selects on FinishTime.
                    QuestionBean bean = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                    if (bean != null) {
                        bean.setIsError(1);
                        bean.setFinishTime(DateUtils.parseTime(createTime));
                        questionDao.update(bean);
                    }
                }
            }

            // The single emitted value only signals that the rewrite finished; the consumer then
            // hides loading and recounts.
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.LATEST).compose(RxSchedulerHelper.schedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) {
                hideLoading();
                refreshErrorCount();
            }
        });
    }

    /**
     * When logged in, the three requests run at the same time and hideLoading is reached only
     * through syncLocalData; when logged out, only the stored count is shown.
     */
    private void loadData() {
        if (isLogin()) {
            showLoading(ResUtils.getString(2131886808));

            uploadErrorRecords();

            fetchCollectList();

            fetchErrorList();
        } else {
            refreshErrorCount();
        }
    }

    /**
     * Sends the queued error records of this province and level as {"questions":[{id, createTime,
     * proviceId, level}, ...]}.
     */
    private void uploadErrorRecords() {
        List<ErrorRecordBean> errorRecords = errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(proviceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();
        if (errorRecords.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < errorRecords.size(); i++) {
                    ErrorRecordBean bean = errorRecords.get(i);
                    JSONObject item = new JSONObject();
                    item.put("id", bean.getId());
                    item.put("createTime", bean.getCreateTime());
                    item.put("proviceId", bean.getProviceId());
                    item.put("level", bean.getLevel());
                    array.put(i, item);
                }
                jsonObject.put("questions", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.getInstance().getService().uploadErrorRecords(ApiClient.toRequestBody(jsonObject.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
                @Override
                public void onNext(BaseBean<String> value) {
                    super.onNext(value);
                    syncResults.add("1");

                    // Deletes only the uploaded records, and only after the server accepted the
                    // upload.
                    errorRecordDao.deleteInTx(errorRecords);

                    syncLocalData();
                }

                @Override
                public void onError(Throwable e) {
                    syncResults.add("0");
                    syncLocalData();
                }
            });
        } else {
            // An empty queue counts as a successful upload without a request, so the two fetch
            // responses alone bring syncResults to three entries.
            syncResults.add("1");
        }
    }

    /**
     * Requests one page of up to 1000 collected questions for this level and province; any items
     * returned are appended to collectList.
     */
    private void fetchCollectList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("level", level);
        map.put("proviceId", proviceId);

        ApiClient.getInstance().getService().getCollectList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> value) {
                super.onNext(value);
                syncResults.add("1");

                // A null or empty list still counts as success, so the rewrite then leaves every
                // question uncollected.
                if (value.getData() != null && value.getData().size() > 0) {
                    collectList.addAll(value.getData());
                }

                syncLocalData();
            }

            @Override
            public void onError(Throwable e) {
                syncResults.add("0");
                syncLocalData();
            }
        });
    }

    /**
     * Works like fetchCollectList, but fills errorList, which the rewrite uses to mark questions
     * wrong and to set their finish times.
     */
    private void fetchErrorList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("proviceId", proviceId);
        map.put("level", level);

        ApiClient.getInstance().getService().getErrorList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> value) {
                super.onNext(value);
                syncResults.add("1");

                if (value.getData() != null && value.getData().size() > 0) {
                    errorList.addAll(value.getData());
                }

                syncLocalData();
            }

            @Override
            public void onError(Throwable e) {
                syncResults.add("0");
                syncLocalData();
            }
        });
    }

    /**
     * The order matters here: proviceId, level and both DAOs must be set before loadData, because
     * loadData queries with all of them.
     */
    @Override
    protected void initView() {

        // The returned extra is not stored.
        getIntent().getStringExtra("data");

        tvTitle.setText(ResUtils.getString(2131886176));

        proviceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);

        isOpenDeleteError=SpUtils.getBoolean("isOpenDeleteError",false);
        // The icon shows the stored delete setting.
        ivCleanError.setImageResource(isOpenDeleteError?2131689600:2131689599);

        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao();

        loadData();
    }

    /**
     * Users without VIP get a dialog that is created once and then reused. Cancel finishes the
     * screen; confirm opens VIP purchase, or login when logged out, and also finishes. VIP users
     * leave at once.
     */
    @Override
    public void onBackPressed() {
        if (!isVip) {
            if (dialog == null) {
                dialog = new CustomDialog(this, ResUtils.getString(2131886198), ResUtils.getString(2131886196), true, ResUtils.getString(2131886197), new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        if (isLogin()) {
                            openActivity(VipMemberActivity.class);
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                        finish();
                    }
                });
            }
            // Stops repeated back presses from showing the same dialog again while it is open.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an unfinished local rewrite from touching the database after the screen is gone.
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }

        if (dialog != null) {
            dialog.dismissAndUnbind();
        }

        if(deleteAllDialog!=null){
            deleteAllDialog.dismiss();
            deleteAllDialog.dismissAndUnbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a VIP level gained on another screen takes effect when the
        // user comes back here.
        isVip = hasVip(1) || hasVip(2);

        if (!isFirstResume) {
            refreshErrorCount();
        }
        isFirstResume = false;
    }

    /**
     * One handler serves all six bound clicks; bundle is filled only by the branches that open
     * SequentialExercisesActivity.
     */
    @OnClick({2131361993, 2131362172, 2131362903, 2131362896,2131362265,2131362418})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_clean_error:
                isOpenDeleteError=!isOpenDeleteError;

                // SpUtils.putBoolean takes the value first and the key second.
                SpUtils.putBoolean(isOpenDeleteError,"isOpenDeleteError");
                ivCleanError.setImageResource(isOpenDeleteError?2131689600:2131689599);

                break;
                // 删除全部错题按钮
            case R.id.ll_delete_error:

                // Asks for confirmation before removing every wrong-answer mark.
                deleteAllDialog = new CustomDialog(this, "确定要删除所有错题吗？一旦删除将无法恢复。", "取消", true, "确定",
                        new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        deleteAllDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Logged in: clearRemoteErrors does the local clearing after the server
                        // succeeds. Logged out: queued records are deleted, IsError and MyAnswer
                        // are reset on this province and level, then loadData only recounts.
                        if(isLogin()){
                            clearRemoteErrors();
                        }else {
                            errorRecordDao.deleteAll();

                            List<QuestionBean> errors = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                                    .where(QuestionBeanDao.Properties.Level.eq(level))
                                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                                    .build()
                                    .list();
                            if (errors != null && errors.size() != 0) {
                                for (QuestionBean bean : errors) {
                                    bean.setIsError(0);
                                    bean.setMyAnswer("");
                                }
                                questionDao.updateInTx(errors);
                            }

                            loadData();
                        }
                        deleteAllDialog.dismiss();
                    }
                });
                deleteAllDialog.show();
                break;
            // Needs isExamSet; a VIP opens practice with typeExam 12, others are sent to VIP
            // purchase or login, and an unset exam shows a toast.
            case R.id.ll_practice:
                if (isExamSet()) {
                    if (isVip) {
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
                    ToastUtils.show(ResUtils.getString(2131886646));
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.today_error:
                // Today's errors are those whose FinishTime lies between getTodayStart and
                // getTodayEnd, newest first.
                QueryBuilder<QuestionBean> qbToday = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1));
                List<QuestionBean> todayErrors = qbToday.where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd())).orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
                if (todayErrors == null || todayErrors.size() == 0) {
                    ToastUtils.show("暂无错题");
                } else {
                    //错题练习
                    bundle.putInt("typeExam", 7);
                    // Passes typeExam 7 with isToday so the practice screen can tell today's set
                    // apart from the full error set below.
                    bundle.putBoolean("isToday", true);
                    openActivity(SequentialExercisesActivity.class, bundle);
                }
                break;
            case R.id.error_exercise:
                // Only checks that at least one error exists; the practice screen receives just
                // typeExam 7.
                List<QuestionBean> mockErrors = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
                if (mockErrors == null || mockErrors.size() == 0) {
                    ToastUtils.show("暂无错题");
                } else {
                    //错题练习
                    bundle.putInt("typeExam", 7);
                    openActivity(SequentialExercisesActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onLoginStateChanged() {
        super.onLoginStateChanged();
        // Any change of login state closes this screen, because its counts depend on the user.
        finish();
    }

    /**
     * Sends only level to the server. On success it deletes every queued error record, resets
     * IsError and MyAnswer for this province and level, and recounts; on failure nothing local
     * changes.
     */
    public void clearRemoteErrors(){
        Map<String,Object> params=new HashMap();
        params.put("level",level);
        ApiClient.getInstance().getService().clearErrorRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);

                        hideLoading();

                        // This call and the later resets run only after the server confirmed the
                        // clear.
                        errorRecordDao.deleteAll();

                        List<QuestionBean> errors = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .build()
                                .list();
                        if (errors != null && errors.size() != 0) {
                            for (QuestionBean bean : errors) {
                                bean.setIsError(0);
                                bean.setMyAnswer("");
                            }
                            questionDao.updateInTx(errors);
                        }

                        refreshErrorCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
