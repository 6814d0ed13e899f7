/*
 * Shows a non-cancellable consent dialog over a BaseActivity, with two link buttons and two
 * decision buttons. The link buttons open BaseWebViewActivity, passing a url and title in a
 * Bundle, and leave the dialog showing. Cancel and confirm only call the AgreeListener, if one is
 * set, and neither dismisses the dialog, so the listener decides when it closes. The layout is
 * inflated and bound in onCreate, on first show.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import java.util.Objects;

public class AgreeDialog extends Dialog {

    /**
     * Typed as BaseActivity because the click handler calls openActivity and getString on it.
     */
    private BaseActivity activity;
    private AgreeListener listener;


    public AgreeDialog(@NonNull BaseActivity activity) {
        // dialog theme
        super(activity, 2131951976);
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(2131558539, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding attaches the four click handlers; the returned Unbinder is discarded, and
        // nothing in this class unbinds.
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.agreement_button, R.id.user_protocol_button, R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        // A new Bundle is made on each click; only the two link cases fill it, and cancel and
        // confirm leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.agreement_button:
                bundle.putString("url", "https://docs.example/privacy_v2.html");
                bundle.putString("title", activity.getString(2131886746));
                activity.openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.user_protocol_button:
                bundle.putString("url", "https://docs.example/agreement.html");
                bundle.putString("title", activity.getString(2131886747));
                activity.openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.cancel_button:
                // With no listener set the tap does nothing and the dialog stays open, since
                // neither decision branch dismisses.
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
            case R.id.confirm_button:
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    /**
     * Can be called before or after show, because the listener is read at click time.
     */
    public void setDialogListener(AgreeListener listener) {
        this.listener = listener;
    }

    public interface AgreeListener {
        void onDisagree();

        void onAgree();
    }
}
