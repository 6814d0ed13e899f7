/*
 * Presents a consent dialog with two action buttons, a checkbox and two links. While the checkbox
 * is unticked, both buttons only show a toast. Once it is ticked, each button calls the matching
 * DialogListener method and then dismisses the dialog. The links open BaseWebActivity with a url
 * key and a title. Cancelability by back key or outside touch is decided from isForce once, in
 * onCreate, so it has to be chosen through the constructor.
 */
package com.zenreria.app.hzkjhg.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;

public class LoginDialog extends Dialog {
    private TextView btnLeft;
    private TextView btnRight;
    private TextView tvProtocal;
    private TextView tvyszc;
    private Context mContext;
    /*
     * 是否强制显示（不可取消）
     * */
    private boolean isForce = false;
    /**
     * Set through setOnDialogListener; while it is null, a ticked checkbox still leaves both
     * buttons with no effect and the dialog stays open.
     */
    private DialogListener listener;

    private CheckedTextView mChProtocal;


    public LoginDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    public LoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Uses the same DialogStyle theme as the one-argument constructor; passing true makes the
     * dialog ignore the back key and outside touches.
     */
    public LoginDialog(Context context, boolean isForce) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.isForce = isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.login_dialog_layout, null);
        btnLeft = (TextView) inflate.findViewById(R.id.text_left);
        btnRight = (TextView) inflate.findViewById(R.id.text_right);
        tvProtocal = (TextView) inflate.findViewById(R.id.tv_protocal);
        mChProtocal = (CheckedTextView) inflate.findViewById(R.id.ch_protocal);
        tvyszc = (TextView) inflate.findViewById(R.id.tv_yszc);
        setContentView(inflate);
        if (isForce) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);

        } else {
            //不强制
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onLeftButton();
                    dismiss();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(mContext, "请详细阅读并同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onRightButton();
                    dismiss();
                }
            }
        });
        tvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both link handlers start the web screen from mContext without dismissing the
                // dialog, passing a fixed url key and a title extra.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "local1");
                intent.putExtra("title", "用户协议");
                mContext.startActivity(intent);
            }
        });
        tvyszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "local4");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
            }
        });
        mChProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler flips the checked state on every tap, and this state is what both
                // button handlers read at click time.
                mChProtocal.setChecked(!mChProtocal.isChecked());
            }
        });
        //按照屏幕的比例设置dialog
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置宽度为屏幕的8/10
        lp.width = d.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


    /**
     * May be called before or after the dialog is shown, since the click handlers read the field
     * only when a button is tapped.
     */
    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}
