/*
 * Dialog filled in onCreate from values given to the constructor. Each button dismisses the dialog
 * and then calls the optional ConfirmListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

/**
 * 一句提示加确定、取消两个按钮；点按钮先关掉对话框再回调。
 */
public class ConfirmDialog extends Dialog {
    private final String message;
    private final String confirmText;
    private final boolean showCancel;
    private final String cancelText;
    private ConfirmListener listener;

    /**
     * cancelable controls closing by the back key or an outside touch; showCancel decides whether
     * the cancel button appears at all.
     */
    public ConfirmDialog(Context context, String message, String confirmText, boolean cancelable,
                         boolean showCancel, String cancelText) {
        super(context);
        this.message = message;
        this.confirmText = confirmText;
        this.showCancel = showCancel;
        this.cancelText = cancelText;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_content)).setText(message);
        TextView ok = findViewById(R.id.tv_confirm_ok);
        ok.setText(confirmText);
        // listener is read at click time, so it may be set before or after show().
        ok.setOnClickListener(v -> {
            // The dialog is dismissed whether or not a listener is set.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        TextView cancel = findViewById(R.id.tv_confirm_cancel);
        cancel.setText(cancelText);
        // GONE removes the button from the layout, leaving only the confirm button.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
