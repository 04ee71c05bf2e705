/*
 * Builds typed requests for system endpoints: the list of open cities, the app's base parameters,
 * version info, log reporting and sending a short message. Each method returns a new request, and
 * the caller subscribes to it.
 */
package app.remote.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceRegionListBean;
import com.ixrotix.panda.market.ui.account.login.code.entity.SendMessageRequestParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.SystemParamBean;
import com.ixrotix.panda.market.ui.main.update.entity.UpdateAppBean;

import app.net.request.BeanRequest;
import app.http.request.ApiUrlBuilder;

/**
 * 系统接口
 */
public final class SystemApi {
    /**
     * Fetches the cities where the service is open, parsed into InServiceRegionListBean.
     */
    public static BeanRequest<InServiceRegionListBean> getOpenCityList() {
        return new BeanRequest<InServiceRegionListBean>(ApiUrlBuilder.buildUrl("/system/getOpenCityList"),
                InServiceRegionListBean.class);
    }

    /**
     * 获取APP基础参数
     */
    public static BeanRequest<SystemParamBean> getSystemParam() {
        return new BeanRequest<SystemParamBean>(
                ApiUrlBuilder.buildUrl("/system/getParam"),
                SystemParamBean.class);
    }

    /**
     * 获取APP版本信息
     */
    public static BeanRequest<UpdateAppBean> getAppVersion() {
        return new BeanRequest<UpdateAppBean>(
                ApiUrlBuilder.buildUrl("/system/getVersion"),
                UpdateAppBean.class);
    }

    /**
     * 上报神策日志
     */
    public static BeanRequest<DefaultDataBean> reportSensorsLog() {
        // Only the endpoint is set here; the result is read as the generic DefaultDataBean, since
        // callers need no payload back.
        return new BeanRequest<DefaultDataBean>(
                ApiUrlBuilder.buildUrl("/system/sensorsLog"),
                DefaultDataBean.class);
    }

    /**
     * 发送短信
     */
    public static BeanRequest<DefaultDataBean> sendShortMessage(String content, String key, Integer type) {
        // Unlike the other methods, this one sends data as a request body and not as fields.
        BeanRequest<DefaultDataBean> request = new BeanRequest<DefaultDataBean>(
                ApiUrlBuilder.buildUrl("/system/sendShortMessage"),
                DefaultDataBean.class);

        // The three arguments are wrapped in one params object in the order content, key, type; a
        // null type is passed on unchanged, since it is a boxed Integer.
        SendMessageRequestParams params = new SendMessageRequestParams(content, key, type);
        request.withBody(params);
        return request;
    }
}
