/*
 * Loads account-center data each time loadAccountCenter is called and exposes it through a lazily
 * created LiveData. The request goes through the trigger helper. Success puts the bean into the
 * LiveData, and the host's progress indicator is hidden after the response.
 */
package app.account.center;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.main.entity.AccountCenterBean;

import androidx.lifecycle.MutableLiveData;

import app.api.UserApi;
import app.base.viewmodel.ParamsViewModel;
import app.net.subscriber.BaseObserver;

public class AccountCenterViewModel extends ParamsViewModel<BaseViewParams> {

    public MutableLiveData<AccountCenterBean> accountCenterLiveData;

    /**
     * Creates the holder on the first call. Reading the public field directly before any getter
     * call gives null.
     */
    public MutableLiveData<AccountCenterBean> getAccountCenter() {
        if (accountCenterLiveData == null) {
            accountCenterLiveData = new MutableLiveData<>();
        }
        return accountCenterLiveData;
    }

    public void loadAccountCenter() {
        getTriggerHelper().request(UserApi.getAccountCenter())
                .subscribe(new BaseObserver<AccountCenterBean>() {
                    @Override
                    public void afterNext(boolean isError, AccountCenterBean data, Throwable error) {
                        // Runs for both outcomes, since this body ignores isError, data and error.
                        postResult(accountCenterFragment -> accountCenterFragment.getProgressDelegate().hide());
                    }

                    @Override
                    public void onSuccess(AccountCenterBean result) {
                        // setValue must run on the main thread, unlike the postValue used in
                        // PayTypeViewModel.
                        getAccountCenter().setValue(result);
                    }
                });
    }
}
