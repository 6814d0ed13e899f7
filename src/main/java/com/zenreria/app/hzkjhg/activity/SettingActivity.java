/*
 * Runs the settings screen. Its rows depend on the login state and saved user name, and each tap
 * either closes the screen, asks for confirmation in a dialog, opens a web page, or shows a timed
 * loading indicator. Cancelling the account sends a request and, once a reply arrives, posts an
 * ExitEvent on EventBus. Logging out posts the same event without any request. In both cases the
 * screen then finishes. The two dialogs are kept in fields so onDestroy can dismiss whichever
 * exists.
 */
package com.zenreria.app.hzkjhg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.activity.user.FindPasswordActivity;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;
import com.zenreria.app.hzkjhg.bean.ExitEvent;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.rl_setzhuxiao)
    RelativeLayout rlSetZhuxiao;
    @BindView(R.id.rl_setexit)
    RelativeLayout rlSetExit;
    @BindView(R.id.rl_setmodification)
    RelativeLayout rlSetModification;
    /**
     * customDialog1 is built by logoutDialog and customDialog2 by exitDialog; each is replaced on
     * every call to its method.
     */
    private CustomDialog customDialog1;
    private CustomDialog customDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_activity);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        titleText.setText("设置");
        // A logged-out user sees none of the three account rows. A logged-in user always sees the
        // first two, while rlSetModification is shown only when the saved user name is empty.
        if (SpUtils.getLoginState(this)) {
            rlSetZhuxiao.setVisibility(View.VISIBLE);
            rlSetExit.setVisibility(View.VISIBLE);
            rlSetModification.setVisibility(View.VISIBLE);
            if (!SpUtils.getUserName(this).isEmpty()) {
                rlSetModification.setVisibility(View.GONE);
            } else {
                rlSetModification.setVisibility(View.VISIBLE);
            }
        } else {
            rlSetZhuxiao.setVisibility(View.GONE);
            rlSetExit.setVisibility(View.GONE);
            rlSetModification.setVisibility(View.GONE);
        }

    }

    /**
     * 注销弹窗
     */
    private void logoutDialog() {
        customDialog1 = new CustomDialog(this, "是否确定注销账号？", "否", "是");
        customDialog1.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog1.dismiss();
            }

            @Override
            public void onRightButton() {
                // The request carries the saved phone and token plus a type of "2".
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", SpUtils.getPhone(SettingActivity.this));
                params.put("token", SpUtils.getToken(SettingActivity.this));
                params.put("type", "2");
                PostUtil.post(SettingActivity.this, URL.USER_LOGOUT_URL, params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // When the request fails, the toast reports a network error and only the
                        // dialog closes; the user stays logged in on this screen.
                        showtoast(getString(R.string.network_error_msg));
                        customDialog1.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response string is not read here, so any reply delivered to
                        // onResponse posts the ExitEvent, shows the toast and closes the screen.
                        ExitEvent event = new ExitEvent(true);
                        EventBus.getDefault().post(event);
                        showtoast(getString(R.string.logout_success));
                        customDialog1.dismiss();
                        finish();

                    }
                }, this);
            }
        });
        customDialog1.show();

    }

    /**
     * 退出弹窗
     */
    private void exitDialog() {
        customDialog2 = new CustomDialog(this, "是否确定退出登录？", "否", "是");
        customDialog2.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog2.dismiss();
            }

            @Override
            public void onRightButton() {
                // Unlike logoutDialog, no request is sent; posting the ExitEvent and closing the
                // screen are the whole action.
                ExitEvent event = new ExitEvent(true);
                EventBus.getDefault().post(event);
                customDialog2.dismiss();
                showtoast(getString(R.string.login_success));
                finish();
            }
        });
        customDialog2.show();

    }


    @OnClick({R.id.leftbtn, R.id.rl_setmodification, R.id.rl_setzhuxiao, R.id.rl_setexit, R.id.rl_setyszc, R.id.rl_setyhxy, R.id.rl_setmzsm, R.id.rl_setclean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;


            case R.id.rl_setmodification:
                // finish only marks the activity to close, so openActivity below still runs; back
                // from FindPasswordActivity does not return here.
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(FindPasswordActivity.class, bundle);
                break;

            case R.id.rl_setzhuxiao:
                logoutDialog();
                break;

            case R.id.rl_setexit:
                exitDialog();
                break;

            case R.id.rl_setyszc:
                // Each of the three text pages opens BaseWebActivity with a key in the "url" extra
                // and a title; BaseWebActivity resolves the key.
                Intent intent1 = new Intent(this, BaseWebActivity.class);
                intent1.putExtra("url", "local4");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;

            case R.id.rl_setyhxy:
                Intent intent2 = new Intent(this, BaseWebActivity.class);
                intent2.putExtra("url", "local1");
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;

            case R.id.rl_setmzsm:
                Intent intent3 = new Intent(this, BaseWebActivity.class);
                intent3.putExtra("url", "local3");
                intent3.putExtra("title", "免责声明");
                startActivity(intent3);
                break;

            case R.id.rl_setclean:
                // Nothing runs between showing and hiding the indicator; the 1250 ms delay alone
                // sets how long it shows before the success toast. The Handler posts to the looper
                // of the thread that created it.
                showLoading(getString(R.string.clean_ing));
                new Handler().postDelayed(() -> {
                    hideLoading();
                    showtoast(getString(R.string.clean_success));
                }, 1250);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are checked separately because either one, both, or neither may have been
        // built during this visit.
        if (customDialog1 != null) {
            customDialog1.dismiss();
            customDialog1 = null;
        }
        if (customDialog2 != null) {
            customDialog2.dismiss();
            customDialog2 = null;
        }
    }


}
