/*
 * SeekBar that shifts its zero-based native progress by an offset min, so callers see values in
 * min..max. ConfigBuilder writes min, the native max and the colors into the outer bar when
 * build() runs. The one internal OnSeekBarChangeListener maps every native callback back into the
 * offset range for the ProgressChangeListener. Set the listener before build() to receive the
 * initial callback.
 */
package com.zenreria.app.hzkjhg.view.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 分段拖动条（字号设置用）：整数刻度 min..max，配置用 getConfigBuilder()...build()，
 * build 时按配置的进度回调一次 onProgressChanged（fromUser 为 false），松手后回调 onProgressSettled
 */
public class BubbleSeekBar extends SeekBar {
    /**
     * Offset added to native progress; only build() sets it, so it is 0 until then.
     */
    private int min;
    private ProgressChangeListener listener;
    private final ConfigBuilder configBuilder = new ConfigBuilder();

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar installs its own SeekBar listener here; calling setOnSeekBarChangeListener from
        // outside would replace it and stop all ProgressChangeListener callbacks.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Native progress 4 with min 12 reports 12 + 4 = 16, passed as both the int
                    // and the float value.
                    listener.onProgressChanged(BubbleSeekBar.this, progress + min, progress + min, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // Reads the native value at release time, not the last value seen by
                    // onProgressChanged.
                    int progress = getProgress() + min;
                    listener.onProgressFinally(BubbleSeekBar.this, progress, progress, true);
                    listener.onProgressSettled(BubbleSeekBar.this, progress, progress);
                }
            }
        });
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    public void setOnProgressChangedListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    public interface ProgressChangeListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressSettled(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /** 只有 min、max、progress 和三种颜色起作用，其余是外观开关 */
    public class ConfigBuilder {
        /**
         * Staged values; nothing reaches the bar until build().
         */
        private int cMin;
        private int cMax = 100;
        private int cProgress;
        private int cTrackColor;
        private int cSecondTrackColor;
        private int cThumbColor;

        /**
         * The int cast truncates toward zero, so min(12.9f) stores 12.
         */
        public ConfigBuilder min(float min) { cMin = (int) min; return this; }
        public ConfigBuilder max(float max) { cMax = (int) max; return this; }
        public ConfigBuilder progress(float progress) { cProgress = (int) progress; return this; }
        public ConfigBuilder sectionCount(int count) { return this; }
        public ConfigBuilder thumbTextProgress(float progress) { return this; }
        public ConfigBuilder bubbleProgress(float progress) { return this; }
        public ConfigBuilder trackSize(int size) { return this; }
        public ConfigBuilder secondTrackSize(int size) { return this; }
        public ConfigBuilder showSectionMark() { return this; }
        public ConfigBuilder showSectionText() { return this; }
        public ConfigBuilder showThumbText() { return this; }
        public ConfigBuilder touchToSeek() { return this; }
        public ConfigBuilder seekBySection() { return this; }
        public ConfigBuilder trackColor(int color) { cTrackColor = color; return this; }
        public ConfigBuilder secondTrackColor(int color) { cSecondTrackColor = color; return this; }
        public ConfigBuilder thumbColor(int color) { cThumbColor = color; return this; }

        /**
         * Example: min 12, max 20 and progress 16 give setMax(8) and setProgress(4).
         */
        public void build() {
            // min is assigned before setProgress, so if setProgress fires the native listener it
            // already uses the new offset.
            min = cMin;
            setMax(cMax - cMin);
            setProgressBackgroundTintList(ColorStateList.valueOf(cTrackColor));
            setProgressTintList(ColorStateList.valueOf(cSecondTrackColor));
            setThumbTintList(ColorStateList.valueOf(cThumbColor));
            setProgress(cProgress - cMin);
            // Sends the configured value with fromUser false, even when setProgress left the
            // native value unchanged and fired no native callback.
            if (listener != null) {
                listener.onProgressChanged(BubbleSeekBar.this, cProgress, cProgress, false);
            }
        }
    }
}
