package app.ui.interceptor;

import com.ixrotix.panda.market.base.common.arouter.interceptor.params.ErrorViewParams;

import app.base.viewmodel.BaseViewModel;

/**
 * 加载业务界面失败
 */
public class ErrorPresenter extends BaseViewModel<ErrorViewParams> {
}
