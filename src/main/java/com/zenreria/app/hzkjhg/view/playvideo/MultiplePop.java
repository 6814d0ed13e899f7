/*
 * Popup that offers five playback speeds as text rows. Tapping a row reports its speed to the
 * registered listener, and the popup does nothing else on its own. ButterKnife fills the row
 * fields from the inflated layout in the constructor, before the click handlers are attached.
 */
package com.zenreria.app.hzkjhg.view.playvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MultiplePop extends PopupWindow {
    /**
     * In the constructor these rows are wired, in order, to speeds 0.5, 1.0, 1.25, 1.5 and 2.0.
     */
    @BindView(R.id.tv_multiple_fun_1)
    TextView tvMultipleFun1;
    @BindView(R.id.tv_multiple_fun_2)
    TextView tvMultipleFun2;
    @BindView(R.id.tv_multiple_fun_3)
    TextView tvMultipleFun3;
    @BindView(R.id.tv_multiple_fun_4)
    TextView tvMultipleFun4;
    @BindView(R.id.tv_multiple_fun_5)
    TextView tvMultipleFun5;

    /**
     * Holds a single listener; while it is null, clicks do nothing.
     */
    private OnSpeedSelectListener speedListener;

    public interface OnSpeedSelectListener {
        void onSpeedSelected(float speed);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setSpeedListener(OnSpeedSelectListener listener) {
        this.speedListener = listener;
    }

    public MultiplePop(Context act) {
        // Inflated with no parent, so the root's XML layout params are not applied; the fixed
        // width below sizes the popup instead.
        View view = LayoutInflater.from(act).inflate(R.layout.view_multiple_fun_pop, null);
        // Must run before the listeners below because it assigns the five row fields; a missing
        // row fails here.
        ButterKnife.bind(this, view);
        setContentView(view);

        // The width is 300 pixels, not dp, so its physical size varies with screen density.
        this.setWidth(300);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvMultipleFun1.setOnClickListener(v -> onHalfSpeedClick(v));
        tvMultipleFun2.setOnClickListener(v -> onNormalSpeedClick(v));
        tvMultipleFun3.setOnClickListener(v -> onSpeed125Click(v));
        tvMultipleFun4.setOnClickListener(v -> onSpeed15Click(v));
        tvMultipleFun5.setOnClickListener(v -> onSpeed2Click(v));
    }

    // 0.5 倍
    private void onHalfSpeedClick(View w) {
        // The popup stays open unless the listener dismisses it.
        if (speedListener != null) {
            speedListener.onSpeedSelected(0.5f);
        }
    }

    // 1.0 倍
    private void onNormalSpeedClick(View w) {
        if (speedListener != null) {
            speedListener.onSpeedSelected(1.0f);
        }
    }

    // 1.25 倍
    private void onSpeed125Click(View w) {
        if (speedListener != null) {
            speedListener.onSpeedSelected(1.25f);
        }
    }

    // 1.5 倍
    private void onSpeed15Click(View w) {
        if (speedListener != null) {
            speedListener.onSpeedSelected(1.5f);
        }
    }

    // 2.0 倍
    private void onSpeed2Click(View w) {
        if (speedListener != null) {
            speedListener.onSpeedSelected(2.0f);
        }
    }
}
