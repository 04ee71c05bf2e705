/*
 * The route table that ARouter's annotation processor would generate from @Route annotations, which the sources lack
 * (and which it can't read on Kotlin pages): written by hand. The build registers it as ARouter's register plugin does
 * (build/Prep.java, after-compile). Extra 1 marks a page that opens without logging in (ActivityExtraInterceptor).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$m_base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/m_base/base/base/activity/error/NetErrorActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.base.base.activity.error.NetErrorActivity.class, "/m_base/base/base/activity/error/NetErrorActivity", "m_base", null, -1, 1));
        atlas.put("/m_base/base/base/activity/error/PathErrorActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.base.base.activity.error.PathErrorActivity.class, "/m_base/base/base/activity/error/PathErrorActivity", "m_base", null, -1, 1));
        atlas.put("/m_base/base/base/activity/error/ViewParamsErrorActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.base.base.activity.error.ViewParamsErrorActivity.class, "/m_base/base/base/activity/error/ViewParamsErrorActivity", "m_base", null, -1, 1));
        atlas.put("/m_base/arouter/service/ActivityPathErrorService", RouteMeta.build(RouteType.PROVIDER, com.ixrotix.panda.market.base.common.arouter.service.ActivityPathErrorService.class, "/m_base/arouter/service/ActivityPathErrorService", "m_base", null, -1, 0));
    }
}
