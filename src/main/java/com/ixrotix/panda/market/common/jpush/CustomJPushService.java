/*
 * An empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.ixrotix.panda.market.common.jpush;

import cn.jpush.android.service.JCommonService;

@SuppressWarnings("unused")
public class CustomJPushService extends JCommonService {
}
