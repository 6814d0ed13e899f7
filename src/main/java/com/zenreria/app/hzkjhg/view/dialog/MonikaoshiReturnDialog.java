/*
 * Shows a centered, non-cancelable result dialog with a countdown to endTimeMillis, the counts of
 * unanswered and wrong questions, the score and a title chosen from the exam type and pass mark.
 * initView runs from onCreate: it binds the views, starts the countdown, picks the bottom button
 * row and image from examType, and fills the results. updateResult writes to the views only while
 * isViewCreated is true, which lasts from initView until dismissDialog. Button taps call
 * ReturnListener and dismiss.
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
import com.zenreria.app.hzkjhg.view.downtime.NoStyleCountDownTime;

import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import java.util.Objects;

public class MonikaoshiReturnDialog extends Dialog {
    @BindView(R.id.tv_monikaoshi_return_title)
    TextView tvMonikaoshiReturnTitle;
    @BindView(R.id.iv_monikaoshi_return_img)
    ImageView ivMonikaoshiReturnImg;
    private Unbinder unbinder;
    private Context context;
    /**
     * Guards updateResult: false before initView has bound the views and again after dismissDialog
     * has unbound them.
     */
    private boolean isViewCreated = false;

    @BindView(R.id.down_time_monikaoshi_return)
    NoStyleCountDownTime downTimeMonikaoshiReturn;

    @BindView(R.id.tv_monikaoshi_return_weidatishu)
    TextView tvMonikaoshiReturnWeidatishu;
    @BindView(R.id.tv_monikaoshi_return_cuotishu)
    TextView tvMonikaoshiReturnCuotishu;
    @BindView(R.id.tv_monikaoshi_return_kaoshidefen)
    TextView tvMonikaoshiReturnKaoshidefen;

    @BindView(R.id.ll_monikaoshi_return_bottom1)
    LinearLayout llMonikaoshiReturnBottom1;
    @BindView(R.id.ll_monikaoshi_return_bottom2)
    LinearLayout llMonikaoshiReturnBottom2;

    /**
     * Values 1, 2 and 3 select the image and the bottom row; any other value leaves both as the
     * layout defines them.
     */
    private int examType;
    private ReturnListener listener;
    /**
     * Absolute end time in milliseconds, not a duration.
     */
    private long endTimeMillis;
    private int unansweredCount, wrongCount;
    private double score;

    /**
     * The initial results are stored and shown once the view exists; later changes go through
     * updateResult.
     */
    public MonikaoshiReturnDialog(@NonNull Context context, int examType, long endTimeMillis, int unansweredCount, int wrongCount, double score, ReturnListener listener) {
        super(context, R.style.loginPopupAuthDialog);
        this.context = context;
        this.examType = examType;
        this.endTimeMillis = endTimeMillis;
        this.unansweredCount = unansweredCount;
        this.wrongCount = wrongCount;
        this.score = score;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.monikaoshi_return_layout, null);
        setContentView(contentView);
        // The user cannot leave by back or an outside touch; only the buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, contentView);
        isViewCreated = true;

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // Remaining time in milliseconds; with endTimeMillis ten minutes ahead this gives 599,999.
        long allTime = endTimeMillis - System.currentTimeMillis() - 1;
        if(downTimeMonikaoshiReturn != null) {
            // Shows the starting value, then passes the same duration to the timer and starts it.
            downTimeMonikaoshiReturn.showRemainingTime(allTime);
        }
        downTimeMonikaoshiReturn.setAllTime(allTime);
        downTimeMonikaoshiReturn.attachAndStart(downTimeMonikaoshiReturn);
        // The finish callback is empty, so the dialog takes no action when the countdown reaches
        // zero.
        downTimeMonikaoshiReturn.setOnFinishListener(new NoStyleCountDownTime.OnFinishListener() {
            @Override
            public void onFinish() {

            }
        });

        // Types 1 and 3 show the second bottom row, type 2 the first; only type 1 uses the
        // ic_monikaoshi_return11 image.
        if(examType == 1) {
            llMonikaoshiReturnBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.ic_monikaoshi_return11);
        } else if(examType == 2) {
            llMonikaoshiReturnBottom1.setVisibility(View.VISIBLE);
            llMonikaoshiReturnBottom2.setVisibility(View.GONE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.ic_monikaoshi_return);
        } else if(examType == 3) {
            llMonikaoshiReturnBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.ic_monikaoshi_return);
        }

        // Fills the views with the values given to the constructor.
        updateResult(unansweredCount, wrongCount, score);
    }

    /**
     * Clears the flag first so any updateResult call that comes later does not reach the nulled
     * fields, and sets the timer display to zero before the dialog closes.
     */
    public void dismissDialog() {
        isViewCreated = false;
        if(downTimeMonikaoshiReturn != null) {
            downTimeMonikaoshiReturn.showRemainingTime(0);
        }
        dismiss();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Ignored unless the views are bound; the score appears as Java prints a double, so 85 shows
     * as "85.0".
     */
    public void updateResult(int unansweredCount, int wrongCount, double score) {
        if(isViewCreated) {
            tvMonikaoshiReturnWeidatishu.setText(String.valueOf(unansweredCount));
            tvMonikaoshiReturnCuotishu.setText(String.valueOf(wrongCount));
            tvMonikaoshiReturnKaoshidefen.setText(String.valueOf(score));

            if(examType != 1) {
                // A stored level of 888 or 889 uses a pass mark of 60; any other level, including
                // the default -1, uses 80. A score of 70 therefore gets the _1 title at level 888
                // and the _22 title otherwise.
                int level = SpUtils.getInt("join_exam_level", -1);
                if(level == 888 || level == 889) { //60及格
                    if(score >= 60) {
                        tvMonikaoshiReturnTitle.setText(ResUtils.getString(R.string.chum_shiti_distribution_1));
                    } else {
                        tvMonikaoshiReturnTitle.setText(ResUtils.getString(R.string.chum_shiti_distribution_22));
                    }
                } else { //80及格
                    if(score >= 80) {
                        tvMonikaoshiReturnTitle.setText(ResUtils.getString(R.string.chum_shiti_distribution_1));
                    } else {
                        tvMonikaoshiReturnTitle.setText(ResUtils.getString(R.string.chum_shiti_distribution_22));
                    }
                }
            } else {
                // Type 1 always uses the _11 title, whatever the score.
                tvMonikaoshiReturnTitle.setText(ResUtils.getString(R.string.chum_shiti_distribution_11));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @OnClick({R.id.tv_monikaoshi_return_chongxinjiaozui, R.id.tv_monikaoshi_return_chongxingoumai, R.id.tv_monikaoshi_return_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons send onRestart, then close with plain dismiss, which leaves the
            // bindings and the countdown in place.
            case R.id.tv_monikaoshi_return_chongxinjiaozui:  //重新交卷
            case R.id.tv_monikaoshi_return_chongxingoumai:  //重新购买
                if(listener != null) {
                    listener.onRestart();
                }
                dismiss();
                break;
            case R.id.tv_monikaoshi_return_return:  //返回
                if(listener != null) {
                    listener.onExit();
                }
                dismiss();
                break;
        }
    }

    public interface ReturnListener {
        void onRestart();
        void onExit();
    }
}
