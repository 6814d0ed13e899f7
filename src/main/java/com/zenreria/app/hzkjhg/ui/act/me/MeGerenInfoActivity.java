package com.zenreria.app.hzkjhg.ui.act.me;

import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import utils.ImageLoader;
import utils.JsonUtils;

/**
 * 个人信息：显示保存的用户头像、昵称和手机号。
 */
public class MeGerenInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_geren_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.geren_info);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        OneKeyLoginBean.UserBean user = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        if (user != null) {
            ImageLoader.load(this, user.getUserImg(), findViewById(R.id.iv_geren_avatar));
            ((TextView) findViewById(R.id.tv_geren_name)).setText(user.getName());
            ((TextView) findViewById(R.id.tv_geren_phone)).setText(user.getPhone());
        }
    }
}
