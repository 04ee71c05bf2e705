/*
 * Tangram cell view for one new-user goods item, showing picture, name, price, struck-through
 * original price and a cart-count badge. The constructor inflates the layout and binds the views.
 * cellInited routes taps on the item and on the badge frame to the cell. postBindView parses the
 * goods from the cell's extras, fills the views, starts observing the cart count and reports
 * exposure. postUnBindView removes that observer. Bind and unbind need to come in pairs, because
 * the observer is added with observeForever and is removed only in postUnBindView.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.image.request.DefaultRequestFactory;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.tracking.ImageLoader;
import app.tracking.PriceFormatter;
import app.ui.goods.cart.GoodsCartHelper;
import app.sale.label.GoodsLabelHelper;
import app.sale.home.tracking.HomeExposureTracker;
import app.home.recommend.cart.CartNumBadgeObserver;

/**
 * 新人专享商品: one goods item of the new-user goods row. Taps on the item open the goods, taps
 * on the cart badge add it to the cart (both handled by HomeClickSupport).
 */
public class NewUserGoodsCell extends LinearLayout implements IDefaultTangramCellLifeCycle {
    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_strike_through_price)
    public TextView tvStrikeThroughPrice;
    @BindView(R.id.fl_cart_num)
    public FrameLayout flCartNum;
    @BindView(R.id.tv_cart_num)
    public TextView tvCartNum;
    /**
     * Cart-count source chosen in postBindView. It is kept so postUnBindView can detach the
     * observer from the same LiveData.
     */
    public LiveData<Integer> cartCountLive;
    /**
     * Created on each bind and registered with observeForever, so it stays attached until it is
     * removed explicitly.
     */
    public CartNumBadgeObserver cartNumObserver;

    public NewUserGoodsCell(@NonNull Context context) {
        this(context, null);
    }

    public NewUserGoodsCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserGoodsCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.container_goods_new_user, this);
        // Must come after the inflate, because it looks up the views that the inflate has just
        // added to this layout.
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Both taps reach the same BaseCell listener, which receives the view that was clicked.
        setOnClickListener(cell);
        flCartNum.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // extras is turned into a string and parsed back into a GoodsBean. If that gives null, the
        // bind stops here: the views keep what the previous bind showed and no observer is added.
        GoodsBean goods = JsonUtils.parseObject(cell.extras.toString(), GoodsBean.class);
        if (goods == null) {
            return;
        }
        // The picture gets 6 dp rounded corners, with the goods placeholder shown while it loads
        // and if it fails.
        DefaultRequestFactory.getInstance().withContext(getContext())
                .url(goods.getGoodsPic())
                .placeholderDrawable(ImageLoader.loadPlaceholderImage(getContext(), 6))
                .placeholder(R.drawable.img_goods_place_holder)
                .error(R.drawable.img_goods_place_holder)
                .build()
                .cornerRadius(DensityUtils.dp2px(getContext(), 6.0f))
                .into(ivGoods);
        GoodsLabelHelper.bindPreSellName(tvGoodsName, goods);

        // The currency comes from the parent card.
        String currency = cell.parent.optStringParam("currency");
        String originalPrice = goods.getOriginalPrice();
        tvGoodsPrice.setText(PriceFormatter.buildPriceSpan(goods.getPrice(), currency));
        // The struck-through price is visible only when originalPrice is non-empty. For example,
        // currency "$" and originalPrice "3.50" show "$3.50".
        ViewUtils.setVisible(StringUtils.isNotEmpty(originalPrice), tvStrikeThroughPrice);
        tvStrikeThroughPrice.setText(currency + originalPrice);
        // The strike-through bit is ORed into the existing paint flags, so the other flags stay
        // and binding again leaves it set.
        tvStrikeThroughPrice.getPaint().setFlags(tvStrikeThroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // When the goods has SKUs, the badge count is looked up by goods id. Otherwise it is
        // looked up by SKU id.
        if (goods.isHaveSku()) {
            cartCountLive = GoodsCartHelper.queryCartGoodsCount(goods.getGoodsId());
        } else {
            cartCountLive = GoodsCartHelper.queryCartTotalCount(goods.getGoodsSkuId());
        }
        // If the query gives no LiveData, no observer is made for this bind.
        if (cartCountLive != null) {
            cartNumObserver = new CartNumBadgeObserver(tvCartNum);
            cartCountLive.observeForever(cartNumObserver);
        }
        // Exposure is sent on every bind, with the cell position, the new_person source and the
        // goods id.
        HomeExposureTracker.sendHomeGoodsExposureData(this, cell.pos, "new_person", goods.getGoodsId());
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // observeForever has no lifecycle that would remove the observer, so without this call it
        // would keep updating the badge of this recycled view.
        if (cartCountLive != null && cartNumObserver != null) {
            cartCountLive.removeObserver(cartNumObserver);
        }
    }
}
