/*
 * Shows a full-width payment prompt for a fixed amount that cannot be cancelled from outside. It
 * offers the same two-method choice and the same confirm or cancel flow, reported through
 * OnShicaoPayListener. onCreate inflates and binds the layout and writes the amount, so the bound
 * fields are null before the dialog is first shown. Confirm and cancel call the listener and then
 * dismiss.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import java.util.Objects;

public class VipShicaoDialog extends Dialog {

    private Context context;
    private OnShicaoPayListener listener;
    // 1 = WeChat, 2 = Alipay
    private int payType = 1;
    /**
     * Read only in setUpView, so later changes never reach the screen.
     */
    private String money;

    @BindView(R.id.iv_vip_return_wechat_select)
    ImageView ivVipReturnWechatSelect;
    @BindView(R.id.iv_vip_return_zhifubao_select)
    ImageView ivVipReturnZhifubaoSelect;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private Unbinder unbinder;

    public VipShicaoDialog(@NonNull Context context, String money,OnShicaoPayListener listener) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.listener = listener;
        this.money = money;
    }

    @SuppressLint("SetTextI18n")
    private void setUpView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_shicao, null);
        setContentView(view);
        // The dialog closes only through confirm or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog fills the window width.
        lp.width = -1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // This is string concatenation, so a null money shows the prefix followed by null.
        tvMoney.setText("\uffe5" + money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    /**
     * A tap on either row only records payType and swaps the icons; the listener hears nothing
     * until confirm or cancel.
     */
    @OnClick({R.id.ll_vip_return_wechat, R.id.ll_vip_return_zhifubao, R.id.tv_vip_return_confirm, R.id.tv_select_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_return_wechat:
                // 1 is also the default, so confirming without tapping a row reports 1.
                payType = 1;
                ivVipReturnWechatSelect.setImageResource(R.mipmap.tczfstyxzb);
                ivVipReturnZhifubaoSelect.setImageResource(R.mipmap.tczfstywxz);
                break;
            case R.id.ll_vip_return_zhifubao:
                payType = 2;
                ivVipReturnZhifubaoSelect.setImageResource(R.mipmap.tczfstyxzb);
                ivVipReturnWechatSelect.setImageResource(R.mipmap.tczfstywxz);
                break;
            case R.id.tv_vip_return_confirm:
                if (listener != null) {
                    listener.onConfirm(payType);
                }
                dismiss();
                break;
            case R.id.tv_select_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * onConfirm receives payType, which is always 1 or 2.
     */
    public interface OnShicaoPayListener {
        void onConfirm(int payType);
        void onCancel();
    }
}
