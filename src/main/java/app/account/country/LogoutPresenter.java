package app.account.country;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseObserver;
import app.api.UserApi;
import app.user.UserConfig;

public class LogoutPresenter extends LiveDataParamsViewModel<BaseViewParams> {

    public LogoutPresenter(SavedStateHandle owner) {
        super(owner);
    }

    /**
     * Both callbacks are empty, so the response is ignored on success and on logic error alike. No
     * local state is cleared here.
     * The request takes the session's token now, before the caller clears it.
     */
    public void logout() {
        getTriggerHelper()
                .request(UserApi.loginOut().addHeader("authorization", UserConfig.getInstance().getToken()))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean data) {
                    }

                    @Override
                    public void onLogicError(DefaultDataBean errorBody) {
                    }
                });
    }
}
