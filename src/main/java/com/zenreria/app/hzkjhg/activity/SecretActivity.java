/*
 * Shows a screen of up to five paper rows; how many stay visible, and the value handed on when a
 * row is tapped, both come from a count derived from the saved level. A tap on a row passes
 * through a gate. A logged-out user gets a login dialog, a logged-in user without VIP is sent to
 * PayActivity, and only a VIP opens ShowTitleAtc. getNum reads the level again on each call, so a
 * tap uses the level saved at tap time. The login dialog held in loginDialog is dismissed in
 * onDestroy.
 */
package com.zenreria.app.hzkjhg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.activity.user.LoginActivity;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class SecretActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.rl_secret3)
    RelativeLayout rlSecret3;
    @BindView(R.id.rl_secret4)
    RelativeLayout rlSecret4;
    @BindView(R.id.rl_secret5)
    RelativeLayout rlSecret5;
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        ButterKnife.bind(this);
        initPageView();
    }

    private void initPageView() {
        titletext.setText("通关密卷");
        showDense();

    }

    /**
     * 根据密卷数量显示密卷标题
     */
    private void showDense() {
        // For example, level 24 gives num 3, so rows 4 and 5 are hidden; num 2 would also hide row
        // 3, and num 4 only row 5. Any other num, such as 10, 9, 5 or 0, leaves all five rows
        // visible.
        int num = getNum();
        if (num == 2) {
            rlSecret3.setVisibility(View.GONE);
            rlSecret4.setVisibility(View.GONE);
            rlSecret5.setVisibility(View.GONE);
        } else if (num == 3) {
            rlSecret4.setVisibility(View.GONE);
            rlSecret5.setVisibility(View.GONE);
        } else if (num == 4) {
            rlSecret5.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.leftbtn,R.id.rl_secret1, R.id.rl_secret2, R.id.rl_secret3, R.id.rl_secret4, R.id.rl_secret5})
    public void onViewClicked(View view) {
        // The row ids map to positions 1 to 5 for goToShowTitleAtc; leftbtn just closes the
        // screen.
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.rl_secret1:
                goToShowTitleAtc(1);
                break;
            case R.id.rl_secret2:
                goToShowTitleAtc(2);
                break;
            case R.id.rl_secret3:
                goToShowTitleAtc(3);
                break;

            case R.id.rl_secret4:
                goToShowTitleAtc(4);
                break;
            case R.id.rl_secret5:
                goToShowTitleAtc(5);
                break;
        }
    }

    private void goToShowTitleAtc(int i) {
        int num = getNum();
        // Login is checked before VIP, so a logged-out user sees the login dialog whatever the VIP
        // flag holds.
        if (SpUtils.getLoginState(this)) {
            if (SpUtils.getVip(this)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                // For example, level 21 gives num 9, so tapping row 2 sends 7. For a level that
                // getNum does not list, num is 0 and the value sent is -i.
                bundle.putInt("num", num - i);
                openActivity(ShowTitleAtc.class, bundle);
            } else {
                openActivity(PayActivity.class);
            }
        } else {
            showDialog();
        }
    }

    /**
     * 登录提示
     */
    public void showDialog() {
        // Each call builds a new dialog and replaces the field, so onDestroy dismisses only the
        // most recent one.
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                //立即登录
                SendAuth.Req req = new SendAuth.Req();
                // Starts WeChat authorization with the user-info scope through the app-wide API
                // object; nothing in this class handles the reply.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }

        });
        loginDialog.show();
    }

    private int getNum() {
        // Maps the saved level to a count: 20 and 22 give 10, 21 gives 9, 23 gives 5, 24 to 26
        // give 3, and any other level leaves 0.
        int num = 0;
        int type = SpUtils.getLevel(this);
        switch (type) {
            case 20:
            case 22:
                num = 10;
                break;
            case 21:
                num = 9;
                break;
            case 23:
                num = 5;
                break;
            case 24:
            case 25:
            case 26:
                num = 3;
                break;
        }
        return num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so one still showing is not left attached to the window of
        // a destroyed activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
