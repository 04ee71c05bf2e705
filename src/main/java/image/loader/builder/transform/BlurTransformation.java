package image.loader.builder.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Box blur: every pixel becomes the mean of the square of side 2 * radius + 1 around it, done as
 * one horizontal and one vertical pass. Pixels past the edge repeat the edge pixel.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "image.loader.builder.transform.BlurTransformation";

    /**
     * In pixels of the bitmap being transformed.
     */
    public final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows go from pixels to buffer, then columns from buffer back to pixels.
        for (int y = 0; y < height; y++) {
            blurLine(pixels, buffer, y * width, 1, width);
        }
        for (int x = 0; x < width; x++) {
            blurLine(buffer, pixels, x, width, height);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs one row or column of length pixels, the first at start and each next one step further,
     * keeping a running sum per channel as the window slides.
     */
    public final void blurLine(int[] in, int[] out, int start, int step, int length) {
        int window = 2 * radius + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int k = -radius; k <= radius; k++) {
            int color = in[start + clamp(k, length) * step];
            a += color >>> 24;
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        for (int i = 0; i < length; i++) {
            out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            int added = in[start + clamp(i + radius + 1, length) * step];
            int dropped = in[start + clamp(i - radius, length) * step];
            a += (added >>> 24) - (dropped >>> 24);
            r += ((added >> 16) & 0xFF) - ((dropped >> 16) & 0xFF);
            g += ((added >> 8) & 0xFF) - ((dropped >> 8) & 0xFF);
            b += (added & 0xFF) - (dropped & 0xFF);
        }
    }

    public static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }

    public final String getKey() {
        return ID + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
