/*
 * Sets up the Tangram layout engine for the home page. initTangram installs the image loader and
 * the image view class Tangram should create. registerCards maps card and cell type strings from
 * the layout data to their classes. registerSupports attaches the card background and goods cell
 * supports to a given engine. Tangram requires TangramBuilder.init to run before an InnerBuilder
 * is created, so initTangram must be called before the builder reaches registerCards.
 */
package home.main;

import android.content.Context;
import android.widget.ImageView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.FlashSaleGoodsCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.FlashSaleTitleCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.HotAreaCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.MoreGoodsFooterCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.NewUserCouponContainerCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.NewUserGoodsCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.NewUserTitleCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.NormalTopicCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.ScrollableTopicCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.SimpleImageCell;
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.TopicCell;
import com.ixrotix.panda.market.widget.view.ImageScaleView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.card.BannerCard;
import com.tmall.wireless.tangram.structure.card.DoubleColumnCard;
import com.tmall.wireless.tangram.structure.card.FiveColumnCard;
import com.tmall.wireless.tangram.structure.card.LinearScrollCard;
import com.tmall.wireless.tangram.structure.card.SingleColumnCard;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;
import com.tmall.wireless.tangram.support.CardSupport;
import com.tmall.wireless.tangram.support.CellSupport;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.tmall.wireless.tangram.util.ImageUtils;

import app.image.request.DefaultRequestFactory;
import app.util.NumberUtils;
import app.sale.home.tracking.CardBackgroundSupport;
import app.sale.home.tracking.GoodsCellSupport;

public class TangramConfigurator {

    public void initTangram(Context context) {
        // Numeric URLs are treated as local drawable resource ids and set directly. Every other
        // URL is loaded through DefaultRequestFactory, center-cropped and shown over a loading
        // placeholder.
        TangramBuilder.init(context, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(final IMAGE view,
                                                                 final String url) {
                // 数字字符串视为本地资源 id
                if (NumberUtils.isNumeric(url)) {
                    view.setImageResource(NumberUtils.toInt(url));
                } else {
                    DefaultRequestFactory.getInstance()
                        .withContext(view.getContext())
                        .load(url)
                        .centerCrop()
                        .placeholder(R.drawable.bg_default_loading)
                        .into(view);
                }
            }
        }, ImageView.class);
        // Makes Tangram create ImageScaleView instances wherever it builds image views.
        ImageUtils.sImageClass = ImageScaleView.class;
    }

    /**
     * Each key must equal the card type named in the layout data. Several keys share a class:
     * girdle, seckill, new_person and waterfalls_flow all use SingleColumnCard, while vajra_one,
     * card_flash_sale_goods and magnetices_one use LinearScrollCard.
     */
    public void registerCards(TangramBuilder.InnerBuilder builder) {
        builder.registerCard("banner", BannerCard.class);
        builder.registerCard("vajra", FiveColumnCard.class);
        builder.registerCard("vajra_one", LinearScrollCard.class);
        builder.registerCard("girdle", SingleColumnCard.class);
        builder.registerCard("seckill", SingleColumnCard.class);
        builder.registerCard("card_flash_sale_goods", LinearScrollCard.class);
        builder.registerCard("magnetices", DoubleColumnCard.class);
        builder.registerCard("magnetices_one", LinearScrollCard.class);
        builder.registerCard("card_flow_content", StaggeredCard.class);
        builder.registerCard("new_person", SingleColumnCard.class);
        builder.registerCard("waterfalls_flow", SingleColumnCard.class);

        // Cell keys likewise match the cell type names in the layout data; each key maps to a
        // single cell class.
        builder.registerCell("cell_image", SimpleImageCell.class);
        builder.registerCell("cell_shortcut", HotAreaCell.class);
        builder.registerCell("cell_flash_sale_title", FlashSaleTitleCell.class);
        builder.registerCell("cell_flash_sale_goods", FlashSaleGoodsCell.class);
        builder.registerCell("cell_topic", TopicCell.class);
        builder.registerCell("cell_topic_scrollable", ScrollableTopicCell.class);
        builder.registerCell("cell_new_user_title", NewUserTitleCell.class);
        builder.registerCell("cell_new_user_goods", NewUserGoodsCell.class);
        builder.registerCell("cell_new_user_coupon", NewUserCouponContainerCell.class);
        builder.registerCell("cell_normal_topic", NormalTopicCell.class);
        builder.registerCell("key_cell_footer_goods", MoreGoodsFooterCell.class);
    }

    /**
     * Supports are registered per engine, so every new TangramEngine needs this call to get the
     * card backgrounds and goods cell handling.
     */
    public void registerSupports(TangramEngine engine) {
        engine.register(CardSupport.class, new CardBackgroundSupport());
        engine.register(CellSupport.class, new GoodsCellSupport());
    }

}
