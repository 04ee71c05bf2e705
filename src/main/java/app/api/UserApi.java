/*
 * Creates login and account requests under /user. Login and phone binding reply with LoginBean,
 * third-party login with SocialLoginBean, and the account centre with AccountCenterBean. The
 * remaining calls reply with DefaultDataBean. Input is attached as a body object or as named
 * fields.
 */
package app.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.bind.entity.BindPhoneRequestParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginRequestParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.SocialLoginBean;
import com.ixrotix.panda.market.ui.account.main.entity.AccountCenterBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class UserApi {

    /**
     * registrationId is sent as a single field, and the reply only signals the outcome.
     */
    public static BeanRequest<DefaultDataBean> bindDevice(String registrationId) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/bindDevice"), DefaultDataBean.class);
        request.withField("registrationId", registrationId);
        return request;
    }

    public static BeanRequest<LoginBean> bindPhone(BindPhoneRequestParams params) {
        BeanRequest<LoginBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/bindPhoneOfUser"), LoginBean.class);
        request.withBody(params);
        return request;
    }

    public static BeanRequest<AccountCenterBean> getAccountCenter() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/center"), AccountCenterBean.class);
    }

    public static BeanRequest<LoginBean> login(LoginRequestParams params) {
        BeanRequest<LoginBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/login"), LoginBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * loginOut attaches no token itself. LogoutPresenter adds the authorization header before it
     * sends the request.
     */
    public static BeanRequest<DefaultDataBean> loginOut() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/loginOut"), DefaultDataBean.class);
    }

    /**
     * The code and registerWay are sent as two fields. registerWay is passed through as an int
     * without checking.
     */
    public static BeanRequest<SocialLoginBean> loginOfTripartite(String code, int registerWay) {
        BeanRequest<SocialLoginBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/user/loginOfTripartite"), SocialLoginBean.class);
        request.withField("code", code);
        request.withField("registerWay", registerWay);
        return request;
    }
}
