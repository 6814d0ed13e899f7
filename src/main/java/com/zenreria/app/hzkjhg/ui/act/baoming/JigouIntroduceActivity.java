/*
 * Shows an introduction text that arrives in the "data" extra, under a fixed title, with a back
 * button that closes the screen.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import utils.ResUtils;

public class JigouIntroduceActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_jigou_introduce)
  TextView tvJigouIntroduce;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_jigou_introduce;
  }

  @Override
  protected void initData() {
    String introduce = getIntent().getStringExtra("data");
    tvTitle.setText(ResUtils.getString(R.string.shenqingjieshao));
    // Concatenating with an empty string turns a missing extra into the text "null" instead of
    // passing null to setText.
    tvJigouIntroduce.setText("" + introduce);
  }

  @OnClick(R.id.btn_back)
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    switch (view.getId()) {

      case R.id.btn_back:
        onBackPressed();
        break;
    }
  }

  @Override
  public void setupWindow() {
    super.setupWindow();
    applyWindowStyle();
  }
}
