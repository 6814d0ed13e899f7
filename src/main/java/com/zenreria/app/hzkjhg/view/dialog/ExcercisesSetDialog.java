/*
 * Shows a bottom-anchored settings dialog for the exercise screen with a night-mode switch, an
 * auto-next switch and a font-size seekbar. initView runs from onCreate: it binds the views, reads
 * the three settings from SpUtils, sets the switch icons and then calls updateTheme, which colors
 * the views and configures the seekbar at the stored font size. Each change updates the in-memory
 * field, and only when a listener was supplied is it written back to SpUtils and reported through
 * ExcerciseSetListener. The views exist only between onCreate and dismissDialog, which unbinds
 * them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.view.seekbar.BubbleSeekBar;

import utils.LogUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import java.util.Objects;

public class ExcercisesSetDialog extends Dialog {
    private Unbinder unbinder;
    private Context context;

    private boolean isNightMode;//是否夜间模式
    private boolean isAutoNext;//是否自动
    /**
     * Font size as a seekbar stop from 0 to 5, loaded with default 3; updateTheme positions the
     * bar from this value.
     */
    private int fontSize;
    /**
     * True until the first onProgressChanged call, so the value the bar reports while being set up
     * is recorded without being treated as a user change.
     */
    private boolean isInitialProgress = true;

    @BindView(R.id.ll_excercise_set_night_mode_container)
    LinearLayout llExcerciseSetNightModeContainer;//夜间模式区域
    @BindView(R.id.tv_excercise_set_night_mode_switch)
    TextView tvExcerciseSetNightModeSwitch;//夜间模式总开关
    @BindView(R.id.iv_excercise_set_night_mode_switch)
    ImageView ivExcerciseSetNightModeSwitch;//夜间模式总开关
    @BindView(R.id.tv_excercise_set_auto_next_switch)
    TextView tvExcerciseSetAutoNextSwitch;//自动下一题开关
    @BindView(R.id.iv_excercise_set_auto_next_switch)
    ImageView ivExcerciseSetAutoNextSwitch;//自动下一题开关
    @BindView(R.id.tv_seekbar_excercise_set_font22)
    TextView tvSeekbarExcerciseSetFont22;//字体大小
    @BindView(R.id.tv_seekbar_excercise_set_font33)
    TextView tvSeekbarExcerciseSetFont33;//字体大小
    @BindView(R.id.tv_seekbar_excercise_set_font44)
    TextView tvSeekbarExcerciseSetFont44;//字体大小
    @BindView(R.id.tv_seekbar_excercise_set_font1)
    TextView tvSeekbarExcerciseSetFont1;//字体大小
    @BindView(R.id.tv_seekbar_excercise_set_font2)
    TextView tvSeekbarExcerciseSetFont2;//字体大小
    @BindView(R.id.seekbar_excercise_set_font)
    BubbleSeekBar seekbarExcerciseSetFont;//字体大小


    /**
     * May be null; when it is, changes still update the dialog but are neither saved nor reported.
     */
    private ExcerciseSetListener listener;

    /**
     * Only stores arguments; the views are not inflated or bound until onCreate runs initView.
     */
    public ExcercisesSetDialog(@NonNull Context context, ExcerciseSetListener listener) {
        super(context, R.style.loginPopupAuthDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both icon helpers read the current flag, so they must run after the flag is loaded or
     * toggled.
     */
    private void updateAutoNextIcon() {
        ivExcerciseSetAutoNextSwitch.setImageResource(isAutoNext ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
    }

    private void updateNightModeIcon() {
        ivExcerciseSetNightModeSwitch.setImageResource(isNightMode ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflated with no parent; size and position come from the window attributes set below
        // instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.excercises_set_info_layout, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, and every @BindView field stays null until this line
        // runs.
        unbinder = ButterKnife.bind(this, contentView);

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width, height of the content, pinned to the bottom edge of the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        // Defaults apply when nothing is stored: night mode off, auto-next on, font size 3.
        isNightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        isAutoNext = SpUtils.getBoolean("excercise_is_auto_next", true);
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        updateNightModeIcon();
        updateAutoNextIcon();

        seekbarExcerciseSetFont.setOnProgressChangedListener(new BubbleSeekBar.ProgressChangeListener() {
            @Override
            public void onProgressSettled(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Fires only after setup has finished and when the stop actually changed; with
                // fontSize 3, settling on 4 saves 4 and reports (4, false), while settling back on
                // 3 does nothing.
                if(!isInitialProgress && fontSize != progress) {
                    fontSize = progress;
                    LogUtils.log("myProgress", "progress:::::::::" + progress);
                    if (listener != null) {
                        // Saving happens inside the listener check, so a dialog built with a null
                        // listener never writes the new size.
                        SpUtils.putInt(fontSize, "excercise_font_size");
                        listener.onFontSizeChanged(fontSize, false);
                    }
                }
            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean fromUser) {
                // Takes the first reported value as the current size and clears the flag, which
                // lets onProgressSettled handle every later change.
                if(isInitialProgress) {
                    fontSize = i;
                    LogUtils.log("myProgress", "progress:::::::::" + i);
                    isInitialProgress = false;
                }
            }

            @Override
            public void onProgressFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        // Runs after the settings are read so that the seekbar is built at the stored fontSize and
        // in the stored mode's colors.
        updateTheme();
    }

    /**
     * Re-applies text colors and rebuilds the seekbar config from the current fontSize; the two
     * branches give the seekbar the same range and steps and differ only in track color and label
     * colors.
     */
    public void updateTheme() {
        if (isNightMode) {
            llExcerciseSetNightModeContainer.setBackgroundResource(R.drawable.bottom_arrow_night);
            tvExcerciseSetNightModeSwitch.setTextColor(ResUtils.getColor(R.color.white));
            tvExcerciseSetAutoNextSwitch.setTextColor(ResUtils.getColor(R.color.white));
            tvSeekbarExcerciseSetFont22.setTextColor(ResUtils.getColor(R.color.color_999999));
            tvSeekbarExcerciseSetFont33.setTextColor(ResUtils.getColor(R.color.white));
            tvSeekbarExcerciseSetFont44.setTextColor(ResUtils.getColor(R.color.color_999999));
            tvSeekbarExcerciseSetFont1.setTextColor(ResUtils.getColor(R.color.white));
            tvSeekbarExcerciseSetFont2.setTextColor(ResUtils.getColor(R.color.white));

            // A range of 0 to 5 split into 5 sections gives six stops (0 to 5), and seekBySection
            // snaps the thumb to them.
            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0)
                    .max(5)
                    .progress(fontSize)
                    .sectionCount(5)
                    .thumbTextProgress(fontSize)
                    .bubbleProgress(fontSize)
                    .trackSize(8)
                    .secondTrackSize(8)
                    .showSectionMark()
                    .showSectionText()
                    .showThumbText()
                    .touchToSeek()
                    .secondTrackColor(ResUtils.getColor(R.color.color_6078ff))
                    .thumbColor(ResUtils.getColor(R.color.color_6078ff))
                    .trackColor(ResUtils.getColor(R.color.white))
                    .seekBySection()
                    .build();
        } else {
            llExcerciseSetNightModeContainer.setBackgroundResource(R.drawable.bottom_arrow_day);
            tvExcerciseSetNightModeSwitch.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvExcerciseSetAutoNextSwitch.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvSeekbarExcerciseSetFont22.setTextColor(ResUtils.getColor(R.color.color_cccccc));
            tvSeekbarExcerciseSetFont33.setTextColor(ResUtils.getColor(R.color.color_cccccc));
            tvSeekbarExcerciseSetFont44.setTextColor(ResUtils.getColor(R.color.color_cccccc));
            tvSeekbarExcerciseSetFont1.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvSeekbarExcerciseSetFont2.setTextColor(ResUtils.getColor(R.color.color_333333));

            seekbarExcerciseSetFont.getConfigBuilder()
                    .min(0)
                    .max(5)
                    .progress(fontSize)
                    .sectionCount(5)
                    .thumbTextProgress(fontSize)
                    .bubbleProgress(fontSize)
                    .trackSize(8)
                    .secondTrackSize(8)
                    .showSectionMark()
                    .showSectionText()
                    .showThumbText()
                    .touchToSeek()
                    .secondTrackColor(ResUtils.getColor(R.color.color_6078ff))
                    .thumbColor(ResUtils.getColor(R.color.color_6078ff))
                    .trackColor(ResUtils.getColor(2131099785))
                    .seekBySection()
                    .build();
        }
    }

    /**
     * Unbinding sets every bound field to null, so neither updateTheme nor a click handler may run
     * on this instance afterwards.
     */
    public void dismissDialog() {
        dismiss();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView depends on the window that exists once super.onCreate has run.
        initView();
    }


    @OnClick({R.id.iv_excercise_set_night_mode_switch, R.id.iv_excercise_set_auto_next_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_excercise_set_night_mode_switch:
                // Flips the flag, updates the icon, saves and reports only when a listener is set,
                // then re-themes the dialog's own views.
                isNightMode = !isNightMode;
                updateNightModeIcon();
                if(listener != null) {
                    SpUtils.putBoolean(isNightMode, "excercise_is_night_mode");
                    listener.onNightModeChanged(isNightMode);
                }
                // Also rebuilds the seekbar config, keeping the thumb at the current fontSize.
                updateTheme();
                break;
            case R.id.iv_excercise_set_auto_next_switch:
                // Auto-next changes only the icon and the stored flag; the dialog's colors do not
                // depend on it.
                isAutoNext = !isAutoNext;
                updateAutoNextIcon();
                if(listener != null) {
                    SpUtils.putBoolean(isAutoNext, "excercise_is_auto_next");
                    listener.onAutoNextChanged(isAutoNext);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The dialog always passes false as isBig.
     */
    public interface ExcerciseSetListener {
        void onNightModeChanged(boolean isNightMode);
        void onFontSizeChanged(int fontSize, boolean isBig);
        void onAutoNextChanged(boolean isAutoNext);
    }
}
