/*
 * Renders a string as a black-and-white CODE_128 barcode bitmap through ZXing by copying each
 * module of the encoded matrix into an ARGB pixel array. An encoding failure is logged and yields
 * null.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.logger.AppLogger;

public final class BarcodeBitmapFactory {
    public static Bitmap createBarcode(String content, int w, int h) {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.CODE_128, w, h);
            // The matrix can differ from the requested size, so the bitmap is sized from the
            // matrix, not from the arguments.
            w = matrix.getWidth();
            h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row: with w = 200, pixel (x = 5, y = 2) lands at index
                // 2 * 200 + 5 = 405.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    int c = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    pixels[offset + x] = c;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            AppLogger.logException(BarcodeLog.class.getSimpleName(), null, e);
            return null;
        }
    }
}
