/*
 * Helpers to fetch a Bitmap from a URL, scale it, and encode it as JPEG bytes no larger than a
 * byte limit. compressToSize first lowers JPEG quality in steps of 10; if that cannot reach the
 * limit it falls back to compressToLimit, which keeps the quality fixed and shrinks the image
 * through scale. compressToSize recycles the input bitmap before returning, so callers must not
 * use it afterwards.
 */
package app.share.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * <p>用于处理bitmap的工具类</p>
 *
 */

public class BitmapUtils {

    /**
     * Each pass scales by scaleStep × 0.1, starting with scaleStep equal to quality and dropping
     * it by one, so with quality 10 the factors run 1.0, 0.9 … 0.1. The loop stops once the output
     * fits or the step reaches 0; if nothing fits, the last, smallest attempt is returned.
     */
    public static byte[] compressToLimit(Bitmap bitmap, int quality, long maxSize) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
        int actualSize = outStream.size();
        int scaleStep = quality;
        while (actualSize > maxSize && scaleStep > 0) {
            outStream.reset();
            Bitmap newBitmap = scale(bitmap, scaleStep * 0.1f);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
            // createBitmap may hand back the source bitmap itself, which must not be recycled
            // here.
            if (newBitmap != bitmap) {
                newBitmap.recycle();
            }
            actualSize = outStream.size();
            scaleStep -= 1;
        }
        return outStream.toByteArray();
    }

    public static byte[] compressToSize(Bitmap bitmap, long maxSize) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
        int actualSize = outStream.size();
        byte[] compressedResult;
        if (actualSize > maxSize) { // 进行压缩
            // Each pass re-encodes at the current quality, then lowers it by 10; the first pass
            // repeats quality 100, and after the quality-10 pass the quality is 0 and the loop
            // ends.
            while (actualSize > maxSize && quality > 0) {
                outStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                actualSize = outStream.size();
                quality -= 10;
            }
            if (actualSize <= maxSize) {// 质量压缩至允许大小
                compressedResult = outStream.toByteArray();
            } else { // 缩放+质量压缩
                // Reached only when even quality 10 was too big, so quality + 10 passes 10 and
                // compressToLimit tries scales 1.0 down to 0.1 at that quality.
                compressedResult = compressToLimit(bitmap, quality + 10, maxSize);
            }
        } else {
            compressedResult = outStream.toByteArray();
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return compressedResult;
    }

    /**
     * Returns null on any IOException, and also when BitmapFactory cannot decode the stream.
     */
    public static Bitmap downloadBitmap(String url) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.connect();
            in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap;
        } catch (IOException exception) {
            //do nothing
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    public static Bitmap scale(Bitmap bitmap, float scale) {
        return scaleBitmap(bitmap, scale, false);
    }

    public static Bitmap scaleBitmap(Bitmap sourceBitmap, float scale, boolean shouldRecycle) {
        if (sourceBitmap == null) return null;
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        Bitmap bitmapNew = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h, matrix, true);
        // If createBitmap returned the source itself, it is returned without recycling, whatever
        // shouldRecycle says.
        if (sourceBitmap.equals(bitmapNew)) {
            return bitmapNew;
        }
        if (shouldRecycle) {
            sourceBitmap.recycle();
        }
        return bitmapNew;
    }
}
