/*
 * Fills the about screen: the title is set from a string resource, and a version line joins the
 * app name and the package's versionName with one space, so a versionName of 2.1 shows as the app
 * name followed by " 2.1". The back button finishes the activity.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import utils.AppUtils;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.about_us);
        tvAboutVersion.setText(getString(R.string.app_name) + " " + AppUtils.getPackageInfo(this).versionName);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
