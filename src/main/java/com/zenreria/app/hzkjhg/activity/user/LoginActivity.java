/*
 * Lets a user sign in with a phone number and password, or start a WeChat authorization, but only
 * after ticking the agreement checkbox. initPageView wires the click, text and focus listeners.
 * The text watchers keep isTelTrue and isPassTrue up to date and call setButton. A tap on the
 * login button runs checkForm, then login posts the hashed password and the phone and branches on
 * the returned status. On success it stores the user in preferences and in the application, posts
 * a LoginSuccessInfo event and finishes; for an unregistered account it offers a dialog that leads
 * to registration.
 */
package com.zenreria.app.hzkjhg.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;
import com.zenreria.app.hzkjhg.bean.LoginSuccessInfo;
import com.zenreria.app.hzkjhg.bean.User;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.MD5Utils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.utlis.VerificationUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate through
     * LoginActivity_ViewBinding, and each id must exist in activity_login or binding fails.
     */
    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;
    @BindView(R.id.textView_reg_now)
    TextView textViewRegNow;
    @BindView(R.id.image_password_del)
    ImageView imagePasswordDel;
    @BindView(R.id.image_tel_del)
    ImageView imageTelDel;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixing;
    @BindView(R.id.btn_tip)
    TextView btnTip;
    @BindView(R.id.btn_uesr)
    TextView btnUesr;
    @BindView(R.id.ch_protocal)
    CheckedTextView mChProtocal;

    /**
     * Both flags are read only by setButton; they record whether each field is non-empty, not
     * whether its content is valid.
     */
    private boolean isTelTrue = false;//判断手机号是否可用
    private boolean isPassTrue = false;//判断密码是否可用
    /**
     * Kept so onDestroy can dismiss the last dialog opened by showRegisterDialoge; each call to
     * that method replaces it.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initPageView, which dereferences the bound views.
        ButterKnife.bind(this);
        initPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the foreground, so the phone and
        // password extras from the launching intent are written back over whatever the user typed;
        // these setText calls also fire the text watchers added in initPageView.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            editTextTel.setText(extras.getString("phone"));
            editTextPassword.setText(extras.getString("password"));
        }
    }

    private void initPageView() {
        //是否由于异地登录而跳转过来的
        if (SpUtils.getOtherLogin(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, getString(R.string.login_token_error), Toast.LENGTH_LONG).show();
        }
        btnLogin.setOnClickListener(this);
        // The button starts dimmed yet clickable; setButton later changes both, and checkForm
        // still guards an early tap.
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);
        textViewForgetPassword.setOnClickListener(this);
        textViewRegNow.setOnClickListener(this);
        mChProtocal.setOnClickListener(this);
        imageTelDel.setOnClickListener(this);
        imagePasswordDel.setOnClickListener(this);
        btnWeixing.setOnClickListener(this);
        btnTip.setOnClickListener(this);
        btnUesr.setOnClickListener(this);

        // The phone is prefilled before the text watcher is attached, so the watcher does not fire
        // for it and isTelTrue is set here by hand.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                editTextTel.setText(phone);
                isTelTrue = true;
            }
        }
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Showing the phone clear icon hides the password one; the password watcher does
                // the reverse.
                String currentTop = editTextTel.getText().toString();
                if (!TextUtils.isEmpty(currentTop) && currentTop.length() > 0) {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.VISIBLE);
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.GONE);
                } else {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setButton runs only when the field has text; emptying the field resets the flag
                // without calling setButton.
                if (editTextTel.getText().length() > 0) {
                    isTelTrue = true;
                    setButton();
                } else {
                    isTelTrue = false;
                }
            }
        });
        editTextTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the icon is hidden; on gaining focus it reappears only if the
                // field already holds text.
                if (!hasFocus) {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.GONE);
                } else {
                    String phone = editTextTel.getText().toString();
                    if (!TextUtils.isEmpty(phone) && imageTelDel != null)
                        imageTelDel.setVisibility(View.VISIBLE);
                }
            }
        });
        editTextPassword.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Mirrors the phone watcher: the password clear icon appears while there
                        // is text and the phone icon is hidden.
                        String currentTop = editTextPassword.getText().toString();
                        if (!TextUtils.isEmpty(currentTop) && currentTop.length() > 0) {
                            if (imagePasswordDel != null)
                                imagePasswordDel.setVisibility(View.VISIBLE);
                            if (imageTelDel != null)
                                imageTelDel.setVisibility(View.GONE);
                        } else {
                            if (imagePasswordDel != null)
                                imagePasswordDel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (editTextPassword.getText().length() > 0) {
                            isPassTrue = true;
                            setButton();
                        } else {
                            isPassTrue = false;
                        }
                    }
                }
        );
        editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int lenTwo = editTextPassword.length();
                    if (lenTwo > 0) {
                        if (imagePasswordDel != null)
                            imagePasswordDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each id maps to one action; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_tip:
                intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "local4");//跳转隐私条款
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.btn_uesr:
                intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "local1");//跳转用户协议
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.btn_weixin:
                // WeChat and password login are both blocked until the agreement is ticked; the
                // early return skips the request.
                if (!mChProtocal.isChecked()) {
                    showtoast("请详细阅读并同意用户协议");
                    return;
                }
                // send oauth request
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // sendReq hands the SendAuth request to the SDK through the shared API object held
                // by AppApplication.
                AppApplication.getInstance().getWxApi().sendReq(req);
                break;

            case R.id.btn_login:
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请详细阅读并同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                login();
                break;
            case R.id.textView_forget_password:
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                LoginActivity.this.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                break;
            case R.id.textView_reg_now:
                startActivity(new Intent(LoginActivity.this, RegActivity.class));
                LoginActivity.this.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                break;
            case R.id.ch_protocal:
                // CheckedTextView does not toggle itself on click, so the state is flipped here.
                mChProtocal.setChecked(!mChProtocal.isChecked());
                break;
            case R.id.image_tel_del://删除手机号
                editTextTel.setText("");
                imageTelDel.setVisibility(View.GONE);
                break;
            case R.id.image_password_del://删除密码
                editTextPassword.setText("");
                imagePasswordDel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread; it opens MainActivity only for a LoginSuccessInfo
     * that reports success, such as the one login posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            openActivity(MainActivity.class);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // checkForm shows its own toast when it fails, so nothing else happens in that case.
        if (checkForm()) {
            showLoading(getString(R.string.login_ing));
            HashMap<String, String> params = new HashMap<>();
            // The MD5 digest of the untrimmed password is sent while the phone is trimmed,
            // matching how checkForm reads the two fields.
            params.put("password", MD5Utils.getMd5(editTextPassword.getText().toString()));
            params.put("phone", editTextTel.getText().toString().trim());
            params.put("type", "2");
            // Both onError and onResponse hide the loading indicator shown above, so it never
            // stays on after a request completes.
            PostUtil.post(this, URL.USER_LOGIN_URL, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    showtoast(getString(R.string.network_error_msg));
                    hideLoading();
                }

                @Override
                public void onResponse(String response) {
                    // Loading is hidden before branching so every status ends it; statuses other
                    // than 1, 2 and 3 do nothing further.
                    hideLoading();
                    int status = JsonUtils.getStatus(response);
                    if (status == 1) {//登录成功
                        showtoast(JsonUtils.getInfo(response));
                        // Preferences and the application's user data are written before the event
                        // is posted and the screen finishes, so LoginSuccessInfo subscribers
                        // already find the saved token, phone and user data.
                        SpUtils.saveLoginState(true, LoginActivity.this);
                        String data = JsonUtils.getData(response);
                        User user = JsonUtils.fromJson(data, User.class);
                        String token = user.getToken();
                        String phone = user.getPhone();
                        // An isPay of 1 is stored as VIP; any other value stores false.
                        SpUtils.saveIsVip(user.getIsPay() == 1, LoginActivity.this);
                        SpUtils.saveOutOfDate(user.getOutOfDate(), LoginActivity.this);
                        SpUtils.savePhone(phone, LoginActivity.this);
                        SpUtils.saveToken(token, LoginActivity.this);
                        SpUtils.saveUserInfo(data, LoginActivity.this);
                        SpUtils.saveOtherLogin(false, LoginActivity.this);//设置登录状态为没有异地登录
                        AppApplication.getInstance().setUserdata(user);
                        AppApplication.getInstance().saveDataChange(data);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));//登录成功发送消息
                        LoginActivity.this.finish();//关闭登录界面
                    } else if (status == 2) {//账号未注册
                        showRegisterDialoge();
                    } else if (status == 3) {
                        showtoast(JsonUtils.getInfo(response));
                    }
                }
            }, LoginActivity.this);
        }
    }

    /**
     * 显示账号未注册的dialog
     */
    public void showRegisterDialoge() {
        // The left button is No and the right is Yes; Yes passes the trimmed phone to RegActivity
        // as the tel extra.
        customDialog = new CustomDialog(this, getString(R.string.login_phone_no_reg), "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {//监听dialog
            @Override
            public void onLeftButton() {//点击否
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {//点击是
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                intent.putExtra("tel", editTextTel.getText().toString().trim());
                startActivity(intent);
                LoginActivity.this.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window; the null check covers the case where none was ever shown.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * 验证表单合法性
     */
    private boolean checkForm() {
        // Checks run in order: empty phone, length, account pattern, then empty password. "
        // 13800138000 " trims to 11 characters and goes on to matcherAccount, while "1380013800"
        // (10 characters) stops at the length check. The password is not trimmed, so a password of
        // spaces passes, because only zero length fails.
        String phone = editTextTel.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.reg_phone_num_error));
            return false;
        } else if (phone.length() != 11) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        } else if (!VerificationUtils.matcherAccount(phone)) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        }
        return true;
    }

    /**
     * 改变登录按钮状态
     */
    private void setButton() {
        // The button is enabled only when both flags hold; for example, a typed phone with an
        // empty password keeps it not clickable at 0.5 alpha.
        if (isTelTrue && isPassTrue) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1f);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }
}
