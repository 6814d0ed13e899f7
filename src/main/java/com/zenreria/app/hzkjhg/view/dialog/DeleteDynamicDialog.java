/*
 * Shows a full-width popup with a single delete area; a tap on it calls the DeleteListener, and
 * the popup closes on a back press or an outside tap. The layout is inflated and bound in
 * onCreate, on first show. The listener can be set at any time before the tap, since it is read
 * when the tap happens.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;

import java.util.Objects;

public class DeleteDynamicDialog extends Dialog {

    private Context context;
    private DeleteListener listener;

    /**
     * The context is kept for the inflate in initView.
     */
    public DeleteDynamicDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558518, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Unlike the button-driven dialogs, this one can be dismissed by an outside touch or a
        // back press.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // MATCH_PARENT stretches the window to the screen width, and the height follows the
        // content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.delete_layout)
    public void onViewClicked() {
        // The tap does not dismiss the dialog; closing after a delete is left to the listener.
        if (listener != null) {
            listener.onDelete();
        }
    }

    public void setDialogListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete();
    }
}
