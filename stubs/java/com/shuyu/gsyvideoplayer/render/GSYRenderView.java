// 代替 GSYVideoPlayer 的 GSYRenderView：包着显示画面的 TextureView
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Matrix;
import android.view.TextureView;

public class GSYRenderView {

    private final TextureView mShowView;

    public GSYRenderView(TextureView showView) {
        mShowView = showView;
    }

    public void setRotation(float rotation) {
        mShowView.setRotation(rotation);
    }

    public void requestLayout() {
        mShowView.requestLayout();
    }

    public int getWidth() {
        return mShowView.getWidth();
    }

    public int getHeight() {
        return mShowView.getHeight();
    }

    public void setTransform(Matrix transform) {
        mShowView.setTransform(transform);
    }

    public void invalidate() {
        mShowView.invalidate();
    }
}
