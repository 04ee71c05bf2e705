/*
 * Binds one goods entry at checkout: a picture with 6 dp rounded corners and a matching
 * placeholder, plus name, spec, count and formatted price. The last row of the whole list hides
 * its divider and uses the shadowed background, while every other row gets a white background.
 */
package checkout.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;

import app.image.request.DefaultRequestFactory;
import app.image.transform.RoundedCornersTransform;
import app.tracking.ImageLoader;
import app.tracking.PriceFormatter;
import app.util.DensityUtils;
import app.util.ListUtils;

public class CheckoutGoodsProvider extends BaseItemBinder<CheckoutGoodsBean, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_checkout_goods, viewGroup, false));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckoutGoodsBean item) {
        // The placeholder and the transform both convert 6 dp to pixels for the screen density, so
        // the placeholder corners match those of the loaded picture.
        DefaultRequestFactory.getInstance()
                .withContext(getContext())
                .load(item.getGoodsPic())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), DensityUtils.dp2px(getContext(), 6.0F)))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(), 6.0F)))
                .into((ImageView) baseViewHolder.getView(R.id.iv));

        baseViewHolder.setText(R.id.tvName, item.getGoodsName());
        baseViewHolder.setText(R.id.tvSpec, item.getSpecValue());
        baseViewHolder.setText(R.id.tvCount, String.valueOf(item.getGoodsCount()));

        // The price is formatted by PriceFormatter from the amount and currency, which are passed
        // in that order.
        baseViewHolder.setText(R.id.tvPrice, PriceFormatter.buildPriceSpan(item.getPrice(), item.getCurrency()));

        // the last item hides its divider and gets the rounded bottom background
        baseViewHolder.setGone(R.id.vBottom, baseViewHolder.getAdapterPosition() == ListUtils.size(getData()) - 1);
        // The background is set in both branches, so a view that was the last row returns to white
        // when it is recycled for another position.
        if (baseViewHolder.getAdapterPosition() == ListUtils.size(getData()) - 1) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.bg_item_shadow);
        } else {
            baseViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mg_color_white));
        }
    }
}
