/*
 * Shows a full-screen popup for switching between day and night mode and stepping the font size.
 * Each choice is saved through SpUtils and then posted as a ChangeMode event on the default
 * EventBus. A mode choice also closes the popup, while font steps leave it open for repeated taps.
 * Tapping view_click closes it without changing anything.
 */
package com.zenreria.app.hzkjhg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 改变主题
 */

public class PopModeAndFontSize extends PopupWindow {

    /**
     * Must be an Activity, because show() casts it to reach the window's decor view.
     */
    private Context context;

    private View view;

    public PopModeAndFontSize(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_mode_font_size, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        TextView tvDayTime = view.findViewById(R.id.tv_day_time);
        TextView tvNight = view.findViewById(R.id.tv_night);

        TextView fontAdd = view.findViewById(R.id.font_size_add);
        TextView fontLess = view.findViewById(R.id.font_size_less);

        View viewClick = view.findViewById(R.id.view_click);

        tvDayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isNight(false);
                dismiss();

            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNight(true);
                dismiss();
            }
        });
        fontAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSize(1);
            }
        });
        fontLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSize(2);
            }
        });

        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A state of 1 grows the size, and any other value shrinks it, within 11 to 16 inclusive. For
     * example, 12 with state 2 becomes 11, which is saved and posted. 11 with state 2, or 16 with
     * state 1, returns before anything is saved or posted. The event gets only its size set.
     */
    private void fontSize(int state) {
        int size = SpUtils.getFontSize(context);
        if (state == 1) {// 放大
            if (size == 16){// 最大16，，不能放大
                 return;
            }
            size = size + 1;
        } else {// 缩小
            if (size == 11){// 最小11，不能缩小
                return;
            }
            size = size - 1;
        }
        SpUtils.saveFontSize(size, context);

        ChangeMode changeMode = new ChangeMode();
        changeMode.setSize(size);

        EventBus.getDefault().post(changeMode);
    }

    /**
     * Saves the flag before posting, and the event gets only its night flag set, not a size.
     */
    private void isNight(boolean isNight) {
        SpUtils.saveNight(isNight,context);

        ChangeMode changeMode = new ChangeMode();
        changeMode.setNight(isNight);

        EventBus.getDefault().post(changeMode);
    }

    public void show() {
        // Anchored at the top of the activity's decor view, offset by 100 and 150 pixels.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 100, 150);

    }
}
