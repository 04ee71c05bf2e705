/*
 * Adjusts Tangram cells as they bind. Horizontal scroll cells get nested scrolling turned off on
 * their inner container. The "container-scroll" cell with id "cell_new_user_goods" gets a gradient
 * background, 8 dp rounded clipping and 12 dp start and end margins. isValid accepts every cell.
 */
package app.sale.home.tracking;

import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixrotix.panda.market.R;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.cell.LinearScrollCell;
import com.tmall.wireless.tangram.support.CellSupport;

import app.util.DensityUtils;
import app.util.StringUtils;
import app.widget.outline.RoundOutlineProvider;

/**
 * 商品
 */
public class GoodsCellSupport extends CellSupport {


    @Override
    public void bindView(BaseCell cell, View view) {
        if (cell instanceof LinearScrollCell) {
            View rv_goods = view.findViewById(R.id.tangram_linearscrollview_container);
            // With nested scrolling off, the inner horizontal list does not pass its scroll events
            // as nested scrolling to the enclosing list.
            rv_goods.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void postBindView(BaseCell cell, View view) {
        // The base post-bind runs first, and the styling below is applied on top of it.
        super.postBindView(cell, view);
        if (StringUtils.isEqual(cell.stringType, "container-scroll")) {
            if (StringUtils.isEqual(cell.id, "cell_new_user_goods")) {
                view.setBackgroundResource(R.drawable.shape_theme_gradient_bg_8);
                int radius = DensityUtils.dp2px(8);
                view.setOutlineProvider(new RoundOutlineProvider(radius));
                // Without clipping to the outline, only the background drawable would show round
                // corners and the children would draw past them.
                view.setClipToOutline(true);

                // The cast requires the view to be laid out by VirtualLayoutManager. The new
                // margins apply at the next layout pass.
                VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setMarginStart(Style.dp2px(12));
                layoutParams.setMarginEnd(Style.dp2px(12));
            }

        }
    }

    @Override
    public boolean isValid(BaseCell cell) {
        return true;
    }
}
