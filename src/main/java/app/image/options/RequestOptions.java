/*
 * Stores chained options in public fields so the request engine can read them, instead of dropping
 * them as the base class does. The overridden base methods route to small setters: load(url) keeps
 * the string and marks the model type, sizeMultiplier holds the corner radius, and reset() puts
 * the fields back to defaults so RecyclablePool can reuse the object. For example,
 * load("a.png").placeholder(3).roundedCorners(8) leaves signature "a.png", modelType 1,
 * placeholderId 3 and cornerRadius 8.0.
 */
package app.image.options;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class RequestOptions extends BaseRequestOptions {

    public int placeholderId;
    public int fallbackId;
    public int fallbackErrorId;
    public int errorId;

    public Drawable fallbackDrawable;
    public Drawable fallbackErrorDrawable;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    public float cornerRadius;
    public boolean skipMemoryCache;
    public boolean fitCenter;
    public boolean centerInside;
    public boolean onlyRetrieveFromCache;
    public ImageView target;

    public int overrideWidth;
    public int overrideHeight;
    public boolean centerCrop;
    public int blurRadius;
    public String signature;
    public File file;
    public int resourceId;
    public Uri uri;
    public byte modelType;

    public RequestOptions() {
    }

    @Override
    public BaseRequestOptions fallback(int fallback) {
        // fallback(int) and error(int) both write fallbackId, so whichever of them is called last
        // decides the value.
        return setFallbackId(fallback);
    }

    @Override
    public BaseRequestOptions placeholder(int placeholder) {
        return setPlaceholderId(placeholder);
    }

    @Override
    public BaseRequestOptions load(String url) {
        return setSignature(url);
    }

    /**
     * Kept in fallbackId, the field the request engine turns into the error drawable.
     */
    @Override
    public BaseRequestOptions error(int error) {
        return setFallbackId(error);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return enableCenterCrop();
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions dontAnimate() {
        // dontAnimate() is recorded as the fitCenter flag; centerCrop() sets its own separate
        // flag.
        this.fitCenter = true;
        return this;
    }

    @Override
    public void reset() {
        placeholderId = 0;
        fallbackDrawable = null;
        fallbackId = 0;
        fallbackErrorDrawable = null;
        centerCrop = false;
        fitCenter = false;
        centerInside = false;
        onlyRetrieveFromCache = false;
        skipMemoryCache = false;
        overrideWidth = 0;
        overrideHeight = 0;
        cornerRadius = 0f;
        blurRadius = 0;
        signature = null;
        file = null;
        resourceId = 0;
        uri = null;
        target = null;
        modelType = 0;
    }

   public RequestOptions enableCenterCrop() {
        this.centerCrop = true;
        return this;
    }

     /**
      * The parameter is stored as cornerRadius; roundedCorners(8) in the base class arrives here
      * as 8f.
      */
     public RequestOptions setSizeMultiplier(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

     public RequestOptions setFallbackId(int fallback) {
        this.fallbackId = fallback;
        return this;
    }

     /**
      * Not an override of signature(String); load(String) is what reaches it through
      * BaseRequestOptions. The value is the string model to load: it sets modelType to 1, and reset
      * clears modelType to 0.
      */
     public RequestOptions setSignature(String sign) {
        this.signature = sign;
        modelType = 1;
        return this;
    }

     public RequestOptions setPlaceholderId(int placeholder) {
        this.placeholderId = placeholder;
        return this;
    }
}
