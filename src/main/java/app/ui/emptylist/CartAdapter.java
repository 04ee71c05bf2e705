/*
 * Holds a mixed cart list in one RecyclerView adapter, where the class of each element picks the
 * binder that draws it. Normal goods, invalid goods, an Integer count row, Boolean rows for
 * EmptyListCartBinder, a String recommendation title and recommended GoodsBean items can all share
 * one list. The two counts stored here are set by the caller, and binders read them to work out
 * where a row sits.
 */
package app.ui.emptylist;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.InvalidShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import java.util.List;

import app.search.goodsitem.GoodsItemBinder;
import app.search.goodsitem.RecommendTitleBinder;

public class CartAdapter extends BaseBinderAdapter {
    //有效商品数量
    public int normalCount;
    //失效商品数量
    public int invalidCount;

    public int getInvalidCount() {
        return invalidCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    /**
     * Counts are not derived from the list, so they must be set before binding, or binders pick
     * row shapes from stale values.
     */
    public void setInvalidCount(int invalidCount) {
        this.invalidCount = invalidCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public CartAdapter() {
        this(null);
    }

    public CartAdapter(List<Object> data) {
        super(data);
        addItemBinder(NormalShopCartListBean.class,new NormalGoodsProvider());
        // Any Integer placed in the list is drawn as the invalid-goods count row, so plain numbers
        // can't be used as list data for other purposes.
        addItemBinder(Integer.class,new CountProvider());
        addItemBinder(InvalidShopCartListBean.class,new InvalidGoodsProvider());
        addItemBinder(Boolean.class,new EmptyListCartBinder());
        addItemBinder(String.class, new RecommendTitleBinder());
        addItemBinder(GoodsBean.class,new GoodsItemBinder());
    }
}
