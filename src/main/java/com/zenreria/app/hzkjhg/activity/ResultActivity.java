/*
 * Computes the exam grade from the counts passed in the extras, shows a pass or fail icon, and
 * saves the grade with the time taken. Its buttons lead to the stored wrong answers for the
 * current level, a new exam, or the transcript.
 */
package com.zenreria.app.hzkjhg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ErrorListMode;
import com.zenreria.app.hzkjhg.greendao.ErrorExamDao;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

/**
 * 考试成绩页：ShowTitleAtc 交卷后打开（totalNum、errorNum、errorNum2、用时 second 秒）。
 * 每题 1 分，80 分合格；成绩存入成绩单（CjdActivity）。
 */
public class ResultActivity extends BaseActivity {
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_desc1)
    RelativeLayout rlDesc1;
    @BindView(R.id.view1)
    View view1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Two separate error counts are added before scoring.
        int errorNum = bundle.getInt("errorNum") + bundle.getInt("errorNum2");
        // One point per correct answer, e.g. totalNum 100 with errorNum 15 and errorNum2 3 gives
        // 100 − 18 = 82. The 80 cutoff below is an absolute score, not a percentage of totalNum.
        int grade = bundle.getInt("totalNum") - errorNum;
        titleText.setText("考试成绩");
        tvNum.setText(grade + "分");
        ivType.setImageResource(grade >= 80 ? R.drawable.zhengque : R.drawable.cuowu);
        // 全部答对时没有错题可看
        if (errorNum == 0) {
            rlDesc1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        // Saved under the current level with the elapsed seconds, and on every onCreate, so
        // recreating the activity saves the grade again.
        SpUtils.saveGrade(SpUtils.getLevel(this), this, grade, bundle.getInt("second"));
    }

    @OnClick({R.id.leftbtn, R.id.rl_desc1, R.id.tv_error, R.id.rl_desc2, R.id.tv_again, R.id.rl_desc3, R.id.tv_transcript})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            //查看错题
            case R.id.rl_desc1:
            case R.id.tv_error:
                // Reads the wrong answers from the local greenDAO table, filtered by the current
                // level, and passes them in a serializable ErrorListMode.
                bundle.putSerializable("mode", new ErrorListMode("错题", AppApplication.getDaoSession().getErrorExamDao()
                        .queryBuilder().where(ErrorExamDao.Properties.Level.eq(SpUtils.getLevel(this))).list()));
                openActivity(ErrorActivity.class, bundle);
                break;
            //再考一次
            case R.id.rl_desc2:
            case R.id.tv_again:
                // Type 2 tells ShowTitleAtc to start a new exam; this page finishes so Back does
                // not return to the old score.
                bundle.putInt("type", 2);
                openActivity(ShowTitleAtc.class, bundle);
                finish();
                break;
            //成绩单
            case R.id.rl_desc3:
            case R.id.tv_transcript:
                // Also finishes, leaving the transcript on top of the previous screen.
                openActivity(CjdActivity.class);
                finish();
                break;
        }
    }
}
