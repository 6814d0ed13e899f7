/*
 * Drives a profile-style tab. It shows the user's avatar, name and signature from cached
 * preferences, and three counts for the selected province and subject level: unfinished local
 * questions, wrong answers and collected questions. Taps on many rows are routed to other screens,
 * share actions or server-provided links. On each onResume the selected city and subject are read
 * from preference JSON and drive the local database query; when logged in they also drive the
 * count request and the area upload. fetchUserInfo writes the returned user back to preferences
 * before refreshUserInfo reads them. Network calls run on the io scheduler and deliver results on
 * the main thread, so their view updates run on the UI thread.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.CustomLinkBean;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.CollectAndErrorNum;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.ui.act.FirstSelectSubjectActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.OnlineConsultActivity;
import com.zenreria.app.hzkjhg.ui.act.SelectCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouInfoJiucuoActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.CuotikuActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.ShoucangjiaActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeGerenInfoActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeMyOrderActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeSettingActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.R;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ShareUtils;
import utils.ResUtils;

import dialog.ConfirmDialog;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import api.ApiConfig;

import pub.devrel.easypermissions.EasyPermissions;

import observer.BaseObserver;

/**
 * The header and count views are bound by MainFragment3_ViewBinding; the rest of the state is
 * filled in onResume or by network callbacks.
 */
public class MainFragment3 extends BaseFragment {

