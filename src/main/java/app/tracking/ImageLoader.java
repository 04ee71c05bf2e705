/*
 * Builds Glide requests for two bundled goods-cover mipmaps, optionally with rounded corners. The
 * first pair of methods loads bg_goods_cover and the second pair loads bg_goods_cover_default. The
 * short forms delegate with CornerType.ALL, and the Transformed forms convert the dp radius to
 * pixels before adding a RoundedCornersTransform. Callers receive the builder and still have to
 * target it with into or configure it further.
 */
package app.tracking;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrotix.panda.market.R;

import app.image.transform.RoundedCornersTransform;
import app.image.transform.RoundedCornersTransform.CornerType;
import app.util.DensityUtils;

public final class ImageLoader {
    public static RequestBuilder<Drawable> loadImage(Context context, int cornerRadius) {
        return loadImageTransformed(context, cornerRadius , CornerType.ALL);
    }

    public static RequestBuilder<Drawable> loadImageTransformed(Context context, int cornerRadius, CornerType cornerType) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.mipmap.bg_goods_cover);
        // A zero radius skips the transform and returns the plain request; any other value,
        // including a negative one, reaches the transform.
        if (cornerRadius != 0) {
            return requestBuilder.transform(new RoundedCornersTransform(DensityUtils.dp2px(context, cornerRadius), cornerType));
        }
        return requestBuilder;
    }

    public static RequestBuilder<Drawable> loadPlaceholderImage(Context context, int cornerRadius) {
        return loadPlaceholderImageTransformed(context, cornerRadius , CornerType.ALL);
    }

    public static RequestBuilder<Drawable> loadPlaceholderImageTransformed(Context context, int cornerRadius, CornerType cornerType) {
        // Same flow as loadImageTransformed, differing only in the bundled resource loaded.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.mipmap.bg_goods_cover_default);
        if (cornerRadius != 0) {
            return requestBuilder.transform(new RoundedCornersTransform(DensityUtils.dp2px(context, cornerRadius), cornerType));
        }
        return requestBuilder;
    }
}
