/*
 * Hosts the exam screen and keeps a local question bank in step with the server for the province
 * and level saved in preferences. On first load, and on the next resume after the fragment is
 * shown again, fetchTikuInfo asks the server for the current bank. If there is no local
 * ExamConfigBean for that province and level, or the server version is higher, it shows the
 * download prompt. Confirming downloads a database file to a temporary path. importQuestionsToDb
 * then copies its rows into the main database, records the version, reloads ExamFragment and
 * deletes the file. Every failure deletes the file and shows the prompt again. downloadTiku, set
 * by fetchTikuInfo, must be non-null before the prompt, download or import run.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.MyFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.CheackUpdateBean;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.download.DownloadTikuBean;
import com.zenreria.app.hzkjhg.bean.greendao.BaseQuestionBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.greendao.GreenDaoManager;
import com.zenreria.app.hzkjhg.ui.act.FirstSelectSubjectActivity;
import com.zenreria.app.hzkjhg.ui.act.SelectCourseActivity;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.ExamFragment;
import com.zenreria.app.hzkjhg.view.dialog.DownTikuDialog;
import com.zenreria.app.hzkjhg.view.dialog.DownloadingTikuDialog;
import com.zenreria.app.hzkjhg.view.dialog.UpdateAPPDialog;
import com.zenreria.app.hzkjhg.view.tablayout.SlidingTabLayout;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;

import utils.AppUtils;
import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import org.greenrobot.greendao.AbstractDao;

import download.DownloadCallback;
import download.DownloadRequest;

import io.reactivex.schedulers.Schedulers;

import observer.BaseObserver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainFragment2 extends BaseFragment {


    @BindView(R.id.tablayout_main_kaoshi)
    SlidingTabLayout tablayoutMainKaoshi;
    @BindView(R.id.viewpager_main_kaoshi)
    SlideViewPager viewpagerMainKaoshi;
    @BindView(R.id.tv_main_baoming_location)
    TextView tvMainBaomingLocation;
    @BindView(R.id.tv_main_kaoshi_switch)
    TextView tvMainKaoshiSwitch;


    /**
     * One title per page in fragments, and both hold one entry, so the pager and tab strip show a
     * single page.
     */
    private String[] titles = {ResUtils.getString(2131886456)};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    private MyFragmentPagerAdapter adapter;

    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;

    /**
     * Read from preferences with -1 when nothing is saved; fetchTikuInfo reads them again on every
     * call and sends them to the server.
     */
    private int proviceId;
    private int examLevel;


    /**
     * Created on first use and reused afterwards, so the size it shows is the one downloadTiku had
     * when the dialog was first built.
     */
    private DownTikuDialog downTikuDialog;
    private DownloadingTikuDialog downloadingDialog;
    /**
     * Holds the import subscription so onDestroyView can dispose it and stop the callback touching
     * dialogs after the view is gone.
     */
    private Disposable disposable;
    /**
     * Latest bank description from the server; it is null until the first successful fetch, and a
     * fetch with no data leaves the old value in place.
     */
    private DownloadTikuBean downloadTiku;


    private UpdateAPPDialog updateDialog;

    /**
     * 标记在 onResume 时重新获取题库信息
     */
    private boolean pendingRefresh;
   /**
     * 检查版本更新
     */
    private void checkAppUpdate() {
        // The installed versionCode is sent so the server can compare it with its latest release.
        Map<String,Object> params = new HashMap<>();
        params.put("appType",2);
        params.put("versionCode", AppUtils.getVersionCode(getActivity()));
        params.put("systemType",1);
        ApiClient.getInstance().getApi().checkAppUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CheackUpdateBean>>() {
                    @Override
                    public void onNext(BaseBean<CheackUpdateBean> bean) {
                        super.onNext(bean);
                        if(bean.getStatus() == 1){
                            //发现更新
                            CheackUpdateBean updateBean = bean.getData();
                            // Any other status or a null payload shows nothing; errors go only to
                            // BaseObserver's default handling.
                            if (updateBean != null){
                                updateDialog = new UpdateAPPDialog(getActivity(),updateBean.getVersionName(),updateBean.getVersionDescription(),updateBean.getUpdateType());
                                updateDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
    /**
     * Copies every question from the downloaded temporary database into the main database, then
     * records the bank version for this province and level. Runs on a background scheduler; the
     * result is delivered on the main thread.
     */
    private void importQuestionsToDb() {
        // Emits a single true once both the question copy and the config write finish; an
        // exception thrown by either DAO call reaches the error handler instead.
        disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        //读取临时数据库
                        List<BaseQuestionBean> baseQuestionBeanList = GreenDaoManager.getInstance().getSession().getBaseQuestionBeanDao().queryBuilder().list();

                        //插入至主数据库
                        AbstractDao questionBeanStringAbstractDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
                        List<QuestionBean> questionBeanList = new ArrayList<>();
                        // Each cached row gets its own QuestionBean, produced by clone() on this
                        // one empty template and then filled from the row.
                        QuestionBean temp = new QuestionBean();
                        for (BaseQuestionBean baseQuestionBean : baseQuestionBeanList) {
                            QuestionBean questionBean = temp.clone();
                            questionBean.setBaseQuestionBean(baseQuestionBean);
                            questionBeanList.add(questionBean);
                        }
                        // insertOrReplaceInTx writes the whole list in one greenDAO transaction,
                        // so rows with an existing key are replaced, not duplicated.
                        questionBeanStringAbstractDao.insertOrReplaceInTx(questionBeanList);

                        //保存考试配置
                        AbstractDao examConfigBeanDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
                        // unique() yields null when no row matches this province and level, and
                        // greenDAO throws if more than one matches.
                        ExamConfigBean examConfigBean = (ExamConfigBean) examConfigBeanDao.queryBuilder()
                                .where(ExamConfigBeanDao.Properties.ProviceId.eq(downloadTiku.getProviceId()))
                                .where(ExamConfigBeanDao.Properties.Level.eq(downloadTiku.getLevel()))
                                .build().unique();
                        // A new config starts at sequence 0, while an existing one keeps its
                        // sequence and only its version changes; e.g. local version 3 with server
                        // version 5 ends as version 5 with the old sequence.
                        if (examConfigBean == null) {
                            examConfigBean = new ExamConfigBean();
                            examConfigBean.setProviceId(downloadTiku.getProviceId());
                            examConfigBean.setLevel(downloadTiku.getLevel());
                            examConfigBean.setVersion(downloadTiku.getVersion());
                            examConfigBean.setSequence(0);
                            examConfigBeanDao.insertOrReplace(examConfigBean);
                        } else {
                            examConfigBean.setProviceId(downloadTiku.getProviceId());
                            examConfigBean.setLevel(downloadTiku.getLevel());
                            examConfigBean.setVersion(downloadTiku.getVersion());
                            examConfigBeanDao.update(examConfigBean);
                        }

                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        //刷新考试页面
                        if (examFragment != null){
                            // Reloads the exam page so it shows the newly imported questions.
                            examFragment.loadQuestions(true);
                        }
                        // The cached session is cleared before its file is deleted; the error path
                        // does the same, so the next download starts from an absent file.
                        GreenDaoManager.getInstance().clear();
                        DateUtils.deleteFile(ResUtils.getContext().getDatabasePath("cachekwmeledb"));

                        // Forces the bar to 100 here, because onProgress caps it at 99 until the
                        // import has finished.
                        downloadingDialog.updateProgress(100, downloadTiku.getSize(), "100%");
                        downloadingDialog.dismiss();

                        ToastUtils.show(ResUtils.getString(2131886238));
                        refreshExamConfig(null);
                    }
                }, error -> {
                    GreenDaoManager.getInstance().clear();
                    DateUtils.deleteFile(ResUtils.getContext().getDatabasePath("cachekwmeledb"));

                    downloadingDialog.dismiss();
                    ToastUtils.show(ResUtils.getString(2131886237));
                    showDownloadTikuDialog();
                });
    }

    /**
     * Reads province and level fresh from preferences, so a choice saved elsewhere is used. The
     * loading indicator is shown and hidden only when isShowLoading is true, and it is hidden on
     * both success and error.
     */
    private void fetchTikuInfo(boolean isShowLoading) {
        proviceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        if (isShowLoading){
            showLoading(ResUtils.getString(2131886495));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("level", examLevel);
        map.put("proviceId", proviceId);
        map.put("version", 308);
        ApiClient.getInstance().getApi().getTikuInfo(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DownloadTikuBean>>() {
                    @Override
                    public void onNext(BaseBean<DownloadTikuBean> baseBean) {
                        super.onNext(baseBean);
                        if (isShowLoading){
                            hideLoading();
                        }
                        // A null body or payload shows nothing and leaves downloadTiku unchanged.
                        if (baseBean != null && baseBean.getData() != null) {
                            downloadTiku = baseBean.getData();

                            AbstractDao examConfigBeanDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
                            ExamConfigBean examConfigBean = (ExamConfigBean) examConfigBeanDao.queryBuilder()
                                    .where(ExamConfigBeanDao.Properties.ProviceId.eq(downloadTiku.getProviceId()))
                                    .where(ExamConfigBeanDao.Properties.Level.eq(downloadTiku.getLevel()))
                                    .build().unique();
                            // A missing local config prompts at once. Otherwise the prompt appears
                            // only for a strictly newer server version: local 4 with server 4
                            // shows nothing, and server 5 goes through refreshExamConfig with a
                            // non-null bean and prompts.
                            if (examConfigBean == null) {
                                showDownloadTikuDialog();
                            } else {
                                if (downloadTiku.getVersion() > examConfigBean.getVersion()) {
                                    refreshExamConfig(examConfigBean);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isShowLoading){
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * Needs downloadTiku to be set, since its URL is read below. The progress dialog is created
     * once and reset to 0 on each attempt.
     */
    private void downloadTikuDatabase() {
        if (downloadingDialog == null) {
            downloadingDialog = new DownloadingTikuDialog(getActivity(), new DownloadingTikuDialog.DownloadingTikuListener() {});
        }
        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
        downloadingDialog.updateProgress(0, "0.00M/0.00M", "0%");

        // The session on the temporary database is cleared before the file is deleted. After the
        // delete the file is absent, so the parent directories are created for the download to
        // write into.
        GreenDaoManager.getInstance().clear();
        File databaseFile = ResUtils.getContext().getDatabasePath("cachekwmeledb");
        DateUtils.deleteFile(databaseFile);
        if (!databaseFile.exists()) {
            databaseFile.getParentFile().mkdirs();
        }

        // The callbacks drive the progress dialog; a completed download goes on to
        // importQuestionsToDb, and a failed one goes back to the prompt.
        new DownloadRequest.Builder().setPath(databaseFile.getAbsolutePath()).setName("1")
                .setUrl(downloadTiku.getUrl()).setListener(new DownloadCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean isChunked) {
                        // Percent of bytes received, e.g. 512 of 1024 gives 50. With a total of 0
                        // the float division is NaN (cast to 0) when progress is 0, and Infinity
                        // (cast to Integer.MAX_VALUE, shown as 99) when progress is above 0.
                        int p = (int) (progress * 100.0f / total);

                        // Values of 100 and above are shown as 99, so 100% appears only after the
                        // import succeeds.
                        downloadingDialog.updateProgress(p >= 100 ? 99 : p, DateUtils.formatSize(progress) + "/" + DateUtils.formatSize(total), (p >= 100 ? 99 : p) + "%");
                    }

                    @Override
                    public void onComplete() {
                        importQuestionsToDb();
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        downloadingDialog.dismiss();
                        ToastUtils.show(ResUtils.getString(2131886237));
                        showDownloadTikuDialog();
                    }

                    @Override
                    public void onStart() {
                        downloadingDialog.updateProgress(0, "0.00M/0.00M", "0%");
                    }
                }).build().start();
    }

    /**
     * Cancel leaves for FirstSelectSubjectActivity, and confirm starts downloadTikuDatabase; the
     * isShowing check stops a second show() when the dialog is already open.
     */
    private void showDownloadTikuDialog() {
        if (downTikuDialog == null) {
            downTikuDialog = new DownTikuDialog(getActivity(), downloadTiku.getSize(), new DownTikuDialog.DownTikuListener() {
                @Override
                public void onCancel() {
                    openActivity(FirstSelectSubjectActivity.class);
                }

                @Override
                public void onConfirm() {
                    downloadTikuDatabase();
                }
            });
        }
        if (!downTikuDialog.isShowing()) {
            downTikuDialog.show();
        }
    }

    /**
     * When the fragment becomes visible, it closes any open prompt, reloads the saved subject into
     * the switch label, disables paging and returns to the first tab. The server check is deferred
     * to onResume.
     */
    @Override
    public void onVisibleChanged() {
        super.onVisibleChanged();
        if (!isFragmentHidden) {
            if (downTikuDialog!=null){
                downTikuDialog.dismiss();
            }
            // Consumed by onResume, which fetches once and then clears the flag.
            pendingRefresh = true;
            selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
            selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            if (selectedSubject != null) {
                tvMainKaoshiSwitch.setText(selectedSubject.getCourseName());
            }
            viewpagerMainKaoshi.setPagingEnabled(false);
            if (tablayoutMainKaoshi.getCurrentTab() == 1) {
                tablayoutMainKaoshi.setCurrentTab(0,false);
            }
        }
    }

    /**
     * Disposing stops a pending import from reaching the dialogs, and both dialogs are dismissed
     * and unbound with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        if (downTikuDialog != null) {
            downTikuDialog.dismissAndUnbind();
        }
        if (downloadingDialog != null){
            downloadingDialog.dismissAndUnbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before fetching, so each visibility change leads to at most one
        // silent fetch, and only while the fragment is not hidden.
        if (pendingRefresh && !isFragmentHidden) {
            pendingRefresh = false;
            fetchTikuInfo(false);
        }
    }

    /**
     * Both labels open the same course selection screen.
     */
    @OnClick({R.id.tv_main_baoming_location, R.id.tv_main_kaoshi_switch})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_main_baoming_location:
                openActivity(SelectCourseActivity.class);
                break;
            case R.id.tv_main_kaoshi_switch:
                openActivity(SelectCourseActivity.class);
                break;
        }
    }

    /**
     * The only pager page; importQuestionsToDb calls loadQuestions(true) on it after a successful
     * import.
     */
    private ExamFragment examFragment;
    
    @Override
    protected void initView() {
        examFragment = new ExamFragment();
        fragments.add(examFragment);
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),getActivity(), titles, fragments);
        viewpagerMainKaoshi.setPagingEnabled(false);
        // With one page this passes 0, and ViewPager treats any limit below 1 as 1.
        viewpagerMainKaoshi.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerMainKaoshi.setAdapter(adapter);
        tablayoutMainKaoshi.setViewPager(viewpagerMainKaoshi);
        viewpagerMainKaoshi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    protected void initData() {
        // Loads the saved subject for the label, then runs the first bank check without a loading
        // indicator, and checks for an app update once per view creation.
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (selectedSubject != null) {
            tvMainKaoshiSwitch.setText(selectedSubject.getCourseName());
        }
        proviceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        fetchTikuInfo(false);

        checkAppUpdate();
    }

    @Override
    protected int getLayoutId() {
        return 2131558638;
    }

    /**
     * 后台有更新的题库时再次提示下载；导入完成后传入 null，不再提示
     */
    private void refreshExamConfig(ExamConfigBean examConfigBean) {
        if (examConfigBean != null) {
            showDownloadTikuDialog();
        }
    }
}
