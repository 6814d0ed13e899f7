/*
 * Carries the question counts for a mock exam to the next screen. initData reads judgeNum,
 * singleNum and multipleNum from the launching intent, and the start button passes all three,
 * unchanged, to MoniKaoshiInfoTipActivity. The back button only calls onBackPressed.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import utils.ResUtils;

public class MoniKaoshiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_moni_kaoshi_agreen)
    ImageView ivMoniKaoshiAgreen;
    /**
     * A count is -1 when the launching intent had no such extra, and the -1 is passed on as it is.
     */
    private Integer judgeNum;
    private Integer multipleNum;
    private Integer singleNum;

    @Override
    protected int getLayoutId() {
        return 2131558452;
    }

    @Override
    protected void initData() {
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        getIntent().getStringExtra("data");
        tvTitle.setText(ResUtils.getString(2131886458));
    }

    @OnClick({R.id.iv_back, R.id.tv_moni_kaoshi_start})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_moni_kaoshi_start:
                // The image view is made visible just before the next screen opens; nothing here
                // hides it again, so it is still visible if the user comes back.
                ivMoniKaoshiAgreen.setVisibility(View.VISIBLE);
                bundle.putInt("singleNum", singleNum);
                bundle.putInt("judgeNum", judgeNum);
                bundle.putInt("multipleNum", multipleNum);
                openActivity(MoniKaoshiInfoTipActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        release();
    }
}