    /**
     * The avatar, name and label are also click targets, and all three lead to the same
     * profile-or-login branch in onViewClicked.
     */
    @BindView(R.id.iv_main_me_header)
    CircleImageView ivMainMeHeader;
    @BindView(R.id.tv_main_me_name)
    TextView tvMainMeName;
    @BindView(R.id.tv_main_me_label)
    TextView tvMainMeLabel;
    /**
     * Shows how many local questions are unfinished for the selected province and level,
     * recomputed on every onResume.
     */
    @BindView(R.id.tv_main_me_header_note)
    TextView tvMainMeHeaderNote;
    /**
     * This label and the collect label change only when the count request returns status 1.
     */
    @BindView(R.id.tv_main_me_header_error)
    TextView tvMainMeHeaderError;
    @BindView(R.id.tv_main_me_header_collect)
    TextView tvMainMeHeaderCollect;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Holds the user from the latest successful fetchUserInfo; the header itself is drawn from the
     * cached preference copy.
     */
    private OneKeyLoginBean.UserBean currentUser;
    /**
     * Fetched again from DaoManager on every onResume.
     */
    private QuestionBeanDao questionDao;
    /**
     * This field and selectedSubject are parsed again from preferences on every onResume.
     * loadCollectAndErrorCount and uploadSelectedArea read both fields, so both rely on onResume
     * having run first.
     */
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;

    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private ConfirmDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_3;
    }

    @Override
    protected void initView() {
    }

    /**
     * Draws the header once from the cache; later redraws come from fetchUserInfo after a
     * successful response.
     */
    @Override
    protected void initData() {
        refreshUserInfo();
    }

    /**
     * The selection must be parsed before the query and the network calls below, because each of
     * them reads selectedCity and selectedSubject.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The keys are used exactly as written; when nothing is stored, the empty string is passed
        // to JsonUtils.
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        tvCity.setText(selectedCity.getCityName());
        tvSubject.setText(selectedSubject.getCourseName());

        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        // The chained where clauses are ANDed. Only rows matching the province id and the level,
        // with IsFinish equal to 0, are counted.
        List questionBeans = questionDao
                .queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(selectedCity.getProvinceId()))
                .where(QuestionBeanDao.Properties.Level.eq(selectedSubject.getLevel()))
                .where(QuestionBeanDao.Properties.IsFinish.eq(0))
                .build()
                .list();

        if (questionBeans != null) {
            // Concatenating with "" turns the int into text. TextView.setText(int) would treat the
            // number as a string resource id instead.
            tvMainMeHeaderNote.setText("" + questionBeans.size());
        }

        // 刷新收藏和错题数量
        if (isLogin()) {
            // Runs only for logged-in users; for guests the error and collect labels keep whatever
            // text they already have.
            loadCollectAndErrorCount();
            fetchUserInfo();
        }
    }

    // 获取错题、收藏数量
    private void loadCollectAndErrorCount() {
        // The server keys are level and proviceId, spelled as shown, taken from the selection
        // parsed in onResume.
        Map<String, Object> params = new HashMap<>();
        params.put("level", selectedSubject.getLevel());
        params.put("proviceId", selectedCity.getProvinceId());
        ApiClient.getInstance().getApiService()
                .getCollectAndErrorNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CollectAndErrorNum>>() {
                    // Empty and does not call super, so a failed request leaves both labels
                    // unchanged with no other handling here.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean<CollectAndErrorNum> collectAndErrorNumBaseBean) {
                        super.onNext(collectAndErrorNumBaseBean);

                        // Only status 1 updates the labels. For example, wrongNum 7 and collectNum
                        // 3 show as "7" and "3", converted to text for the same reason as the note
                        // count.
                        if (collectAndErrorNumBaseBean.getStatus() == 1) {
                            CollectAndErrorNum data = collectAndErrorNumBaseBean.getData();
                            tvMainMeHeaderError.setText("" + data.getWrongNum());
                            tvMainMeHeaderCollect.setText("" + data.getCollectNum());
                        }
                    }
                });
    }

    /**
     * A single handler for 24 view ids; the binding class attaches it to each of them through a
     * debouncing listener.
     */
    @OnClick({R.id.iv_main_me_header, R.id.tv_main_me_name, R.id.tv_main_me_label, R.id.rl_main_order,
            R.id.tel_share, R.id.rl_main_shoucangjia, R.id.rl_main_custom_link_four, R.id.rl_main_select_subject,
            R.id.rl_main_select_course, R.id.rl_main_custom_link_one, R.id.rl_main_cuotiku, R.id.rl_main_feedback,
            R.id.rl_main_setting, R.id.rl_main_web_question, R.id.rl_main_custom_link_two,
            R.id.rl_main_online_consult, R.id.iv_main_ewm, R.id.ll_rising, R.id.ll_down, R.id.ll_main_ewm_1,
            R.id.ll_main_ewm_2, R.id.tel_error_book, R.id.tel_type_exam, R.id.tel_collect})
    public void onViewClicked(View view) {
        // A single Bundle is created per click, and only the branches that pass extras fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_main_cuotiku:
            case R.id.tel_error_book:
                // The error-book entries open a screen only when hasQuestionData is true, and
                // otherwise show a toast. The is_show_lilun_video flag picks the screen: a value
                // above 0 opens NewErrorAndCollectActivity with isError 1, while 0 or less opens
                // CuotikuActivity.
                if (hasQuestionData()) {
                    if (SpUtils.getInt("is_show_lilun_video", 0) > 0) {
                        bundle.putInt("isError", 1);
                        openActivity(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivity(CuotikuActivity.class);
                    }
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.tel_type_exam:
                // Passes the fixed extras typeExam and isFinish to the sequential exercise screen
                // with no login or data check.
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.iv_main_me_header:
            case R.id.tv_main_me_name:
            case R.id.tv_main_me_label:
                // Logged-in users go to their profile screen; everyone else goes to the login
                // screen.
                if (isLogin()) {
                    openActivity(MeGerenInfoActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.tel_collect:
                // Same check as the error book, but with isError 2 and ShoucangjiaActivity as the
                // fallback. rl_main_shoucangjia below repeats this branch exactly.
                if (hasQuestionData()) {
                    if (SpUtils.getInt("is_show_lilun_video", 0) > 0) {
                        bundle.putInt("isError", 2);
                        openActivity(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivity(ShoucangjiaActivity.class);
                    }
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.rl_main_order:
                if (isLogin()) {
                    openActivity(MeMyOrderActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            // iv_main_ewm, tel_share and ll_rising all share the same link to the session target;
            // only ll_down sends the link to the timeline.
            case R.id.iv_main_ewm:
                ShareUtils.shareLinkToSession(getActivity(), getString(R.string.app_name), getString(R.string.share_content),
                        "https://app.example/hg_share.html");
                break;
            case R.id.tel_share:
                ShareUtils.shareLinkToSession(getActivity(), getString(R.string.app_name),
                        getString(R.string.share_content), "https://app.example/hg_share.html");
                break;
            case R.id.ll_rising:
                ShareUtils.shareLinkToSession(getActivity(), getString(R.string.app_name),
                        getString(R.string.share_content), "https://app.example/hg_share.html");
                break;
            case R.id.ll_main_ewm_1:
                // Image sharing goes through shareApp, which first needs storage permission: 1
                // means session and 2 means timeline.
                shareApp(1);
                break;
            case R.id.ll_main_ewm_2:
                shareApp(2);
                break;
            case R.id.ll_down:
                ShareUtils.shareLinkToTimeline(getActivity(), getString(R.string.app_name), getString(R.string.share_content),
                        "https://app.example/hg_share.html");
                break;
            case R.id.rl_main_online_consult:
                bundle.putInt("typeGerenTuantiBaoming", 1);
                openActivity(OnlineConsultActivity.class, bundle);
                break;
            case R.id.rl_main_setting:
                openActivity(MeSettingActivity.class);
                break;
            case R.id.rl_main_shoucangjia:
                if (hasQuestionData()) {
                    if (SpUtils.getInt("is_show_lilun_video", 0) > 0) {
                        bundle.putInt("isError", 2);
                        openActivity(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivity(ShoucangjiaActivity.class);
                    }
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.rl_main_custom_link_four:
                // Nothing opens yet. openCustomLink asks the server for the link of type 4 (or 2
                // below) and opens it only when the response arrives.
                openCustomLink(4);
                break;
            case R.id.rl_main_custom_link_two:
                openCustomLink(2);
                break;
            case R.id.rl_main_web_question:
                // The question page URL is ApiConfig.BASE_URL followed by a fixed path.
                bundle.putString("url", ApiConfig.BASE_URL + "kwm-hgquestion.html#/");
                openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.rl_main_feedback:
                if (isLogin()) {
                    bundle.putInt("typeFeedback", 0);
                    openActivity(JigouInfoJiucuoActivity.class, bundle);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_custom_link_one:
                // Opens a fixed video with a fixed title and isAsc 1 in PlayVideoActivity.
                bundle.putString("url", "https://app.example/jigou_check.mp4");
                bundle.putString("title", "全国培训机构查询");
                bundle.putInt("isAsc", 1);
                openActivity(PlayVideoActivity.class, bundle);
                break;
            case R.id.rl_main_select_subject:
                openActivity(FirstSelectSubjectActivity.class);
                break;
            case R.id.rl_main_select_course:

                // This is the last case, so it needs no break; ids not listed in the switch do
                // nothing.
                openActivity(SelectCourseActivity.class);
        }
    }

    // 开启站外连接
    private void openCustomLink(Integer type) {
        // applyType is always 2 and only type varies. A web view opens only when the status is 1
        // and data is non-null; any other reply does nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("type", type);

        ApiClient.getInstance().getApiService()
                .getCustomLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CustomLinkBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<CustomLinkBean> customLinkBeanBaseBean) {
                        super.onNext(customLinkBeanBaseBean);

                        if (customLinkBeanBaseBean.getStatus() == 1) {
                            CustomLinkBean data = customLinkBeanBaseBean.getData();
                            if (data != null) {
                                // A new Bundle is built inside the callback, since onViewClicked's
                                // bundle is not in scope here.
                                Bundle bundle = new Bundle();
                                bundle.putString("url", data.getUrl());
                                bundle.putString("title", data.getTitle());
                                openActivity(BaseWebViewActivity.class, bundle);
                            }
                        }
                    }
                });
    }


    // 获取用户信息
    private void fetchUserInfo() {
        // Sends an empty parameter map. onError is empty, so a failure changes neither the cache
        // nor the header.
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().getApiService()
                .getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<OneKeyLoginBean.UserBean>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean.UserBean> userBeanBaseBean) {
                        super.onNext(userBeanBaseBean);

                        // hideLoading is reached only on this success path.
                        hideLoading();

                        if (userBeanBaseBean.getData() != null) {
                            currentUser = userBeanBaseBean.getData();
                            // The value comes first and the key second: "user_info" is the key
                            // refreshUserInfo reads. Storing before refreshUserInfo runs means the
                            // header shows the new data.
                            SpUtils.putString(JsonUtils.toJson(userBeanBaseBean.getData()), "user_info");
                            SpUtils.putBoolean(true, "is_login");
                            refreshUserInfo();

                            // 获取用户信息后上传用户选择考区
                            uploadSelectedArea();
                        }
                    }
                });
    }

    // 上传用户选择考区
    private void uploadSelectedArea() {
        // Sends the province, city and zone names and ids plus the subject level and course name.
        // The reply is not used, and errors are ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("provice", selectedCity.getProvinceName());
        params.put("proviceId", selectedCity.getProvinceId());
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());

        params.put("level", selectedSubject.getLevel());
        params.put("subjectName", selectedSubject.getCourseName());
        ApiClient.getInstance().getApiService()
                .uploadSelectCity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    // 分享app
    private void shareApp(int shareType) {
        // With storage permission granted, type 1 shares an image to the session target and any
        // other value shares to the timeline.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(requireActivity(), permission)) {
            if (shareType == 1) {
                ShareUtils.shareImageToSession(requireActivity(), getString(R.string.app_name),
                        getString(R.string.share_content), "https://app.example/hg_share.html");
            } else {
                ShareUtils.shareImageToTimeline(requireActivity(), getString(R.string.app_name),
                        getString(R.string.share_content), "https://app.example/hg_share.html");
            }
        } else {
            // Without permission, a new confirm dialog replaces any earlier one in shareDialog.
            // Confirming requests the permission with request code 0x01; cancelling does nothing.
            shareDialog = new ConfirmDialog(requireActivity(),
                    getString(R.string.write_storage_permission_hint),
                    getString(R.string.confirm),
                    true, true,
                    getString(R.string.cancel));
            shareDialog.show();
            shareDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(requireActivity(),
                            getResources().getString(R.string.rationale_storage), 0x01, permission);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Public so other code can redraw the header. The user's details are shown only when isLogin()
     * is true and the cached JSON parses to a non-null bean; otherwise the default avatar and the
     * default prompt strings are shown. The same default image is both the placeholder and the
     * error image, so a failed load still shows the default avatar.
     */
    public void refreshUserInfo() {
        OneKeyLoginBean.UserBean bean = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);

        if (isLogin() && bean != null) {
            Glide.with(this).load(bean.getUserImg()).centerCrop().placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).into(ivMainMeHeader);
            tvMainMeName.setText(bean.getName());
            tvMainMeLabel.setText(bean.getSignature());
        } else {
            Glide.with(this).load(R.mipmap.morentouxiang).centerCrop().placeholder(R.mipmap.morentouxiang).error(R.mipmap.morentouxiang).into(ivMainMeHeader);
            tvMainMeName.setText(ResUtils.getString(R.string.please_login));
            tvMainMeLabel.setText(ResUtils.getString(R.string.header_label_default));
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing stops it from outliving the fragment's host
        // window.
        super.onDestroy();

        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
