/*
 * Pools RequestBuilder objects and stamps each builder it hands out with the loader-wide
 * placeholder and error defaults held by the ImageLoader singleton. ImageLoader's with* methods
 * get builders through newRequest, and ImageLoader.submit passes each one back to release after it
 * runs.
 */
package image.loader.builder;

import app.image.options.RecyclablePool;

public class DefaultOptions extends RecyclablePool<RequestBuilder> {

    public DefaultOptions() {
        super(10);
    }

    public static DefaultOptions getInstance() {
        return DefaultOptionsHolder.getInstance();
    }

    /**
     * Reads ImageLoader's fields at call time, so changing them affects builders obtained
     * afterwards but not ones already handed out.
     */
    public final void applyDefaults(RequestBuilder builder) {
        builder.defaultPlaceholderId = ImageLoader.getInstance().placeholderResId;
        builder.placeholderDrawable = ImageLoader.getInstance().placeholderDrawable;
        builder.defaultErrorId = ImageLoader.getInstance().errorResId;
        builder.errorDrawable = ImageLoader.getInstance().errorDrawable;
    }

    @Override
    public RequestBuilder create() {
        RequestBuilder builder = new RequestBuilder();
        applyDefaults(builder);
        return builder;
    }

    public RequestBuilder newRequest() {
        // applyDefaults runs again after acquire, so the builder carries the current ImageLoader
        // defaults whatever acquire returned; RequestBuilder.reset zeroes defaultPlaceholderId and
        // defaultErrorId.
        RequestBuilder builder = super.acquire();
        applyDefaults(builder);
        return builder;
    }

    public static class DefaultOptionsHolder {
        public static DefaultOptions INSTANCE = new DefaultOptions();

        public static DefaultOptions getInstance() {
            return INSTANCE;
        }
    }
}
