/*
 * Holds the mock settings fetched from the mock server and decides, for each request URL, whether
 * to redirect it there. fetchMockConfig must run and succeed before anything is mocked: until
 * mockBean is set, isMockEnabled returns false and resolveMockUrl returns null.
 */
package app.net.mock;

import com.ixrotix.panda.market.base.net.mock.entity.MockBean;

import app.http.request.RequestFactory;
import app.net.request.BeanRequest;
import app.net.subscriber.BaseObserver;
import app.util.ListUtils;
import app.util.StringUtils;
import app.util2.AppHelper;

/**
 * Mock 配置
 */
public class MockConfig {

    /**
     * 获取单例实例
     * @return Mock配置单例
     */
    public static MockConfig getInstance() {
        return MockConfig.MockConfigHolder.getInstance();
    }
    /** 单例持有类 */
    public static class MockConfigHolder {
        public static final MockConfig instance = new MockConfig();
        public static MockConfig getInstance() {
            return instance;
        }
    }
    /**
     * 解析 MockUrl
     * @param oldUrl 原始URL
     * @return 解析后的Mock URL
     */
    public String resolveMockUrl(String oldUrl) {
        if (StringUtils.isNotEmpty(oldUrl)) {
            //getUrlPrefixRegex,获取当前app的域名
            String realUrl = oldUrl.replaceAll(AppHelper.getAppComponent().getUrlPrefixRegex(), "");
            //mock的返回数据有返回URL地址。如果当前的地址在mock的返回数据中存在，则直接走mock的逻辑
            if (mockBean != null && ListUtils.isNotEmpty(mockBean.getMockUrls()) && mockBean.getMockUrls().stream().filter(url -> url.equals(realUrl)).count() > 0) {
                // The mock URL is the mock base URL plus that same stripped part, so paths keep
                // their shape on the mock server.
                return AppHelper.getAppComponent().getMockBaseUrl() + realUrl;
            }
        }

        return null;
    }
    /**
     * mock配置开启状态
     * @return mock总开关
     */
    public boolean isMockEnabled() {
        boolean flag = false;

        if (mockBean != null) {
            flag = mockBean.isMockEnable();
        }

        return flag;
    }

    /** mock相关的配置实例 */
    public volatile MockBean mockBean;

    //获取mock的配置信息
    public void fetchMockConfig() {
        String url = AppHelper.getAppComponent().getMockBaseUrl() + AppHelper.getAppComponent().getMockPath();
        RequestFactory.<MockBean>request(new BeanRequest<>(url, MockBean.class))
                .subscribe(new BaseObserver<MockBean>() {
                    @Override
                    public void onSuccess(MockBean response) {
                        // Only a response whose isLogicOk is true reaches here, and on failure the
                        // previous mockBean stays in place.
                        mockBean = response;
                    }
                });
    }


}
