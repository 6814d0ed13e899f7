/*
 * Titleless dialog that shows the given WeChat id through a formatted string resource and passes
 * the button click to OnCopyListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

/**
 * 显示机构的微信号，点按钮由调用方复制并打开微信。
 */
public class WechatCopyDialog extends Dialog {
    private final String wechat;
    private OnCopyListener listener;

    public WechatCopyDialog(Context context, String wechat) {
        super(context);
        // Kept until onCreate, where it fills the format argument.
        this.wechat = wechat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wechat_copy);
        ((TextView) findViewById(R.id.tv_wechat_copy_id)).setText(getContext().getString(R.string.wechat_copy_id, wechat));
        // The click neither copies nor dismisses by itself; both are left to the listener, and
        // without one nothing happens.
        findViewById(R.id.tv_wechat_copy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopy();
            }
        });
    }

    public void setOnCopyListener(OnCopyListener listener) {
        this.listener = listener;
    }

    public interface OnCopyListener {
        void onCopy();
    }
}
