/*
 * Shows the tips screen before a mock exam starts. initData reads the selected subject from shared
 * preferences as JSON and reads the three question counts from the intent. It also builds a
 * description in which two characters are drawn as icons. The start button sends the counts, with
 * typeExam 3, to SequentialExercisesActivity, and the back button calls onBackPressed.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

public class MoniKaoshiInfoTipActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_monikaoshi_info_tip_subject)
    TextView tvMonikaoshiInfoTipSubject;
    @BindView(R.id.tv_monikaoshi_info_tip_top_desc_4)
    TextView tvMonikaoshiInfoTipTopDesc4;
    @BindView(R.id.tv_monikaoshi_info_tip_start)
    TextView tvMonikaoshiInfoTipStart;
    @BindView(R.id.tv_monikaoshi_info_tip_help)
    TextView tvMonikaoshiInfoTipHelp;

    /**
     * May be null, so it is checked before its course name is shown; when it is null the subject
     * text view keeps whatever the layout gives it.
     */
    private SelectSubjectBean subjectBean;
    private Integer singleNum;
    private Integer judgeNum;
    private Integer multipleNum;

    @Override
    protected int getLayoutId() {
        return 2131558453;
    }

    @Override
    protected void initData() {
        getIntent().getStringExtra("data");
        tvTitle.setText(ResUtils.getString(2131886458));
        subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        // Uses the same keys and -1 defaults as MoniKaoshiActivity, so a count missing there
        // arrives here as -1 and reaches the exercise screen as -1.
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        String stringd = getString(2131886475);

        // Two characters of the description are replaced by icons
        SpannableString spannableString = new SpannableString(stringd);

        ImageSpan imageSpanMongo = new ImageSpan(this, 2131689664, ImageSpan.ALIGN_CENTER);
        ImageSpan imageSpanWoman = new ImageSpan(this, 2131689663, ImageSpan.ALIGN_CENTER);
        // Span ranges are half-open: 2..3 covers the third character and 9..10 the tenth. The
        // string must therefore have at least 10 characters, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(imageSpanMongo, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpanWoman, 9, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonikaoshiInfoTipTopDesc4.setText(spannableString);
        if (subjectBean != null) {
            tvMonikaoshiInfoTipSubject.setText(subjectBean.getCourseName());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_monikaoshi_info_tip_start, R.id.tv_monikaoshi_info_tip_help})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_monikaoshi_info_tip_start:
                bundle.putInt("singleNum", singleNum);
                bundle.putInt("judgeNum", judgeNum);
                bundle.putInt("multipleNum", multipleNum);
                // The value 3 differs from the 13 that KaoqianMijuanActivity sends to the same
                // activity.
                bundle.putInt("typeExam", 3);
                openActivity(SequentialExercisesActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        release();
    }
}
