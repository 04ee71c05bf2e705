/*
 * View model with no members of its own, typed by BaseViewModel to DefaultInterceptorViewParams.
 */
package app.ui.interceptor;

import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.DefaultInterceptorViewParams;

import app.base.viewmodel.BaseViewModel;

public class DefaultInterceptorPresenter extends BaseViewModel<DefaultInterceptorViewParams> {

}
