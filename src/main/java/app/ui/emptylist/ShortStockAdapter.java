/*
 * Lists goods that are short of stock, one fixed-layout row each. Each row shows the name and a
 * stock line built by formatting the caller's string resource with the stock amount.
 */
package app.ui.emptylist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;

import java.util.List;

public class ShortStockAdapter extends BaseQuickAdapter<ShortStockGoodsBean, BaseViewHolder> {
    //库存文本的字符串资源，用库存数量格式化
    public int stockTextRes ;
    /**
     * stockTextRes must name a format string taking one argument, since convert passes the item's
     * stock into it.
     */
    public ShortStockAdapter(List<ShortStockGoodsBean> data, int stockTextRes) {
        super(R.layout.item_cart_short_stock, data);
        this.stockTextRes = stockTextRes;
    }

    @Override
    public void convert(BaseViewHolder holder, ShortStockGoodsBean item) {
        holder.setText(R.id.tv_name, item.getGoodsName());
        holder.setText(R.id.tv_stock, getContext().getString(stockTextRes, item.getStock()));
    }
}
