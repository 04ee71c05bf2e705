/*
 * ARouter's provider table, written by hand (see ARouter$$Group$$app): the degrade service for lost paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ixrotix.panda.market.base.common.arouter.service.ActivityPathErrorService;

import java.util.Map;

/**
 * Registers one provider under the full name of ARouter's DegradeService interface, the key by
 * which ARouter looks it up when a path has no route.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The meta gives the service the path /m_base/arouter/service/ActivityPathErrorService in
        // group m_base, with no parameter types, priority -1 and extra 0.
        providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER,
                ActivityPathErrorService.class, "/m_base/arouter/service/ActivityPathErrorService", "m_base", null, -1, 0));
    }
}
