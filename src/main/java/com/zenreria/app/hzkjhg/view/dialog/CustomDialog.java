/*
 * Shows a non-cancellable message dialog with a one- or two-button footer. Its content comes from
 * the constructor and is applied in initView when onCreate runs on first show. Each button
 * dismisses the dialog before notifying the CustomListener, so onCancel and onConfirm run while
 * the dialog is already closing. dismissAndUnbind lets a caller close the dialog and drop the
 * ButterKnife binding in one call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import java.util.Objects;

public class CustomDialog extends Dialog {
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * true shows llCustomBottom1 with cancel and confirm; false shows llCustomBottom2, where only
     * confirmText is used.
     */
    private boolean showTwoButtons;
    private CustomListener listener;
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.tv_cuotiku_return_content)
    TextView tvCuotikuReturnContent;
    @BindView(R.id.ll_custom_bottom1)
    LinearLayout llCustomBottom1;
    @BindView(R.id.tv_cuotiku_return_cancel)
    TextView tvCuotikuReturnCancel;
    @BindView(R.id.tv_cuotiku_return_confirm)
    TextView tvCuotikuReturnConfirm;
    @BindView(R.id.ll_custom_bottom2)
    LinearLayout llCustomBottom2;
    @BindView(R.id.tv_cuotiku_return_confirm2)
    TextView tvCuotikuReturnConfirm2;

    public CustomDialog(@NonNull Context context, String content, String cancelText, boolean showTwoButtons, String confirmText, CustomListener listener) {
        // dialog theme
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.cancelText = cancelText;
        this.showTwoButtons = showTwoButtons;
        this.confirmText = confirmText;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558517, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // This binds the views from the inflated layout, so nothing before this line may touch
        // them.
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // The window wraps its content and is centered, so its width comes from the layout, not
        // the display.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        if (showTwoButtons) {
            llCustomBottom1.setVisibility(View.VISIBLE);
            llCustomBottom2.setVisibility(View.GONE);
            tvCuotikuReturnCancel.setText(cancelText);
            tvCuotikuReturnConfirm.setText(confirmText);
        } else {
            llCustomBottom1.setVisibility(View.GONE);
            llCustomBottom2.setVisibility(View.VISIBLE);
            tvCuotikuReturnConfirm2.setText(confirmText);
        }
        tvCuotikuReturnContent.setText(content);
    }

    /**
     * unbinder is null until onCreate has run, so on a dialog that was never shown this only
     * dismisses. A second call after a show throws IllegalStateException from unbind. After
     * unbind, button taps do nothing because no listeners are attached.
     */
    public void dismissAndUnbind() {
        this.dismiss();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_cuotiku_return_cancel, R.id.tv_cuotiku_return_confirm, R.id.tv_cuotiku_return_confirm2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog is dismissed first and the listener notified after; with a null listener
            // the tap only closes the dialog.
            case R.id.tv_cuotiku_return_cancel:
                this.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_cuotiku_return_confirm:
            // Either confirm id leads to onConfirm, whichever footer is visible.
            case R.id.tv_cuotiku_return_confirm2:
                this.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface CustomListener {
        void onCancel();

        void onConfirm();
    }

}
