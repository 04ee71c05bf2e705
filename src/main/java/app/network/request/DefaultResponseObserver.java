/*
 * Observer for default-data responses whose success and logic-error callbacks both ignore the
 * result, used for requests whose answer is not handled.
 */
package app.network.request;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;

import app.net.subscriber.BaseObserver;

public final class DefaultResponseObserver extends BaseObserver<DefaultDataBean> {
    @Override
    public void onSuccess(DefaultDataBean data) {

    }

    @Override
    public void onLogicError(DefaultDataBean response) {

    }
}
