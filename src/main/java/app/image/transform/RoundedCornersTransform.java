package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片圆角变换，可只圆上边或下边的两个角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "app.image.transform.RoundedCornersTransform";

    /**
     * 哪些角是圆角
     */
    public enum CornerType {
        ALL,
        TOP,
        BOTTOM
    }

    /**
     * Radius and margin are in pixels of the bitmap being transformed.
     */
    public final float radius;
    public final float margin;
    public final CornerType cornerType;

    public RoundedCornersTransform(int radius) {
        this(radius, 0f, CornerType.ALL);
    }

    public RoundedCornersTransform(float radius) {
        this(radius, 0f, CornerType.ALL);
    }

    public RoundedCornersTransform(int radius, CornerType cornerType) {
        this(radius, 0f, cornerType);
    }

    /**
     * The image is drawn inset by margin on every side; the band outside it stays transparent.
     */
    public RoundedCornersTransform(int radius, float margin) {
        this(radius, margin, CornerType.ALL);
    }

    private RoundedCornersTransform(float radius, float margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    /**
     * The result keeps the bitmap's size; pixels outside the rounded shape are transparent.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), getRadii(), Path.Direction.CW);

        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        return result;
    }

    /**
     * x and y radius of the top-left, top-right, bottom-right and bottom-left corners, in the
     * order Path.addRoundRect takes them. A corner that is not rounded gets 0.
     */
    public final float[] getRadii() {
        float top = cornerType == CornerType.BOTTOM ? 0f : radius;
        float bottom = cornerType == CornerType.TOP ? 0f : radius;
        return new float[]{top, top, top, top, bottom, bottom, bottom, bottom};
    }

    /**
     * Glide caches by this key, so two transforms with the same radius, margin and corners share
     * cached results.
     */
    public final String getKey() {
        return ID + radius + "," + margin + "," + cornerType;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && getKey().equals(((RoundedCornersTransform) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
