/*
 * Shows a non-cancelable confirmation dialog whose prompt carries a size text, and reports the
 * user's choice to a DownTikuListener. The first show runs onCreate, which inflates the layout,
 * binds the annotated view through ButterKnife, sizes the window to 80% of the display width,
 * centres it, and puts tikuSize into the prompt. Cancel only notifies the listener and leaves the
 * dialog open, while confirm notifies and then dismisses. dismissAndUnbind both closes the dialog
 * and releases the view binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import utils.ResUtils;

import java.util.Objects;

public class DownTikuDialog extends Dialog {

    private Context context;
    private Unbinder unbinder;
    /**
     * Text put in place of "##" in the prompt; a null value makes String.replace throw
     * NullPointerException when the dialog is first shown.
     */
    private String tikuSize;
    @BindView(R.id.tv_down_tiku_size)
    TextView tvDownTikuSize;
    private DownTikuListener listener;

    public DownTikuDialog(@NonNull Context context, String tikuSize, DownTikuListener listener) {
        // Applies the dialog style given by this resource id.
        super(context, 2131951976);
        this.context = context;
        this.tikuSize = tikuSize;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558519, null);
        setContentView(view);
        // Back presses and outside taps cannot close the dialog, so it ends only through confirm
        // or a dismiss call from the caller.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Binding must follow setContentView so tvDownTikuSize can be found in the inflated tree;
        // the returned unbinder is kept for dismissAndUnbind.
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值
        // Width is 80% of the display width, truncated to int: a 1080 px wide display gives 864
        // px.
        lp.width = (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        this.getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);

        // 提示文字中的 "##" 替换为题库大小
        String downInfo = ResUtils.getString(2131886187);

        // Every "##" in the resource string is replaced, so a prompt with two markers shows the
        // size twice.
        downInfo = downInfo.replace("##", tikuSize);
        tvDownTikuSize.setText(downInfo);
    }

    /**
     * Call at most once: unbinder is never reset, and the binding's unbind throws
     * IllegalStateException on a second call.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_down_tiku_cancel, R.id.tv_down_tiku_confirm})
    public void onViewClicked(View view) {
        // Cancel leaves the dialog showing; since back presses are disabled, the listener or
        // caller has to dismiss it.
        switch (view.getId()) {
            case R.id.tv_down_tiku_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_down_tiku_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the button choice; with a null listener, confirm still dismisses but nothing is
     * reported.
     */
    public interface DownTikuListener {
        void onConfirm();

        void onCancel();
    }
}
