/*
 * Registration screen: it checks the entered phone, password, habit and verification code, then
 * posts them to the server and moves to the login screen when the server accepts. On creation it
 * binds views and at once requests an image verification code; the server reply supplies a uid,
 * which is stored and sent back with the registration, and a picture path shown in ivReg. The
 * confirm click runs checkData, which copies the field texts into the phone, password, habit and
 * code members, so registerUser depends on checkData running first. Other clicks close the screen,
 * toggle password visibility, clear the password, refresh the code image or open a web page.
 */
package com.zenreria.app.hzkjhg.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import com.zenreria.app.hzkjhg.utlis.GlideUtils;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.MD5Utils;
import com.zenreria.app.hzkjhg.utlis.VerificationUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class RegActivity extends BaseActivity {
    /**
     * Set only from a successful verification-code response and sent as the "uid" parameter on
     * registration; each refresh of the code replaces it.
     */
    private String uid;
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.image_reg_tel_del)
    ImageView imageRegTelDel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.button_reg_confirm)
    Button buttonRegConfirm;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.tv_protocal)
    CheckBox chProtocal;
    /**
     * True while the password is shown as plain text; each tap on the show icon flips it.
     */
    private boolean isShow = false;

    /**
     * These four hold the values last accepted by checkData and are read by registerUser.
     */
    private String code;
    private String habit;
    private String password;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initView();
        // Fetching the code at startup means the picture and uid are ready before the user can
        // submit.
        getVerificationCode();
    }

    public void initView() {
        // Prefills the phone from the "tel" extra; a missing or empty extra leaves the field as
        // the layout defines it.
        phone = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(phone)){
            editTextRegTel.setText(phone);
        }
        titleText.setText(getString(R.string.login_title));
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; both icons appear once there is at least
                // one character and hide again when the field is emptied, e.g. deleting the last
                // character hides them.
                String pass = editTextRegPassword.getText().toString();
                if(!TextUtils.isEmpty(pass) && pass.length()>0){
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }else{
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.leftbtn, R.id.image_reg_pass_show, R.id.image_reg_pass_del,R.id.iv_reg,  R.id.button_reg_confirm,R.id.tv_protocal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.image_reg_pass_show:
                // Shown uses the visible-password variation; hidden uses the password variation
                // together with the text class.
                isShow = !isShow;
                if (isShow){
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xsl);
                }else{
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = editTextRegPassword.getText();
                // The guard skips the cursor move when the text is not Spannable, since Selection
                // only works on Spannable text.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.iv_reg:
                // Tapping the code picture requests a new code, replacing both the picture and the
                // stored uid.
                getVerificationCode();
                break;
            case R.id.button_reg_confirm:
                // Nothing is sent unless every check passes.
                if (checkData()){
                    registerUser();
                }
                break;
            case R.id.tv_protocal:
                // Opens the web screen with the "local1" url key and a fixed title.
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url","local1");
                intent.putExtra("title","隐私声明");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks phone, password, habit and code in that order and stops at the first failure with a
     * toast, so later fields are not read into their members. For example, a valid phone with a
     * 5-character password fails at the length check and leaves habit and code unchanged.
     */
    public boolean checkData() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.reg_phone_num_error));
            return false;
        } else if (!VerificationUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }

        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        } else if (password.length() < 6 || password.length() > 20) {
            showtoast(getString(R.string.reg_password_length_error));
            return false;
        }

        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast(getString(R.string.reg_password_sport_error));
            return false;
        }

        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showtoast(getString(R.string.reg_password_verification_error));
            return false;
        }
        return true;
    }

    /**
     * Sends the password as an MD5 hash from MD5Utils, alongside the uid from the last code
     * request and a fixed "type" of "2".
     */
    public void registerUser() {
        String md5Pass = MD5Utils.getMd5(password);
        showLoading(getString(R.string.reg_ing));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("uid", uid);
        params.put("habit", habit);
        params.put("password", md5Pass);
        params.put("code",code);
        params.put("type","2");
        PostUtil.post(this, URL.USER_REGISTER_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks hide the loading dialog, so it is dismissed whether the request
                // fails or returns.
                hideLoading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // The server's info text is shown for any status whenever it is non-empty.
                if (!TextUtils.isEmpty(info)) {
                    showtoast(info);
                }
                // On status 1 the phone and the password as typed are handed to LoginActivity, and
                // this screen is finished so Back does not return to it.
                if (status == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("password", password);
                    openActivity(LoginActivity.class, bundle);
                    finish();
                }
            }
        }, this);
    }

    //获取验证码
    public void getVerificationCode() {
        // Posts with no parameters.
        showLoading(getString(R.string.reg_getValidate));
        HashMap<String, String> params = new HashMap<String, String>();
        PostUtil.post(this, URL.GET_VALIDATE_CODE, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoading();
                e.printStackTrace();
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideLoading();
                if (status == 1) {
                    try {
                        // The data part must be a JSON object with "uid" and "path"; a missing key
                        // throws and is caught, leaving uid and the picture as they were.
                        String result = JsonUtils.getData(response);
                        JSONObject object = new JSONObject(result);
                        uid = object.getString("uid");
                        String pathUrl = object.getString("path");
                        // The path is resolved to a full URL by GlideUtils.getImageUrl before
                        // loading.
                        GlideUtils.myinto(RegActivity.this, GlideUtils.getImageUrl(pathUrl), ivReg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any status other than 1 shows the server's info text instead.
                    showtoast(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }
}
