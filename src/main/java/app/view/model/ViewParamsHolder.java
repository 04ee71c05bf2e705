/*
 * Concrete ParamsViewModel for pages whose parameters are plain BaseViewParams.
 */
package app.view.model;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.base.viewmodel.ParamsViewModel;

public class ViewParamsHolder extends ParamsViewModel<BaseViewParams> {
}
