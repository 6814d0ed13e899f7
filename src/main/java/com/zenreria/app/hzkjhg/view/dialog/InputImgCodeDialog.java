/*
 * Shows a centered, non-cancelable dialog that loads a captcha image from the server and collects
 * the typed code. initView runs from onCreate, binds the views, sizes the window and loads the
 * first image. The image and refresh buttons request a new image; confirm and cancel notify
 * ImgCodeListener and then close the dialog. captchaTimestamp links each image request to the code
 * passed to onConfirm.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.MyApp;

import api.ApiConfig;

import java.util.Objects;

public class InputImgCodeDialog extends Dialog {
    private Unbinder unbinder;
    private Context context;

    @BindView(R.id.et_input_img_code)
    EditText etInputImgCode;
    @BindView(R.id.iv_input_img_code)
    ImageView ivInputImgCode;//验证码图片
    /**
     * Time value sent with the latest image request and returned with the typed code, so the
     * caller can send both together.
     */
    private long captchaTimestamp;
    private ImgCodeListener listener;

    public InputImgCodeDialog(@NonNull Context context, ImgCodeListener listener) {
        super(context, R.style.loginPopupAuthDialog);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.input_img_code_dialog_layout, null);
        setContentView(contentView);
        // The dialog cannot be dismissed by back or an outside touch; only the cancel and confirm
        // buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, contentView);

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 90% of the display width; on a 1080 px wide screen that is 972 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        getWindow().setAttributes(layoutParams);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // Loaded only after binding, because loadCaptcha does nothing while the image view is
        // still null.
        loadCaptcha();
    }


    /**
     * After unbind the views are null; clearInput and loadCaptcha check for that and then do
     * nothing.
     */
    public void dismissDialog() {
        dismiss();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 清除输入框
     */
    public void clearInput() {
        if(etInputImgCode != null) {
            etInputImgCode.setText("");
        }
    }

    /**
     * 加载验证码
     */
    public void loadCaptcha() {
        if(ivInputImgCode != null) {
            // Each call builds a new URL, for example time=1700000000001 when the clock reads
            // 1700000000000, so Glide loads a new image instead of reusing the previous one.
            captchaTimestamp = System.currentTimeMillis() + 1;
            String url = ApiConfig.BASE_URL + "login/imgs?time=" + captchaTimestamp;
            // Loads through the application context, not the dialog's, and shows
            // ic_default_imgcode if the request fails.
            Glide.with(MyApp.getInstance())
                    .load(url)
                    .error(R.mipmap.ic_default_imgcode)
                    .into(ivInputImgCode);
        }
    }


    @OnClick({R.id.iv_input_img_code, R.id.tv_input_img_code_cancel, R.id.tv_input_img_code_confirm, R.id.tv_refresh_input_img_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the image and tapping the refresh text both load a new captcha.
            case R.id.iv_input_img_code:
            case R.id.tv_refresh_input_img_code:
                loadCaptcha();
                break;
            case R.id.tv_input_img_code_cancel:
                // The listener is called without a null check, so these two buttons need a
                // non-null listener; plain dismiss leaves the bindings in place.
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_input_img_code_confirm:
                // Sends the text as typed, which may be empty, together with the timestamp of the
                // image currently shown.
                listener.onConfirm(etInputImgCode.getText().toString(), captchaTimestamp);
                dismiss();
                break;
        }
    }


    public interface ImgCodeListener {
        void onCancel();
        void onConfirm(String content, long captchaTimestamp);
    }
}
