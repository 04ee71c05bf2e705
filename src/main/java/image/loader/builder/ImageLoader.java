/*
 * Singleton entry point that hands out pooled RequestBuilder objects bound to a context, view,
 * fragment or activity, and runs finished builders through a request engine. Its public
 * placeholder and error fields are the loader-wide defaults that DefaultOptions copies into every
 * builder it hands out. engine can be assigned; if it is left null, a DefaultRequestEngine is
 * created on first use.
 */
package image.loader.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.request.RequestFactory;
import app.image.request.TypedRequestFactory;

public class ImageLoader implements RequestFactory<RequestBuilder> {

    public int placeholderResId;
    public Drawable placeholderDrawable;
    public int errorResId;
    public Drawable errorDrawable;
    public TypedRequestFactory<RequestBuilder> engine;

    public ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return ImageLoaderHolder.getInstance();
    }

    public final TypedRequestFactory<RequestBuilder> getEngine() {
        // Created lazily on the first getEngine call when no engine has been assigned; after that
        // the same instance is reused.
        if (engine == null) {
            engine = new DefaultRequestEngine();
        }
        return engine;
    }

    /**
     * Runs the request and then returns the builder to the DefaultOptions pool. The builder
     * belongs to the pool again once into or intoTarget returns, so callers should not keep using
     * it.
     */
    public void submit(RequestBuilder request) {
        getEngine().execute(request);
        // recycle request builder
        DefaultOptions.getInstance().release(request);
    }

    @Override
    public RequestBuilder withContext(Context context) {
        RequestBuilder builder = DefaultOptions.getInstance().newRequest();
        builder.fromContext(context);
        return builder;
    }

    @Override
    public RequestBuilder withView(View view) {
        RequestBuilder builder = DefaultOptions.getInstance().newRequest();
        builder.fromView(view);
        return builder;
    }

    @Override
    public RequestBuilder withFragment(Fragment fragment) {
        RequestBuilder builder = DefaultOptions.getInstance().newRequest();
        builder.fromFragment(fragment);
        return builder;
    }

    /**
     * Stores the argument in fragmentActivity, which resolveLoader checks before the plain
     * activity field.
     */
    @Override
    public RequestBuilder withActivity(FragmentActivity fragmentActivity) {
        RequestBuilder builder = DefaultOptions.getInstance().newRequest();
        builder.fromActivity(fragmentActivity);
        return builder;
    }

    public static class ImageLoaderHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }
}
