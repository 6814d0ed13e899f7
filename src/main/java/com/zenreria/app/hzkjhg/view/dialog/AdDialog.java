/*
 * Shows a non-cancellable image popup that loads its picture with Glide from the URL given to the
 * constructor, with an optional close icon. The constructor only stores its arguments. The view is
 * inflated and bound in onCreate, which Dialog runs on the first show. A tap on the image goes to
 * the AdClickListener, and a tap on the close icon dismisses the dialog. dismissAndUnbind also
 * releases the ButterKnife binding.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;

import java.util.Objects;

public class AdDialog extends Dialog {
    /**
     * Read only in initView: true makes the close icon VISIBLE, false makes it GONE.
     */
    private boolean showClose;
    private AdClickListener listener;
    private String imageUrl;
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.iv_click)
    ImageView ivClick;

    public AdDialog(@NonNull Context context, String imageUrl, AdClickListener listener, boolean showClose) {
        // dialog theme
        super(context, 2131951976);
        this.context = context;
        this.showClose = showClose;
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558515, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView because it looks up dialogClose and ivClick in the
        // inflated view; the returned Unbinder is kept for dismissAndUnbind.
        unbinder = ButterKnife.bind(this, view);
        if (!showClose) {
            dialogClose.setVisibility(View.GONE);
        } else {
            dialogClose.setVisibility(View.VISIBLE);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // The width is 80% of the display width, truncated to int, so a 1080 px display gives 864
        // px.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        Glide.with(context)
                .load(imageUrl).centerCrop()
                .into(ivClick);
    }

    /**
     * unbinder stays null until onCreate has run, so on a dialog that was never shown this only
     * dismisses. A second call after a show reaches unbind again, and unbind throws
     * IllegalStateException.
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

    @OnClick({R.id.dialog_close, R.id.iv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                this.dismiss();
                break;
            case R.id.iv_click:
                listener.onAdClick();
                break;
        }
    }

    public interface AdClickListener {
        void onAdClick();
    }
}
