/*
 * ARouter's interceptor table, written by hand (see ARouter$$Group$$app): first the network check, then the
 * view-params check, then the login gate.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ixrotix.panda.market.base.common.arouter.interceptor.ActivityExtraInterceptor;
import com.ixrotix.panda.market.base.common.arouter.interceptor.ActivityNetInterceptor;
import com.ixrotix.panda.market.base.common.arouter.interceptor.params.ActivityParamsInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(0, ActivityNetInterceptor.class);
        interceptors.put(1, ActivityParamsInterceptor.class);
        interceptors.put(2, ActivityExtraInterceptor.class);
    }
}
