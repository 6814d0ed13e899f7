// 代替 html-textview 的 HtmlHttpImageGetter：在后台线程下载 <img> 的图片，下完后放进文字里
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                container.post(() -> {
                    urlDrawable.drawable = new BitmapDrawable(container.getResources(), bitmap);
                    // Bounds are the bitmap's pixel size with no scaling. This stub has no baseUrl
                    // or matchParentWidth options, which the library's HtmlHttpImageGetter takes
                    // to resolve relative sources and fit the view's width.
                    urlDrawable.drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // 重新设一次文字，让排版算上图片的大小
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                Log.e("HtmlHttpImageGetter", "图片下载失败 " + source, e);
            }
        }).start();
        return urlDrawable;
    }

    /** 图片下载前是空的占位 */
    private static class UrlDrawable extends BitmapDrawable {

        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
