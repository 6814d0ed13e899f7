/*
 * A bottom sheet for writing a review, with a text box and a star bar whose value is tracked in
 * rating and reported through WritePingjiaListener. Cancel dismisses the sheet and calls onCancel.
 * Submit passes the text and rating to onSubmit but leaves the sheet open, so the caller chooses
 * when to call clearContent or dismissAndUnbind.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.RatingBars;

import java.util.Objects;

public class SubjectDetailWritePingjiaDialog extends Dialog {
    @BindView(R.id.et_write_pingjia_content)
    EditText etWritePingjiaContent;
    @BindView(R.id.rate_bar_write_pingjia)
    RatingBars rateBarWritePingjia;
    private Context context;
    private Unbinder unbinder;
    /**
     * Stays 5 if the user never touches the star bar; updated through the bar's change listener.
     */
    private int rating = 5;
    /**
     * May be null; every call on it is guarded.
     */
    private SubjectDetailWritePingjiaDialog.WritePingjiaListener listener;

    public SubjectDetailWritePingjiaDialog(@NonNull Context context, SubjectDetailWritePingjiaDialog.WritePingjiaListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558536, null);
        setContentView(view);
        // Unlike the sign-up sheet, back presses and outside taps close this one, and that path
        // does not call onCancel.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        // Every change on the star bar is passed to setRating.
        rateBarWritePingjia.setOnRatingChangeListener(number -> setRating(number));
    }

    private void setRating(float rate) {
        // The cast truncates toward zero, so 3.5 becomes 3.
        this.rating = (int)rate;
    }

    public interface WritePingjiaListener {
        void onSubmit(String content, int rating);

        void onCancel();
    }

    public void clearContent() {
        etWritePingjiaContent.setText("");
    }

    /**
     * After unbind the bound fields are null, so clearContent must not be called once this has
     * run.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) listener.onCancel();
                break;
            case R.id.tv_submit:
                // Submitting leaves the dialog open; the listener decides what happens next.
                if (listener != null) listener.onSubmit(etWritePingjiaContent.getText().toString(), rating);
                break;
            default:
                break;
        }
    }
}
