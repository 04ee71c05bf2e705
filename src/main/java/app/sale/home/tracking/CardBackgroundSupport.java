/*
 * Loads a Tangram card's style background image into its background view. It reloads only when the
 * URL differs from the one last recorded in a view tag, so rebinding the same card skips the load.
 * A numeric bgImgUrl is used as a drawable resource id. Any other value loads through the image
 * request factory, and the view is sized to the drawable's intrinsic dimensions before it is
 * shown. Unbinding clears the tag so the next bind loads again.
 */
package app.sale.home.tracking;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.ImageScaleView;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.support.CardSupport;

import app.image.request.DefaultRequestFactory;
import app.util.NumberUtils;
import app.util.StringUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CardBackgroundSupport extends CardSupport {


    @Override
    public void onBindBackgroundView(View view, Card card) {
        // Views that are not ImageViews, and null cards, are left untouched.
        if (view instanceof ImageView && card != null) {
            ImageScaleView imageView = (ImageScaleView) view;

            if (card.style != null && StringUtils.isNotEmpty(card.style.bgImgUrl)) {
                // True when no URL is recorded yet or the recorded one differs. The tag is written
                // before loading, so a repeat bind with the same URL during the load does nothing.
                boolean haveTag = view.getTag(R.id.gvn_background_image_url) == null
                        || !view.getTag(R.id.gvn_background_image_url).equals(card.style.bgImgUrl);
                if (haveTag) {
                    view.setTag(R.id.gvn_background_image_url, card.style.bgImgUrl);
                    // Bottom-center alignment applies to both the resource branch and the
                    // remote-load branch.
                    imageView.setMatrixType(ImageScaleView.ImageAlignment.BOTTOM_CENTER);

                    if (NumberUtils.isNumeric(card.style.bgImgUrl)) {
                        imageView.setImageResource(NumberUtils.toInt(card.style.bgImgUrl));
                    } else {
                        // Only cards of type "new_person" get 6 dp rounding, and it is set before
                        // the image arrives.
                        if (StringUtils.isEqual(card.stringType, "new_person")) {
                            imageView.setRound(Style.dp2px(6));
                        }
                        DefaultRequestFactory.getInstance().withContext(view.getContext())
                                .signature(card.style.bgImgUrl)
                                .intoTarget(new SimpleTarget<Drawable>() {

                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        // The intrinsic size is set before the drawable so the
                                        // view scales using the real image dimensions.
                                        imageView.setImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                                        imageView.setImageDrawable(resource);
                                    }
                                });
                    }
                }

            }
        }
    }

    @Override
    public void onUnbindBackgroundView(View view, Card card) {
        if (view != null) {
            // With the tag cleared, a later bind with the same URL no longer matches and loads the
            // image again.
            view.setTag(R.id.gvn_background_image_url, null);
        }
    }


}
