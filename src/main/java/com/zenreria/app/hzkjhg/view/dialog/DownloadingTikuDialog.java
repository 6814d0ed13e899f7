/*
 * Shows a non-cancelable progress dialog with a progress bar, a size text and a percent text that
 * the caller refreshes through updateProgress. The first show runs onCreate, which inflates the
 * layout, binds the three views through ButterKnife and sizes the window to 80% of the display
 * width, centred. updateProgress writes only while all three views are bound, so values sent
 * before the first show or after dismissAndUnbind are dropped, not stored. The caller closes the
 * dialog with dismissAndUnbind, because back presses and outside taps are disabled.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import java.util.Objects;

public class DownloadingTikuDialog extends Dialog {

    private Context context;
    private Unbinder unbinder;
    private DownloadingTikuListener listener;
    @BindView(R.id.progress_downloading_tiku)
    ProgressBar progressDownloadingTiku;
    @BindView(R.id.tv_downloading_tiku_size)
    TextView tvDownloadingTikuSize;
    @BindView(R.id.tv_downloading_tiku_percent)
    TextView tvDownloadingTikuPercent;

    public DownloadingTikuDialog(@NonNull Context context, DownloadingTikuListener listener) {
        // Applies the dialog style given by this resource id.
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558520, null);
        setContentView(view);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Binding follows setContentView so the three views resolve from the inflated tree; the
        // unbinder is kept for dismissAndUnbind.
        unbinder = ButterKnife.bind(this, view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值
        // 80% of display width, truncated to int: a 720 px wide display gives 576 px.
        lp.width = (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        this.getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Call at most once; after unbind the view fields are null, which makes later updateProgress
     * calls no-ops.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 更新进度信息
     *
     * @param progress 进度值
     * @param size     大小
     * @param percent  百分比
     */
    public void updateProgress(int progress, String size, String percent) {
        // The null checks cover calls before onCreate and after unbind; progress goes to
        // ProgressBar.setProgress, which clamps it to the bar's range, while size and percent are
        // shown as given.
        if (progressDownloadingTiku != null && tvDownloadingTikuSize != null && tvDownloadingTikuPercent != null) {
            progressDownloadingTiku.setProgress(progress);
            tvDownloadingTikuSize.setText(size);
            tvDownloadingTikuPercent.setText(percent);
        }
    }

    public interface DownloadingTikuListener {

    }
}
