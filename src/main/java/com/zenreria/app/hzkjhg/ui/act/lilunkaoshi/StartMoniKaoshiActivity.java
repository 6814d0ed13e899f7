/*
 * Shows a mock-exam entry screen with the user's avatar and name, the user's exam statistics from
 * the server, and buttons that lead to an exam, login, VIP purchase or other screens. initData
 * reads the stored province and level and uses the level to choose the entry image, the
 * start-button text and whether the real-exam button shows. onResume then reloads the user info
 * and requests the statistics for that province and level. Clicks are routed by level, login and
 * VIP state. startExam fetches the exam rule from the server and opens an exam screen with the
 * question counts it returns.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.grades.MyGradesBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

public class StartMoniKaoshiActivity extends BaseActivity {


    /**
     * These view fields are filled by StartMoniKaoshiActivity_ViewBinding and set back to null by
     * its unbind, which is why several text views are null-checked before use in callbacks.
     */
    @BindView(R.id.iv_start_monikaoshi_header)
    CircleImageView ivStartMonikaoshiHeader;
    @BindView(R.id.tv_start_monikaoshi_name)
    TextView tvStartMonikaoshiName;
    @BindView(R.id.tv_start_monikaoshi_kaoshicishu)
    TextView tvStartMonikaoshiKaoshicishu;
    @BindView(R.id.tv_start_monikaoshi_hegecishu)
    TextView tvStartMonikaoshiHegecishu;
    @BindView(R.id.tv_start_monikaoshi_pinjunfen)
    TextView tvStartMonikaoshiPinjunfen;
    @BindView(R.id.iv_start_monikaoshi_go)
    ImageView ivStartMonikaoshiGo;
    @BindView(R.id.btn_start_monikaoshi_start)
    TextView btnStartMonikaoshiStart;
    @BindView(R.id.btn_start_monikaoshi_real)
    LinearLayout btnStartMonikaoshiReal;

    /**
     * Both fields are read from preferences in initData, with -1 when unset. They are sent
     * as-is to the grades request, so initData must run before onResume loads the statistics.
     */
    private int provinceId;
    private int level;

    @Override
    public void refreshData() {
        refreshUserInfo();
    }

    @Override
    public void refreshUserInfo() {
        // The user is parsed from the JSON stored under "user_info". When the user is logged out
        // or nothing parses, the default avatar and default name are shown instead.
        OneKeyLoginBean.UserBean user = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        if (!isLogin() || user == null) {
            Glide.with(this).load(R.mipmap.front_photo).centerCrop().placeholder(R.mipmap.front_photo).error(R.mipmap.front_photo).into(ivStartMonikaoshiHeader);
            if (tvStartMonikaoshiName != null) tvStartMonikaoshiName.setText(ResUtils.getString(R.string.default_name));
        } else {
            // front_photo is both placeholder and error image, so a missing or failing avatar URL
            // still shows the default picture.
            Glide.with(this).load(user.getUserImg()).centerCrop().placeholder(R.mipmap.front_photo).error(R.mipmap.front_photo).into(ivStartMonikaoshiHeader);
            if (tvStartMonikaoshiName != null) tvStartMonikaoshiName.setText(user.getName());
        }
    }

    @Override
    protected void initData() {
        // Each value falls back to -1 when the preference was never written.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        // Levels 888 and 889 hide the real-exam button, so for them startExam can only be reached
        // with TYPE_SINGLE.
        if (level == 888 || level == 889) {
            ivStartMonikaoshiGo.setImageResource(R.mipmap.exercise_card);
            btnStartMonikaoshiStart.setText("模拟考试");
            btnStartMonikaoshiReal.setVisibility(View.GONE);
        } else {
            btnStartMonikaoshiStart.setText("普通模拟考试(50题）");
            btnStartMonikaoshiReal.setVisibility(View.VISIBLE);
            // These four levels are the same ones that onViewClicked sends to YatiCourseActivity
            // from the go image.
            if (level == 231 || level == 232 || level == 252 || level == 241) {
                ivStartMonikaoshiGo.setImageResource(R.mipmap.btn_entrance_card);
            } else {
                ivStartMonikaoshiGo.setImageResource(R.mipmap.filling_card);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        loadExamStats();

    }

    /**
     * Posts level and provinceId under the key spelled "proviceId". The reply's exam count, pass
     * count and average score go into three text views, and the work runs on the io scheduler with
     * the reply handled on the main thread.
     */
    private void loadExamStats() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService().getMyGrades(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<MyGradesBean>>() {
            @Override
            public void onNext(BaseBean<MyGradesBean> myGradesBeanBaseBean) {
                super.onNext(myGradesBeanBaseBean);
                // hideLoading runs only on success. onError only delegates to the base
                // observer.
                hideLoading();
                // The null checks cover a reply that arrives after unbind has cleared the bound
                // views.
                if (tvStartMonikaoshiKaoshicishu != null)
                    tvStartMonikaoshiKaoshicishu.setText(String.valueOf(myGradesBeanBaseBean.getData().getExamCount()));
                if (tvStartMonikaoshiHegecishu != null)
                    tvStartMonikaoshiHegecishu.setText(String.valueOf(myGradesBeanBaseBean.getData().getGoodCount()));
                if (tvStartMonikaoshiPinjunfen != null)
                    tvStartMonikaoshiPinjunfen.setText(String.valueOf(myGradesBeanBaseBean.getData().getAvrageScore()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Passed to startExam to choose between a halved practice exam and the full real exam.
     */
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_REAL = 2;


    @OnClick({
            R.id.iv_start_monikaoshi_header,
            R.id.iv_start_monikaoshi_go,
            R.id.btn_start_monikaoshi_start,
            R.id.btn_start_monikaoshi_real,
            R.id.iv_back,
            R.id.iv_login,
            R.id.btn_kaoqianmijuan,
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Both views only act for a logged-out user; a logged-in user's tap does nothing.
            case R.id.iv_start_monikaoshi_header:
            case R.id.iv_login:
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.iv_start_monikaoshi_go:
                // isExamSet gates the whole branch; without it only a toast is shown. For
                // the four special levels, login is checked before VIP. For other levels, VIP is
                // checked first, so a VIP is let through whether or not isLogin is true.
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
            // The real exam needs login first and then either VIP type 1 or type 2; failing either
            // opens the matching login or VIP screen.
            case R.id.btn_start_monikaoshi_real:
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2)) {
                        startExam(TYPE_REAL);
                    } else {
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            // The plain start button applies no login or VIP check before requesting the exam
            // rule.
            case R.id.btn_start_monikaoshi_start:
                startExam(TYPE_SINGLE);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_kaoqianmijuan:
                openActivity(KaoqianMijuanActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_monikaoshi;
    }

    /**
     * Runs the base class's release handling and then finishes this activity.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        finish();
    }

    /**
     * The province id here is read from the JSON stored under "select_city_data", not from the
     * provinceId field, while the level comes from the field. The rule request runs on the io
     * scheduler and its reply is handled on the main thread.
     */
    public void startExam(int type) {
        HashMap<String, Object> param = new HashMap<>();
        SelectCityBean cityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        param.put("proviceId", cityBean.getProvinceId());
        param.put("level", level);
        ApiClient.getInstance().getApiService().getExamRule(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ExamRule>>() {
            @Override
            public void onNext(BaseBean<ExamRule> data) {
                super.onNext(data);
                ExamRule examRule = data.getData();
                // A reply without rule data opens nothing and shows no message.
                if (examRule != null) {
                    Bundle bundle;
                    // TYPE_SINGLE halves each count with integer division, so a rule of 45 single,
                    // 10 judge and 5 multiple questions becomes 22, 5 and 2, sent with typeExam 2.
                    // TYPE_REAL passes the full counts to MoniKaoshiActivity.
                    if (type == TYPE_SINGLE) {
                        bundle = new Bundle();
                        bundle.putInt("singleNum", examRule.getSingleNum() / 2);
                        bundle.putInt("judgeNum", examRule.getJudgeNum() / 2);
                        bundle.putInt("multipleNum", examRule.getMultipleNum() / 2);
                        bundle.putInt("typeExam", 2);
                        openActivity(SequentialExercisesActivity.class, bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("singleNum", examRule.getSingleNum());
                        bundle.putInt("judgeNum", examRule.getJudgeNum());
                        bundle.putInt("multipleNum", examRule.getMultipleNum());
                        openActivity(MoniKaoshiActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike loadExamStats, a failed rule request also shows a network-error toast
                // after the base observer's handling.
                super.onError(e);
                ToastUtils.show("网络开小差，请稍后重试");
            }
        });

    }
}
