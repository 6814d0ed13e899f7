/*
 * Shows the teacher sign-up screen: initData sets its title, and the back button closes it.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

/**
 * 老师入驻
 */
public class TeacherSignUpActivity extends BaseActivity {


    /**
     * This layout must contain tv_title and iv_back, which the binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_teacher_sign_up;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initData() {
        tvTitle.setText("老师入驻");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        int viewId = view.getId();
        // iv_back is the only view bound to this method, so every call finishes the screen.
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }
}
