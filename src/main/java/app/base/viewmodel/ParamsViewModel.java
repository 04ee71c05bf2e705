package app.base.viewmodel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 页面参数ViewModel
 *
 */
public class ParamsViewModel<TParams extends BaseViewParams> extends BaseViewModel<TParams> {
}
