package app.view.click;

/**
 * 简单的点击拦截器
 *
 */

public class SimpleClickInterceptor extends ViewClickInterceptorImpl {
}
