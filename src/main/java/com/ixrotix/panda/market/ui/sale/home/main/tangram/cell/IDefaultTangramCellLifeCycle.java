package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Gives cells empty defaults, so each only overrides the callbacks it needs.
 */
public interface IDefaultTangramCellLifeCycle extends ITangramViewLifeCycle {
    @Override
    default void cellInited(BaseCell cell) {
    }

    @Override
    default void postUnBindView(BaseCell cell) {
    }
}
