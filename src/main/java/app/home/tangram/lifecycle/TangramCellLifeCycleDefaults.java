/*
 * Supplies static default bodies for two cell lifecycle callbacks, the cell-inited step and the
 * post-unbind step; both do nothing and ignore their owner and cell arguments.
 */
package app.home.tangram.lifecycle;

import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.IDefaultTangramCellLifeCycle;
import com.tmall.wireless.tangram.structure.BaseCell;

public final class TangramCellLifeCycleDefaults {
    public static void cellInited(IDefaultTangramCellLifeCycle owner, BaseCell cell) {
    }

    public static void postUnBindView(IDefaultTangramCellLifeCycle owner, BaseCell cell) {
    }
}
