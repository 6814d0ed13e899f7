/*
 * Shows a countdown as zero-padded hour, minute and second text, with an optional title, taking
 * text size, color, title and hour visibility from XML attributes. A caller sets the total time
 * and the tick interval, then calls attachAndStart, which posts message 101 to the handler. The
 * handler then starts a fresh CountDownTimer that rewrites the digits on every tick and, at the
 * end, calls stopTimer and then the finish listener. showRemainingTime and stopTimer cancel both
 * the timer and any pending start message. They write digits only when attachAndStart has stored a
 * non-null parent.
 */
package com.zenreria.app.hzkjhg.view.downtime;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

import utils.ResUtils;

/**
 * 倒计时控件，按时/分/秒显示剩余时间
 */
public class NoStyleCountDownTime extends LinearLayout {
    private String titleText;
    private int textSize;
    private int textColor;
    private TextView titleView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView hourLabel;
    private TextView minuteLabel;
    // 记录全部倒计时时间
    private long allTime;
    // 间隔时间
    private long interval = 1000;
    /**
     * When false, the hour digits and label are hidden and ticks show total minutes, which can go
     * past 59.
     */
    private boolean showHour;
    private CountDownTimer countDownTimer;
    /**
     * Set by attachAndStart; stopTimer and showRemainingTime write digits only while it is
     * non-null, and nothing else reads it.
     */
    private NoStyleCountDownTime parentCountDown;
    /**
     * Only message 101 is acted on: it runs startTimer on the looper thread this handler was
     * created on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 101) {
                startTimer();
            }
            return false;
        }
    });
    // 监听倒计时结束接口
    private OnFinishListener onFinishListener;

    // 单位时间，毫秒数
    private int secondMillis = 1000;
    /**
     * Derived from secondMillis during field initialization, giving 60,000 and 3,600,000; the
     * branches without hours use literal 1000 * 60 instead.
     */
    private int minuteMillis = secondMillis * 60;
    private int hourMillis = minuteMillis * 60;

    public NoStyleCountDownTime(Context context) {
        this(context, null);
    }

