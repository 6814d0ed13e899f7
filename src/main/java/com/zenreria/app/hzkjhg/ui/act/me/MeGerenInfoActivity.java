/*
 * Personal info screen. initView reads the JSON saved under the "user_info" key and parses it with
 * JsonUtils into a OneKeyLoginBean.UserBean. It then shows that user's avatar through ImageLoader
 * and the name and phone as plain text. The avatar string goes to the loader as stored. The back
 * button finishes the activity.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_geren_avatar)
    ImageView ivGerenAvatar;
    @BindView(R.id.tv_geren_name)
    TextView tvGerenName;
    @BindView(R.id.tv_geren_phone)
    TextView tvGerenPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_geren_info;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.geren_info);
        OneKeyLoginBean.UserBean user = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        // When no user could be parsed, the avatar, name and phone views are left as the layout
        // defines them rather than being filled.
        if (user != null) {
            ImageLoader.load(this, user.getUserImg(), ivGerenAvatar);
            tvGerenName.setText(user.getName());
            tvGerenPhone.setText(user.getPhone());
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
