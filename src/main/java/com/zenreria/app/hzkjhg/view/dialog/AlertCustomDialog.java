/*
 * Shows a non-cancellable message dialog whose text, optional title and one- or two-button footer
 * are all fixed by the constructor. initView runs from onCreate on first show: it binds the views,
 * picks which footer row is visible, and moves the message's top margin depending on whether the
 * title shows. Every button dismisses the dialog before calling the AlertListener, so onCancel and
 * onConfirm run while the dialog is already closing. With a null listener a tap only dismisses.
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

import utils.ResUtils;

import java.util.Objects;

public class AlertCustomDialog extends Dialog {
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * true shows llCustomBottom1 with cancel and confirm; false shows llCustomBottom2 with the
     * single confirm2 button, and cancelText is not used.
     */
    private boolean showTwoButtons;
    /**
     * When false, title is never displayed.
     */
    private boolean showTitle;
    private String title;
    private AlertListener listener;
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.tv_cuotiku_return_title)
    TextView tvCuotikuReturnTitle;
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

    public AlertCustomDialog(@NonNull Context context, String content, String cancelText, boolean showTwoButtons, String confirmText, boolean showTitle, String title, AlertListener listener) {
        // dialog theme
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.cancelText = cancelText;
        this.showTwoButtons = showTwoButtons;
        this.confirmText = confirmText;
        this.showTitle = showTitle;
        this.title = title;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558516, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The bound views exist only after this call, so every view access below must come after
        // it.
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // The cast needs the content TextView's parent to be a LinearLayout; with any other parent
        // it throws ClassCastException.
        LinearLayout.LayoutParams paramsContent = (LinearLayout.LayoutParams) tvCuotikuReturnContent.getLayoutParams();
        if (showTitle) {
            tvCuotikuReturnTitle.setVisibility(View.VISIBLE);
            tvCuotikuReturnTitle.setText(title);
            // With a title, the margins are 23 dp at the sides and 20 dp on top, each passed
            // through ResUtils.dp2px; without a title the top margin is 40 dp.
            paramsContent.setMargins(ResUtils.dp2px(23), ResUtils.dp2px(20), ResUtils.dp2px(23), 0);
        } else {
            tvCuotikuReturnTitle.setVisibility(View.GONE);
            paramsContent.setMargins(ResUtils.dp2px(23), ResUtils.dp2px(40), ResUtils.dp2px(23), 0);
        }
        // The margins are set back on the view here, because changing the LayoutParams object
        // alone does not request a new layout.
        tvCuotikuReturnContent.setLayoutParams(paramsContent);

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_cuotiku_return_cancel, R.id.tv_cuotiku_return_confirm, R.id.tv_cuotiku_return_confirm2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cuotiku_return_cancel:
                this.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_cuotiku_return_confirm:
            // Both confirm ids share one branch, so onConfirm fires from whichever footer is
            // showing.
            case R.id.tv_cuotiku_return_confirm2:
                this.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface AlertListener {
        void onCancel();

        void onConfirm();
    }
}
