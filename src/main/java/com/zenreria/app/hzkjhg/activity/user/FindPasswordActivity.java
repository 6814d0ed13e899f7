/*
 * Runs a password-reset screen. On creation it reads an optional "type" extra and, when that is 1,
 * fills in and locks the phone field from SpUtils. It then asks the server for a verification
 * image; the reply sets uid and loads the picture into ivReg. Clicks go through onClick: the image
 * fetches a new one, the eye icon shows or hides the password, and confirm runs checkData and then
 * findUserPassword. checkData fills the phone, password, habit and code fields, and
 * findUserPassword sends them with uid. On status 1 it opens LoginActivity and finishes.
 */
package com.zenreria.app.hzkjhg.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExitEvent;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import com.zenreria.app.hzkjhg.utlis.GlideUtils;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.MD5Utils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.utlis.VerificationUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {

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
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;

    /**
     * Whether the password is currently shown; it is flipped before each toggle, so the first tap
     * reveals the password.
     */
    private boolean isShow = false;
    /**
     * Stays 0 unless the launching intent passes "type"; the value 1 locks the stored phone number
     * and also makes a successful reset post an ExitEvent.
     */
    private int type = 0;

    /**
     * phone, habit, password and code are written only by checkData; uid is written only by a
     * successful verification-image reply. findUserPassword reads all five, so it depends on both
     * having run.
     */
    private String phone;
    private String habit;
    private String password;
    private String code;
    private String uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initView();
        // The image is requested on every create, so uid is normally set before the user can press
        // confirm.
        getVerificationCode();
    }

    public void initView() {
        Bundle b=getIntent().getExtras();
        if(b!=null){
            type=b.getInt("type",0);
        }
        if(type==1){
            editTextRegTel.setText(SpUtils.getPhone(this));
            // Making the field unfocusable stops edits to the stored number, but checkData still
            // validates it as typed input.
            editTextRegTel.setFocusable(false);
        }
        titleText.setText(getString(R.string.find_password_title));

        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, which holds the same text during this callback.
                String password = editTextRegPassword.getText().toString();
                // The delete and show icons stay visible only while the field has text. Clearing
                // it through image_reg_pass_del also fires this watcher and hides both icons.
                if (TextUtils.isEmpty(password) || password.length() <= 0) {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                } else {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone present, phone
     * format, password present, password length, habit, code. Each value is stored in its field as
     * it is read.
     */
    public boolean checkData() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.login_input_phone));
            return false;
        }

        if (!VerificationUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showtoast(getString(R.string.login_phone_error));
            return false;
        }

        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.login_input_pwd));
            return false;
        }
        // The accepted length is 6 to 20 characters inclusive; for example, 5 characters are
        // rejected and 20 are accepted.
        if (password.length() < 6 || password.length() > 20) {
            showtoast(getString(R.string.reg_password_tips));
            return false;
        }

        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast(getString(R.string.reg_habit_error));
            return false;
        }

        code=etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showtoast(getString(R.string.reg_verification_error));
            return false;
        }
        return true;
    }

    /**
     * 找回密码
     */
    public void findUserPassword(){
        // Only the MD5 hash goes over the network; the entered password stays in the field for the
        // login bundle below.
        String password_md5 = MD5Utils.getMd5(password);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("uid",uid);
        params.put("habit",habit);
        params.put("password",password_md5);
        params.put("code",code);
        // The request type is always sent as "2", independent of the screen's own type field.
        params.put("type","2");
        PostUtil.post(this, URL.USER_FIND_PASSWORD_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // A non-empty info is shown whatever the status, so a success with type 1 can show
                // two toasts in a row.
                if (!TextUtils.isEmpty(info))
                    showtoast(info);

                // Any other status leaves the screen open for another try; network errors are only
                // printed in onError.
                if (status == 1) {
                    if(type==1){
                        showtoast(getString(R.string.findpsw));
                        ExitEvent event = new ExitEvent(true);
                        EventBus.getDefault().post(event);
                    }
                    Bundle b = new Bundle();
                    b.putString("phone", phone);
                    // LoginActivity receives the password as entered, not its hash.
                    b.putString("password", password);
                    openActivity(LoginActivity.class, b);
                    finish();
                }
            }
        }, this);
    }

    /**
     * Sends an empty parameter map. A status-1 reply carries a data object holding "uid" and an
     * image "path".
     */
    public void getVerificationCode(){
        showLoading(getString(R.string.reg_getValidate));
        HashMap<String, String> params = new HashMap<>();
        PostUtil.post(this, URL.GET_VALIDATE_CODE, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // hideLoading is called on both the error and the response path, so the loading
                // indicator is always dismissed.
                hideLoading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideLoading();
                if(status==1){
                    try {
                        String data=JsonUtils.getData(response);
                        JSONObject object=new JSONObject(data);
                        // uid is replaced on each refresh, so confirm sends the id that belongs to
                        // the latest image.
                        uid=object.getString("uid");
                        String width=object.getString("path");
                        // The path is turned into a full address by GlideUtils.getImageUrl before
                        // it is loaded into ivReg.
                        GlideUtils.myinto(FindPasswordActivity.this,GlideUtils.getImageUrl(width),ivReg);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    String info = JsonUtils.getInfo(response);
                    if (!TextUtils.isEmpty(info))
                        showtoast(info);
                }
            }
        }, this);
    }

    @OnClick({R.id.leftbtn, R.id.iv_reg, R.id.image_reg_pass_show, R.id.image_reg_pass_del, R.id.button_reg_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.iv_reg:
                getVerificationCode();
                break;
            case R.id.image_reg_pass_show:
                isShow = !isShow;
                if (isShow) {
                    // Changing the input type can move the cursor, which is why the selection is
                    // reset to the end below.
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //显示密码
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xsl);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //隐藏密码
                    imageRegPassShow.setImageResource(R.drawable.dl_icon_xs);
                }
                editTextRegPassword.postInvalidate();
                CharSequence charSequence = editTextRegPassword.getText();
                if (charSequence != null) {
                    Selection.setSelection((Spannable) charSequence, charSequence.length());//保持光标的位置在最后
                }
                break;
            case R.id.image_reg_pass_del:
                // Setting empty text also triggers the watcher, which hides both password icons.
                editTextRegPassword.setText("");
                break;
            case R.id.button_reg_confirm:
                // findUserPassword runs only after checkData passes, because it reads the fields
                // that checkData assigns.
                if(checkData()){
                    findUserPassword();
                }
                break;
            default:
                break;
        }
    }
}
