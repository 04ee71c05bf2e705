/*
 * Glide transformation that lays a solid color under an image. It draws the color into a new
 * pooled bitmap, then draws the source on top of it, so transparent pixels show the color. The
 * key, made from the class id and the color, feeds the disk cache key, equals and hashCode, so
 * cached results are shared per color.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 给图片铺一层底色：透明和半透明的部分显示为该颜色
 */
public class ColorTransformation extends BitmapTransformation {

    private static final String ID = "app.image.transform.ColorTransformation";

    /**
     * ARGB color, e.g. a value from ContextCompat.getColor.
     */
    public final int color;

    public ColorTransformation(int color) {
        this.color = color;
    }

    /**
     * The result keeps the bitmap's size: the color is filled first and the image drawn over it.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result always has the source bitmap's size.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(toTransform, 0f, 0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaches the result from the canvas before it is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    public final String getKey() {
        // The color is appended as a signed int: opaque red, 0xFFFF0000, gives ID + "-65536".
        return ID + color;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorTransformation && ((ColorTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
