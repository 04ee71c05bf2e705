/*
 * Logs the user out on the server. On success it wipes local session state: stored user fields and
 * the saved address are cleared, the cart count is reset through LiveDataBus, discounts are
 * reloaded, a logout event is broadcast and the host navigates back. A logic error from the server
 * only shows its message as a toast and leaves local data untouched.
 */
package app.account.personal;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.personal.entity.PersonalViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.activity.LiveDataBus;
import app.api.UserApi;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.user.UserConfig;
import app.address.config.AddressConfig;
import home.discount.DiscountLoader;

public class PersonalViewModel extends LiveDataParamsViewModel<PersonalViewParams> {

    public PersonalViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Resets the user id to 0 and the text fields to empty strings, then apply persists them. The
     * address JSON is cleared the same way on its own config.
     */
    public final void clearUserData() {
        UserConfig userConfig = UserConfig.getInstance();
        userConfig.setUserId(0L);
        userConfig.setToken("");
        userConfig.setUserName("");
        userConfig.setUserTelPhone("");
        userConfig.setUserProfile("");
        userConfig.apply();

        AddressConfig addressConfig = AddressConfig.getInstance();
        addressConfig.setAddressBeanJson(null);
        addressConfig.apply();
    }
    public final void resetCartCount(){
        // Posting 0 on this shared key lets every observer of the key see a count of zero without
        // holding a reference to this class.
        LiveDataBus.get("key_cart_count", Integer.class).postValue(0);
    }

    /** 退出登录 */
    public void logout() {
        getTriggerHelper().request(UserApi.loginOut())
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {

                    @Override
                    public void onLogicError(DefaultDataBean error) {
                        postResult(new ToastAction(error.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(DefaultDataBean result) {
                        // Local data is cleared only after the server confirms logout, so a failed
                        // request keeps the user signed in locally.
                        clearUserData();
                        resetCartCount();
                        DiscountLoader.loadDiscount();
                        // Listeners get a null payload; the event itself is the signal.
                        LiveDataBus.get("key_log_out", Object.class).postValue(null);
                        postResult(profileFragment -> profileFragment.getProgressHost().back());
                    }
                });
    }
}
