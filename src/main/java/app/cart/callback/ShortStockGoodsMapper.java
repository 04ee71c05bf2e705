/*
 * Stateless raw Function used through its single INSTANCE. apply casts each element to
 * ShortStockGoodsBean, passes it to CartViewModel.passStockGoods and returns the same object. A
 * mapping stage using it keeps its elements while making that call for each.
 */
package app.cart.callback;

import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;

import java.util.function.Function;

public final class ShortStockGoodsMapper implements Function {
    public static final ShortStockGoodsMapper INSTANCE = new ShortStockGoodsMapper();

    private ShortStockGoodsMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // An element of any other type throws ClassCastException.
        ShortStockGoodsBean bean = (ShortStockGoodsBean) obj;
        CartViewModel.passStockGoods(bean);
        return bean;
    }
}
