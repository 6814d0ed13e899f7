/*
 * Shows a centered payment prompt for a VIP product that cannot be cancelled from outside; the
 * user picks one of two payment methods and then confirms or cancels. The layout is inflated and
 * its views are bound in onCreate, so the bound fields are null until the dialog is first shown,
 * and updateVipInfo checks for that before touching them. Tapping a method row swaps the two
 * selection icons and stores the choice in payType, which is passed to OnReturnPayListener on
 * confirm. Confirm and cancel only dismiss the dialog; dismissAndUnbind releases the bindings.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zenreria.app.hzkjhg.bean.vip.ProductVipBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import utils.DateUtils;
import utils.ResUtils;

import java.util.Objects;

public class VipReturnDialog extends Dialog {

    /**
     * Product whose money fills the confirm label; replaced on every updateVipInfo call made while
     * views are bound, even by null.
     */
    private ProductVipBean vipBean;
    /**
     * Used to inflate the layout, to start the agreement page and to resolve the link color.
     */
    private Context context;
    private OnReturnPayListener listener;
    // 1 = WeChat, 2 = Alipay
    private int payType = 1;

    @BindView(R.id.iv_vip_return_wechat_select)
    ImageView ivVipReturnWechatSelect;
    @BindView(R.id.iv_vip_return_zhifubao_select)
    ImageView ivVipReturnZhifubaoSelect;
    @BindView(R.id.tv_vip_return_confirm)
    TextView tvVipReturnConfirm;
    @BindView(R.id.tv_vip_return_title)
    TextView tvVipReturnTitle;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;

    /**
     * Set in setUpView, so it stays null if the dialog was never created; dismissAndUnbind allows
     * for that.
     */
    private Unbinder unbinder;

    public VipReturnDialog(@NonNull Context context, ProductVipBean vipBean,OnReturnPayListener listener) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.listener = listener;
        this.vipBean = vipBean;
    }

    @SuppressLint("SetTextI18n")
    private void setUpView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_return, null);
        setContentView(view);
        // With both flags off, back presses and outside touches do nothing, so the user can leave
        // only through confirm or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);
        // The clickable span covers characters 6 to 16 of this text, because the end index 17 is
        // exclusive; if the text changes, the indices below must change with it, or the span lands
        // on the wrong characters or setSpan throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\u5f00\u901a\u524d\u8bf7\u9605\u8bfb\u300a\u710a\u5de5\u8bc1\u5b9d\u5178\u4f1a\u5458\u534f\u8bae\u300b");
        // the agreement title in brackets opens the agreement page
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The page address and heading reach BaseWebViewActivity as the url and title
                // extras.
                bundle.putString("url", "https://agreement.example/hgzbd_hyxy.html");
                bundle.putString("title", "\u710a\u5de5\u8bc1\u5b9d\u5178\u4f1a\u5458\u534f\u8bae");
                Intent intent = new Intent();
                intent.setClass(context, BaseWebViewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set and super is not called, so the link loses ClickableSpan's
                // default underline.
                ds.setColor(context.getResources().getColor(R.color.sfcsty_arr_2));
            }
        }, 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(ssb);
        // Without LinkMovementMethod the TextView never passes taps on to the ClickableSpan.
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());

        Window dialogWindow = this.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // Passes 0 for isVip, so the first display always uses the sfcsty_text_6 title.
        updateVipInfo(vipBean, 0);
    }

    /**
     * After this the bound fields are null, so updateVipInfo does nothing; a second call throws
     * IllegalStateException because the binding is already cleared.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Puts the money, formatted by DateUtils.formatMoney, in place of the ## marker of
     * sfcsty_text_4, and picks the title sfcsty_text_5 for isVip 1 and sfcsty_text_6 for 0 or a
     * negative value. Before onCreate or after unbinding the whole call is skipped and vipBean is
     * not stored; a null bean is stored but leaves the old label text.
     */
    public void updateVipInfo(ProductVipBean vipBean,int isVip) {
        if (tvVipReturnConfirm != null) {
            this.vipBean = vipBean;
            if (vipBean != null) {
                String tip = ResUtils.getString(R.string.sfcsty_text_4).replace("##", DateUtils.formatMoney(vipBean.getMoney()));
                tvVipReturnConfirm.setText(tip);
            }
            if (isVip > 0) {
                tvVipReturnTitle.setText(ResUtils.getString(R.string.sfcsty_text_5));
            } else {
                tvVipReturnTitle.setText(ResUtils.getString(R.string.sfcsty_text_6));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @OnClick({R.id.ll_vip_return_wechat, R.id.ll_vip_return_zhifubao, R.id.tv_vip_return_confirm, R.id.tv_vip_return_cancel})
    public void onViewClicked(View view) {
        // Any id other than the four bound ones falls through with no effect.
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
                    // The listener is called before the dialog is dismissed.
                    listener.onConfirm(payType);
                }
                dismiss();
                break;
            case R.id.tv_vip_return_cancel:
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
    public interface OnReturnPayListener {
        void onConfirm(int payType);
        void onCancel();
    }
}
