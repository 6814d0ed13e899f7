/*
 * Supplies placeholder drawables for img sources during HTML parsing. getDrawable returns an empty
 * UrlDrawable at once and starts a Glide bitmap load. When the bitmap arrives, it is wrapped,
 * sized and set as the placeholder's content. The TextView's text is then reset so the spans are
 * laid out again.
 */
package com.zenreria.app.hzkjhg.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 文字里的图片用 Glide 下载；下完后放大或缩小到文字框宽度的 percent%，再重排文字
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private boolean fitWidth;
    private int percent = 100;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    public void setAutoScale(boolean autoScale, int percent) {
        this.fitWidth = autoScale;
        this.percent = percent;
    }

    public void setCompressImage(boolean compress, int percent) {
        setAutoScale(compress, percent);
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The available width excludes padding. Before layout the width is 0, which fails
                // the check below, so images keep their pixel size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (fitWidth && maxWidth > 0) {
                    // Height is scaled first, using the original width, to keep the aspect ratio:
                    // a 400x300 bitmap in a 600-pixel box at 50% becomes 300x225.
                    height = height * maxWidth * percent / 100 / width;
                    width = maxWidth * percent / 100;
                }
                urlDrawable.drawable = new BitmapDrawable(textView.getResources(), bitmap);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // Both drawables need bounds: the TextView lays out the span by the outer
                // placeholder, while the inner drawable decides where the bitmap is painted.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView measure the image spans anew with
                // the updated bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /** 图片下载前是空的占位 */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the load finishes, the inner drawable is null and the placeholder paints
            // nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
