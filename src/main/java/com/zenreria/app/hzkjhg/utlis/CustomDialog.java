/*
 * Two-button prompt dialog. The constructor stores the message and the left and right labels, and
 * onCreate inflates the layout and applies them. Each button click is forwarded to the
 * DialogListener if one is set. Neither button dismisses the dialog itself, so closing it is left
 * to the caller.
 */
package com.zenreria.app.hzkjhg.utlis;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

/**
 * 旧版本的提示框：一段提示和左右两个按钮
 */
public class CustomDialog extends Dialog {
    private final String message;
    private final String left;
    private final String right;
    private DialogListener listener;

    public CustomDialog(Context context, String message, String left, String right) {
        // Uses the DialogStyle theme. The texts are kept in fields until onCreate, because the
        // views exist only after setContentView.
        super(context, R.style.DialogStyle);
        this.message = message;
        this.left = left;
        this.right = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old_custom);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView btnLeft = findViewById(R.id.text_left);
        TextView btnRight = findViewById(R.id.text_right);
        btnLeft.setText(left);
        btnRight.setText(right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftButton();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButton();
                }
            }
        });
    }

    /**
     * Can be set before or after show, since both click handlers read the field at click time;
     * with no listener, clicks do nothing.
     */
    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}
