/*
 * The constructor builds five ImageView stars in a row and shows them all off. setStar lights the
 * first round(star) stars. Each star's click handler sets and reports its 1-based score, but only
 * while a listener is registered.
 */
package com.zenreria.app.hzkjhg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenreria.app.hzkjhg.R;

/**
 * 五颗星的评分条：setStar 显示分数（四舍五入到整颗），设了监听就可以点星打分
 */
public class RatingBars extends LinearLayout {
    private OnRatingChangeListener listener;

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            final int score = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                // Without a listener the bar is display-only, and taps change nothing.
                if (listener != null) {
                    setStar(score);
                    listener.onRatingChange(score);
                }
            });
            addView(star);
        }
        setStar(0);
    }

    public void setStar(float star) {
        // Math.round means 3.5 lights four stars and 3.4 lights three; any value of 5 or more
        // lights all five.
        int full = Math.round(star);
        for (int i = 0; i < 5; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < full ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float score);
    }
}
