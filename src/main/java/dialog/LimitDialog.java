/*
 * Titleless dialog with a single confirm button whose click is handed to the caller.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.zenreria.app.hzkjhg.R;

/**
 * 免费次数用完时的提示，确定按钮交给调用方（去开通会员或去登录）。
 */
public class LimitDialog extends Dialog {
    private ConfirmListener listener;

    public LimitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_limit);
        // Unlike ConfirmDialog, this click does not dismiss; the dialog stays open unless the
        // listener closes it.
        findViewById(R.id.tv_limit_confirm).setOnClickListener(v -> {
            // Without a listener the click does nothing.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
