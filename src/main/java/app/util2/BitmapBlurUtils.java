/*
 * Offers two ways to blur a bitmap. fastBlur is a CPU stack blur: a pass along each row stores
 * per-channel averages in separate red, green and blue arrays, then a pass down each column reads
 * those arrays and writes packed pixels back. renderScriptBlur hands the work to the RenderScript
 * blur intrinsic.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 位图图像模糊处理工具类
 */
public final class BitmapBlurUtils {

    /**
     * 快速模糊算法
     *
     * @param bitmap        图片
     * @param blurRadius    模糊半径，越大越模糊
     * @param blurRecycling 是否直接在原图上处理，如果为false，则原图不变
     * @return bitmap 图片
     */
    public static Bitmap fastBlur(Bitmap bitmap, int blurRadius, boolean blurRecycling) {
        Bitmap result;
        // With blurRecycling the caller's bitmap is blurred and returned, so it must be mutable
        // for setPixels; otherwise a mutable copy is blurred.
        if (blurRecycling) {
            result = bitmap;
        } else {
            result = bitmap.copy(bitmap.getConfig(), true);
        }
        // A radius below 1 returns null and leaves the input untouched.
        if (blurRadius < 1) {
            return null;
        }
        //总像素个数
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pix = new int[w * h];
        result.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = blurRadius + blurRadius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int rsum;
        int gsum;
        int bsum;
        int x;
        int y;
        int p;
        int yp;
        int yi = 0;
        int yw = 0;
        int[] vmin = new int[Math.max(w, h)];
        // divsum is (radius + 1) squared, the total of the triangle weights radius + 1 - |i|. For
        // radius 2, div is 5, the weights 1, 2, 3, 2, 1 add to 9, and (5 + 1) >> 1 = 3, squared,
        // gives 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // dv maps any weighted sum to its average without a division per pixel; the largest sum,
        // 255 * divsum, stays below the table size of 256 * divsum.
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }
        // A circular buffer of the div RGB samples in the current window; stackpointer marks the
        // centre sample.
        int[][] stack = new int[div][3];
        int r1 = blurRadius + 1;
        //横向模糊
        for (y = 0; y < h; y++) {
            rsum = gsum = bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Primes the window for x = 0. Offsets before the row start repeat the first pixel, so
            // the edge is extended rather than darkened.
            for (int i = -blurRadius, sp; i <= blurRadius; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sp = i + blurRadius;
                int[] stackIndexx = stack[sp];
                stackIndexx[0] = (p & 0xff0000) >> 16;
                stackIndexx[1] = (p & 0x00ff00) >> 8;
                stackIndexx[2] = (p & 0x0000ff);
                int rbs = r1 - Math.abs(i);
                rsum += stackIndexx[0] * rbs;
                gsum += stackIndexx[1] * rbs;
                bsum += stackIndexx[2] * rbs;
                // outsum holds the centre and left-hand samples, whose weights drop by one as the
                // window moves right; insum holds the right-hand samples, whose weights grow.
                if (i > 0) {
                    rinsum += stackIndexx[0];
                    ginsum += stackIndexx[1];
                    binsum += stackIndexx[2];
                } else {
                    routsum += stackIndexx[0];
                    goutsum += stackIndexx[1];
                    boutsum += stackIndexx[2];
                }
            }
            int stackpointer = blurRadius;
            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // To slide one pixel, subtracting outsum lowers every left weight by one, and the
                // oldest sample leaves outsum. The new right sample joins insum, adding insum
                // raises every right weight, and the sample that becomes the centre moves from
                // insum to outsum.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int stackStart = stackpointer - blurRadius + div;
                int[] stackIndexx = stack[stackStart % div];
                routsum -= stackIndexx[0];
                goutsum -= stackIndexx[1];
                boutsum -= stackIndexx[2];
                // The incoming column, x + radius + 1 clamped to the last column, is the same for
                // every row, so it is computed on the first row only.
                if (y == 0) {
                    vmin[x] = Math.min(x + blurRadius + 1, wm);
                }
                p = pix[yw + vmin[x]];
                stackIndexx[0] = (p & 0xff0000) >> 16;
                stackIndexx[1] = (p & 0x00ff00) >> 8;
                stackIndexx[2] = (p & 0x0000ff);
                rinsum += stackIndexx[0];
                ginsum += stackIndexx[1];
                binsum += stackIndexx[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                stackIndexx = stack[stackpointer % div];
                routsum += stackIndexx[0];
                goutsum += stackIndexx[1];
                boutsum += stackIndexx[2];
                rinsum -= stackIndexx[0];
                ginsum -= stackIndexx[1];
                binsum -= stackIndexx[2];
                yi++;
            }
            yw += w;
        }
        //纵向模糊
        for (x = 0; x < w; x++) {
            rsum = gsum = bsum = 0;
            int ginsum;
            int binsum;
            int rinsum;
            rinsum = ginsum = binsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int routsum = 0;
            // yp starts radius rows above the top; Math.max clamps those rows to row 0, which
            // repeats the top edge.
            yp = -blurRadius * w;
            for (int i = -blurRadius; i <= blurRadius; i++) {
                yi = Math.max(0, yp) + x;
                int firstIndex = i + blurRadius;
                int[] stackIndexx = stack[firstIndex];
                stackIndexx[0] = r[yi];
                stackIndexx[1] = g[yi];
                stackIndexx[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += stackIndexx[0];
                    ginsum += stackIndexx[1];
                    binsum += stackIndexx[2];
                } else {
                    routsum += stackIndexx[0];
                    goutsum += stackIndexx[1];
                    boutsum += stackIndexx[2];
                }
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = blurRadius;
            for (y = 0; y < h; y++) {
                // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int stackstart = stackpointer - blurRadius + div;
                int[] stackIndexx = stack[stackstart % div];
                routsum -= stackIndexx[0];
                goutsum -= stackIndexx[1];
                boutsum -= stackIndexx[2];
                // vmin is reused here and now holds a pixel offset: row y + radius + 1, clamped to
                // the last row, times w. It is filled on the first column only.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];
                stackIndexx[0] = r[p];
                stackIndexx[1] = g[p];
                stackIndexx[2] = b[p];
                rinsum += stackIndexx[0];
                ginsum += stackIndexx[1];
                binsum += stackIndexx[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                stackIndexx = stack[stackpointer];
                routsum += stackIndexx[0];
                goutsum += stackIndexx[1];
                boutsum += stackIndexx[2];
                rinsum -= stackIndexx[0];
                ginsum -= stackIndexx[1];
                binsum -= stackIndexx[2];
                yi += w;
            }
        }
        result.setPixels(pix, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Blurs the bitmap in place and returns the same object. ScriptIntrinsicBlur.setRadius accepts
     * radii above 0 and up to 25 and throws otherwise.
     */
    public static Bitmap renderScriptBlur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            /*
              Create RenderScript
             */
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            /*
              Create allocations
             */
            input = Allocation.createFromBitmap(rs,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            /*
              Create and set blur intrinsic element
             */
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            // The blurred output is copied back into the input bitmap, so that bitmap must be
            // mutable.
            output.copyTo(bitmap);
        } finally {
            // Runs even when a step throws, and the exception still propagates. From Android M the
            // call releases every RenderScript context in the process, not only this one.
            if (rs != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    rs.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }
}
