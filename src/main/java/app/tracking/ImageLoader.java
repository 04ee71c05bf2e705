package app.tracking;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixrotix.panda.market.R;

import app.image.RoundedCornersTransform;
import app.image.RoundedCornersTransform.CornerType;
import app.imageload.ImageRequest;
import app.imageload.ImageRequests;
import app.util.DensityUtils;

/**
 * Builds image requests for the two fixed goods-cover resources, with optional rounded corners.
 */
public final class ImageLoader {
    public static ImageRequest<Drawable> loadImage(Context context, int cornerRadius) {
        return loadImageTransformed(context, cornerRadius , CornerType.ALL);
    }

    /**
     * cornerRadius is in dp and converted to pixels for the current screen density. A radius of 0
     * returns the request with no corner transform.
     */
    public static ImageRequest<Drawable> loadImageTransformed(Context context, int cornerRadius, CornerType cornerType) {
        ImageRequest<Drawable> requestBuilder = ImageRequests.with(context).load(R.mipmap.bg_goods_cover);
        if (cornerRadius != 0) {
            return requestBuilder.transform(new RoundedCornersTransform(DensityUtils.dpToPx(context, cornerRadius), cornerType));
        }
        return requestBuilder;
    }

    public static ImageRequest<Drawable> loadPlaceholderImage(Context context, int cornerRadius) {
        return loadPlaceholderImageTransformed(context, cornerRadius , CornerType.ALL);
    }

    /**
     * Same as loadImageTransformed but loads the default cover resource. A radius of 0 again skips
     * the transform.
     */
    public static ImageRequest<Drawable> loadPlaceholderImageTransformed(Context context, int cornerRadius, CornerType cornerType) {
        ImageRequest<Drawable> requestBuilder = ImageRequests.with(context).load(R.mipmap.bg_goods_cover_default);
        if (cornerRadius != 0) {
            return requestBuilder.transform(new RoundedCornersTransform(DensityUtils.dpToPx(context, cornerRadius), cornerType));
        }
        return requestBuilder;
    }
}
