/*
 * Binds a list of SkuBean entries to grid cells. Each cell shows the SKU's spec value and is
 * marked selected when its position equals selectedPosition. A reserve badge's text and background
 * follow SkuStatusUtils.isPreSellAvailable, while its visibility and the cell's enabled look
 * follow the SKU's pre-sell status and stock. stockMode, saleMode and selectedPosition are plain
 * fields read inside convert, so a change to them only shows once the affected rows are rebound.
 */
package app.sale.goods.sku.util;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuBean;

import java.util.List;

public class SkuAdapter extends BaseQuickAdapter<SkuBean, BaseViewHolder> {

    public int selectedPosition;

    public int stockMode;
    public int saleMode;

    public SkuAdapter(List<SkuBean> data) {
        super(R.layout.item_sku_gridview, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SkuBean item) {
        TextView skuNameView = helper.getView(R.id.sku_name);
        skuNameView.setText(item.getSpecValue());
        // Selection is recomputed from the adapter position on every bind, so a recycled view
        // never keeps another row's selected state.
        helper.itemView.setSelected(selectedPosition == helper.getAdapterPosition());
        boolean isPreSell = SkuStatusUtils.isPreSellAvailable(stockMode, saleMode, item);
        helper.setBackgroundResource(R.id.reserve, isPreSell ? R.drawable.bg_reserve_notice_enabled : R.drawable.bg_reserve_notice);
        helper.setText(R.id.reserve, isPreSell ? R.string.str_pre_order : R.string.str_out_of_stock);

        // Pre-sell SKU: with saleMode 1 the badge always shows and the cell is enabled; otherwise
        // both require stockMode 1 and a preSellStock above zero.
        if (item.getPreSellActualStatus()==1) {
            if (saleMode==1) {
                helper.setVisible(R.id.reserve, true);
                updateItemState(helper,true);
            } else {
                helper.setVisible(R.id.reserve, stockMode==1&&(item.getPreSellStock()>0));
                updateItemState(helper,stockMode==1&&(item.getPreSellStock()>0));
            }
        } else {
            // Normal SKU: the badge shows only when saleMode is 1 and either stockMode is 0 or
            // stock is used up, e.g. saleMode 1, stockMode 1, stock 0 shows the badge.
            helper.setVisible(R.id.reserve, saleMode==1&&(stockMode==0||item.getStock()<=0));
            // && binds tighter than ||, so this is saleMode==1 || (stockMode==1 && stock>0); in
            // the example above the cell stays enabled because saleMode alone is 1.
            updateItemState(helper,saleMode==1||stockMode==1&&(item.getStock()>0));
        }
    }

    /**
     * Both states set every property, so a recycled view drops the strike-through and the half
     * alpha from a previous disabled row.
     */
    public final void updateItemState(BaseViewHolder helper,boolean isItemEnabled) {
        TextView skuNameView = helper.getView(R.id.sku_name);
        helper.itemView.setEnabled(isItemEnabled);
        skuNameView.getPaint().setStrikeThruText(!isItemEnabled);
        skuNameView.setAlpha(isItemEnabled ? 1f : .5f);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    public void setStockMode(int stockMode) {
        this.stockMode = stockMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
