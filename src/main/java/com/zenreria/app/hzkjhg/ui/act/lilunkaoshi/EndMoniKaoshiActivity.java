/*
 * Shows the result of a mock exam. initData takes the score and exam type from the intent and
 * prints the score. It chooses a pass or fail message from a threshold that depends on the level
 * in the saved subject data, then calls loadUserInfo to show the stored avatar and name;
 * refreshUserInfo reloads that block. Taps route to membership, login or practice screens, and the
 * repeat button reuses the incoming exam type.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

public class EndMoniKaoshiActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_end_monikaoshi_header)
    CircleImageView ivEndMonikaoshiHeader;
    @BindView(R.id.tv_end_monikaoshi_name)
    TextView tvEndMonikaoshiName;
    @BindView(R.id.tv_end_monikaoshi_label)
    TextView tvEndMonikaoshiLabel;

    @BindView(R.id.tv_end_monikaoshi_grades)
    TextView tvEndMonikaoshiGrades;
    @BindView(R.id.tv_end_monikaoshi_pass)
    TextView tvEndMonikaoshiPass;
    /**
     * Exam type from the intent, default 2; passed on unchanged when the exam is repeated.
     */
    private int examType;

    @Override
    public void refreshUserInfo() {
        loadUserInfo();
    }

    @Override
    public void loadUserInfo() {
        // User info is a JSON string saved through SpUtils; the logged-in branch needs both
        // isLogin() and a parsed bean, otherwise the default avatar and a login prompt are shown.
        String userStr = SpUtils.getString("user_info", "");
        OneKeyLoginBean.UserBean userBean = JsonUtils.fromJson(userStr, OneKeyLoginBean.UserBean.class);
        if (isLogin() && (userBean != null)) {
            // The same default drawable serves as placeholder and error image, so a missing or
            // failing avatar URL still shows it.
            Glide.with(this)
                    .load(userBean.getUserImg())
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .into(ivEndMonikaoshiHeader);
            tvEndMonikaoshiName.setText(userBean.getName());
        } else {
            Glide.with(this)
                    .load(R.mipmap.touxiang)
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .into(ivEndMonikaoshiHeader);
            tvEndMonikaoshiName.setText(ResUtils.getString(R.string.yn_denglu));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_moni_kaoshi;
    }

    @Override
    protected void initData() {
        examType = getIntent().getIntExtra("typeExam", 2);
        // score defaults to 0.0 and is printed with String.valueOf, so 85 shows as 85.0.
        double score = getIntent().getDoubleExtra("score", 0.0);
        tvTitle.setText(ResUtils.getString(R.string.start_moni_ment));
        tvEndMonikaoshiGrades.setText(String.valueOf(score));
        String selectSubjcetData = SpUtils.getString("select_subjcet_data", "");
        // getLevel is called without a null check, so a stored subject entry that parses to a bean
        // is a precondition here.
        SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(selectSubjcetData, SelectSubjectBean.class);
        String level = selectSubjectBean.getLevel();
        // Levels 888 and 889 pass at 60, all others at 80. Both bounds are inclusive, so 72.5
        // passes at level 888 and fails at any other level.
        if ("888".equals(level) || "889".equals(level)) {
            if (score >= 60) {
                tvEndMonikaoshiPass.setText(ResUtils.getString(R.string.examination_pass));
            } else {
                tvEndMonikaoshiPass.setText(ResUtils.getString(R.string.examination_not_pass));
            }
        } else {
            if (score >= 80) {
                tvEndMonikaoshiPass.setText(ResUtils.getString(R.string.examination_pass));
            } else {
                tvEndMonikaoshiPass.setText(ResUtils.getString(R.string.examination_not_pass));
            }
        }

        loadUserInfo();
    }

    @OnClick({R.id.btn_view_pass_rate, R.id.btn_sequique_practice, R.id.btn_repeat_practice, R.id.btn_za_practice, R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_view_pass_rate:
                if (isLogin()) {
                    // Membership is checked at tap time here rather than cached.
                    if (hasVip(1) || hasVip(2)) {
                        openActivity(MyVipMemberActivity.class);
                    } else {
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.btn_sequique_practice:
                bundle.putInt("typeExam", 44);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_repeat_practice:
                // Repeat sends the incoming exam type with isRepeat true; the other two practice
                // buttons send the fixed types 44 and 55.
                bundle.putInt("typeExam", examType);
                bundle.putBoolean("isRepeat", true);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_za_practice:
                bundle.putInt("typeExam", 55);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;

        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }
}
