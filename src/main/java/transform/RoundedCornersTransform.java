/*
 * Glide transformation that rounds corners, with the radius converted from dp once at
 * construction. Equality, hash and disk cache key all derive from that pixel radius, so cached
 * results are kept apart by radius.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import utils.ResUtils;

/**
 * Glide 圆角变换，圆角半径以 dp 计
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final int radius;

    public RoundedCornersTransform(int radiusDp) {
        this.radius = ResUtils.dp2px(radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its size and only gets rounded
        // corners.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same pixel radius are treated as the same transformation by
        // Glide's memory cache.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so the hash and the cache key agree.
        return ("transform.RoundedCornersTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Explicit UTF-8 keeps the key bytes independent of the device's default charset.
        messageDigest.update(("transform.RoundedCornersTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
