/*
 * Bottom sheet that builds one text row for each entry in SPEEDS at runtime and highlights the row
 * equal to the passed-in speed. Picking a row or pressing cancel dismisses the dialog first, then
 * reports the result through OnSpeedSelectListener.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

import utils.ResUtils;

/**
 * 视频倍速选择：0.75 到 2.0 五档，当前倍速标蓝；选中回调 onSpeedSelected，取消回调 onCancel
 */
public class SelectSpeedDialog extends Dialog {
    /**
     * The order here is the top-to-bottom order of the rows.
     */
    private static final float[] SPEEDS = {0.75f, 1f, 1.25f, 1.5f, 2.0f};
    private final float speed;
    private final OnSpeedSelectListener listener;

    public SelectSpeedDialog(Context context, float speed, OnSpeedSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.speed = speed;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_speed);
        // Stretches the window to full screen width and anchors it to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        LinearLayout options = findViewById(R.id.ll_speed_options);
        for (final float s : SPEEDS) {
            TextView option = new TextView(getContext());
            // Converting a float to a string gives labels such as "0.75X", "1.0X" and "2.0X".
            option.setText(s + "X");
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, ResUtils.dp2px(12), 0, ResUtils.dp2px(12));
            // Uses exact float equality: a speed of 1.5f marks the 1.5X row, while a value not in
            // SPEEDS leaves every row grey.
            option.setTextColor(s == speed ? Color.parseColor("#3D7FFF") : Color.parseColor("#333333"));
            // listener is called without a null check, so it must be non-null.
            option.setOnClickListener(v -> {
                dismiss();
                listener.onSpeedSelected(s);
            });
            options.addView(option);
        }
        // The cancel row comes from the layout; only the speed rows are generated.
        findViewById(R.id.tv_speed_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    public interface OnSpeedSelectListener {
        void onSpeedSelected(float speed);

        void onCancel();
    }
}
