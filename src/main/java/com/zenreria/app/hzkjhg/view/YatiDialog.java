/*
 * Dialog with a VIP button and a close icon. A VIP click dismisses the dialog and then calls the
 * listener given to the constructor, while the close icon only dismisses. release dismisses the
 * dialog and drops the listener.
 */
package com.zenreria.app.hzkjhg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zenreria.app.hzkjhg.R;

/**
 * 押题课程的会员提示：开通会员按钮交给 OnVipClickListener，关闭按钮关掉
 */
public class YatiDialog extends Dialog {
    private OnVipClickListener listener;

    public YatiDialog(Context context, OnVipClickListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yati);
        findViewById(R.id.tv_yati_vip).setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed; after
            // release, the listener is null and the call is skipped.
            dismiss();
            if (listener != null) {
                listener.onVipClick();
            }
        });
        findViewById(R.id.iv_yati_close).setOnClickListener(v -> dismiss());
    }

    /** 页面销毁时关掉并放开监听 */
    public void release() {
        dismiss();
        listener = null;
    }

    public interface OnVipClickListener {
        void onVipClick();
    }
}
