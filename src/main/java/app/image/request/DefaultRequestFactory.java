/*
 * Shared RequestFactory that forwards each with* call to a delegate factory, giving callers one
 * fixed entry point. The delegate comes from image.loader.builder.ImageLoader.getInstance() on
 * first use, unless the public delegate field was assigned earlier.
 */
package app.image.request;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.options.BaseRequestOptions;

import image.loader.builder.ImageLoader;

/**
 * 内置默认的加载器，以委托的形式被创建
 */
public class DefaultRequestFactory implements RequestFactory<BaseRequestOptions> {

    public RequestFactory<? extends BaseRequestOptions> delegate;

    public static DefaultRequestFactory getInstance() {
        return DefaultRequestFactory.SingletonHolder.getInstance();
    }

    public DefaultRequestFactory() {
    }

    @Override
    public BaseRequestOptions withActivity(FragmentActivity activity) {
        return getDelegate().withActivity(activity);
    }

    @Override
    public BaseRequestOptions withFragment(Fragment fragment) {
        return getDelegate().withFragment(fragment);
    }

    @Override
    public BaseRequestOptions withContext(Context context) {
        return getDelegate().withContext(context);
    }

    @Override
    public BaseRequestOptions withView(View view) {
        return getDelegate().withView(view);
    }

    /**
     * Only a null delegate triggers the lookup, so a delegate assigned before the first call
     * replaces the default and stays in use.
     */
    public RequestFactory<? extends BaseRequestOptions> getDelegate() {
        if (delegate == null) {
             delegate = ImageLoader.getInstance();
        }
        return delegate;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which the first getInstance() call
         * triggers; every later call returns this same object.
         */
        public static DefaultRequestFactory instance = new DefaultRequestFactory();

        public static DefaultRequestFactory getInstance() {
            return instance;
        }
    }

}