    public NoStyleCountDownTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoStyleCountDownTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        // Attributes are read by index, with defaults of text size 11, the dark_gray color, no
        // title and hour shown when an attribute is absent.
        TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.StyleCountDownTime, defStyleAttr, 0);
        textSize = array.getInt(2, 11);
        textColor = array.getColor(0, ResUtils.getColor(R.color.dark_gray));
        titleText = array.getString(3);
        showHour = array.getBoolean(1, true);
        array.recycle();
        // 加载view布局
        LayoutInflater.from(context).inflate(R.layout.no_style_count_down_time, this, true);
        titleView = findViewById(R.id.countdown_title_text);
        hourView = findViewById(R.id.countdown_hour_text);
        hourLabel = findViewById(R.id.countdown_hour_text_curve);
        minuteView = findViewById(R.id.countdown_minute_text);
        minuteLabel = findViewById(R.id.countdown_minute_text_curve);
        secondView = findViewById(R.id.countdown_second_text);
        // Size is applied in dip units to every text view, labels included, so the whole row
        // scales together.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        titleView.setTextColor(textColor);

        hourView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourView.setTextColor(textColor);
        hourLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourLabel.setTextColor(textColor);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteView.setTextColor(textColor);
        minuteLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteLabel.setTextColor(textColor);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        secondView.setTextColor(textColor);

        // A null or empty title collapses the title view with GONE so it takes no space.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
        }
        if (showHour) {
            hourView.setVisibility(View.VISIBLE);
            hourLabel.setVisibility(View.VISIBLE);
        } else {
            hourView.setVisibility(View.GONE);
            hourLabel.setVisibility(View.GONE);
        }
        // Digits read 00 until the first tick arrives.
        hourView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }

    /**
     * Does not start the timer synchronously: startTimer runs when the looper handles the message
     * and uses allTime and interval as they are at that moment. The handler is rebuilt here
     * because showRemainingTime sets it to null.
     */
    public void attachAndStart(NoStyleCountDownTime parentCountDown) {
        this.parentCountDown = parentCountDown;
        // 然后post新消息到消息队列当中
        Message msg = Message.obtain();
        msg.what = 101;
        if (handler == null) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 101) {
                        startTimer();
                    }
                    return false;
                }
            });
        }
        handler.sendMessage(msg);
    }

    public void setAllTime(long cd) {
        // 小于0的时间按0处理
        allTime = cd < 0 ? 0 : cd;
    }

    /**
     * Takes effect only on the next startTimer, because a running timer keeps the interval it was
     * built with.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Overrides the XML color on all six text views, title included.
     */
    public void setTextColor(int color) {
        titleView.setTextColor(color);

        hourView.setTextColor(color);
        hourLabel.setTextColor(color);
        minuteView.setTextColor(color);
        minuteLabel.setTextColor(color);
        secondView.setTextColor(color);
    }


    /**
     * 倒计时结束接口
     */
    public interface OnFinishListener {
        /**
         * Called after the countdown ends and after stopTimer has already run.
         */
        void onFinish();
    }

    /**
     * 开始倒计时
     */
    private void startTimer() {
        // Cancelling first keeps a single timer writing to the views when attachAndStart is called
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(allTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (showHour) {
                    // Example: 3,725,000 ms gives hour 1, minute (3,725,000 - 3,600,000) / 60,000
                    // = 2, second 5,000 / 1,000 = 5, shown as 01:02:05; integer division drops
                    // leftover milliseconds.
                    long hour = millisUntilFinished / hourMillis;
                    long minute = (millisUntilFinished - hour * hourMillis) / minuteMillis;
                    long second = (millisUntilFinished - hour * hourMillis - minute * minuteMillis) / secondMillis;

                    // Values below 10 get a leading zero; 100 hours or more simply shows three
                    // digits.
                    String hourStr = hour < 10 ? "0" + hour : (String.valueOf(hour));
                    String minStr = minute < 10 ? "0" + minute : (String.valueOf(minute));
                    String sedoncdStr = second < 10 ? "0" + second : (String.valueOf(second));

                    hourView.setText(hourStr);
                    minuteView.setText(minStr);
                    secondView.setText(sedoncdStr);
                } else {
                    // Minutes are not wrapped at 60 here: 3,725,000 ms shows 62 and 05.
                    long minute = millisUntilFinished / (1000 * 60);
                    long second = (millisUntilFinished - minute * (1000 * 60)) / 1000;

                    String minStr = minute < 10 ? "0" + minute : (String.valueOf(minute));
                    String sedoncdStr = second < 10 ? "0" + second : (String.valueOf(second));

                    hourView.setText("");
                    minuteView.setText(minStr);
                    secondView.setText(sedoncdStr);
                }
            }

            @Override
            public void onFinish() {
                // Resets the digits to 00 when a parent is set, before the listener is notified.
                stopTimer();
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止倒计时并显示剩余时间
     */
    public void showRemainingTime(long remaining) {
        // 先进行数据清空
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Removing message 101 keeps a pending attachAndStart from restarting the timer; the
        // handler is then dropped until the next attachAndStart recreates it.
        if (handler != null) {
            handler.removeMessages(101);
            handler = null;
        }
        // Zero or negative time goes to the else branch and shows 00:00:00; positive time is split
        // with the same arithmetic as onTick.
        if (remaining > 0) {
            if (showHour) {
                long hour = remaining / hourMillis;
                long minute = (remaining - hour * hourMillis) / minuteMillis;
                long second = (remaining - hour * hourMillis - minute * minuteMillis) / secondMillis;

                String hourStr = hour < 10 ? "0" + hour : (String.valueOf(hour));
                String minStr = minute < 10 ? "0" + minute : (String.valueOf(minute));
                String sedoncdStr = second < 10 ? "0" + second : (String.valueOf(second));
                // Nothing is written unless attachAndStart supplied a parent, so a control that
                // was never attached keeps its current digits.
                if (parentCountDown != null) {
                    hourView.setText(hourStr);
                    minuteView.setText(minStr);
                    secondView.setText(sedoncdStr);
                }
            } else {

                long minute = remaining / (1000 * 60);
                long second = (remaining - minute * (1000 * 60)) / 1000;

                String minStr = minute < 10 ? "0" + minute : (String.valueOf(minute));
                String sedoncdStr = second < 10 ? "0" + second : (String.valueOf(second));
                if (parentCountDown != null) {
                    hourView.setText("");
                    minuteView.setText(minStr);
                    secondView.setText(sedoncdStr);
                }
            }
        } else {
            if (parentCountDown != null) {
                hourView.setText("00");
                minuteView.setText("00");
                secondView.setText("00");
            }
        }
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Unlike showRemainingTime, this keeps the handler, so attachAndStart can reuse it.
        if (handler != null) {
            handler.removeMessages(101);
        }
        if (parentCountDown != null) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }
    }
}
