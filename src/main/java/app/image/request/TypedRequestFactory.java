package app.image.request;

import app.image.options.BaseRequestOptions;

/**
 * 带泛型的请求工厂，用来约束返回的请求器,{@link BaseRequestOptions}的子类才有资格扩展此接口
 */
public interface TypedRequestFactory<T extends BaseRequestOptions> {
    /**
     * Runs the load the submitted request describes.
     */
    void execute(T request);
}
