/*
 * Shows a loading dialog that displays the tip text given to the constructor and cannot be closed
 * by touching outside it. The window background is transparent and the size wraps the inflated
 * layout. The caller registers a Data callback with data(), and each show() displays the dialog
 * and then runs that callback, so setData() runs once per display.
 */
package com.zenreria.app.hzkjhg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

public class LoadDialog extends Dialog {
    private Context mContext;
    private Data data;
    private String tip;

    public LoadDialog(Context context, String tip) {
        super(context);
        this.mContext = context;
        this.tip = tip;
    }

    public void data(Data data) {
        this.data = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.load_dialog, null);
        TextView tipsView = inflate.findViewById(R.id.tipTextView);
        setContentView(inflate);
        tipsView.setText(tip);
        setCanceledOnTouchOutside(false);

        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        // data() must have been called before show(), because setData() is called unconditionally
        // right after the dialog appears.
        super.show();
        data.setData();
    }

    public interface Data {
        void setData();
    }
}
