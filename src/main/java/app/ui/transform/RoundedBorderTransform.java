package app.ui.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形图片加一圈描边
 */
public class RoundedBorderTransform extends BitmapTransformation {

    private static final String ID = "app.ui.transform.RoundedBorderTransform";

    /**
     * Border width in pixels and its ARGB color.
     */
    public final int borderWidth;
    public final int borderColor;

    public RoundedBorderTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * The image is cropped to the largest centered circle of the target size, then the border is
     * drawn inside that circle's edge, so it covers the outer borderWidth pixels of the image.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        float size = Math.min(result.getWidth(), result.getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);

        Canvas canvas = new Canvas(result);
        canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        canvas.setBitmap(null);
        return result;
    }

    public final String getKey() {
        return ID + borderWidth + "," + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedBorderTransform && getKey().equals(((RoundedBorderTransform) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
