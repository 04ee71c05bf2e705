/*
 * Mutable, poolable description of one image load: the owner Glide binds to, the model, display
 * options, destinations and listeners. These are kept in public fields that DefaultRequestEngine
 * reads directly. Setters return this for chaining. into and intoTarget record the destination and
 * submit the builder through ImageLoader, which executes it and then releases it to the pool.
 * reset calls the superclass reset first and then clears every field declared here.
 */
package image.loader.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.image.options.BaseRequestOptions;
import app.image.options.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class RequestBuilder extends RequestOptions {

    /**
     * Owner fields: resolveLoader tries view, fragmentActivity, activity, fragment,
     * platformFragment and context in that order. Several owners may be set, but only the first
     * live one is used.
     */
    public android.app.Fragment platformFragment;
    public androidx.fragment.app.Fragment fragment;
    public androidx.fragment.app.FragmentActivity fragmentActivity;
    public Activity activity;
    public View view;
    /**
     * Square override size, used only when overrideWidth and overrideHeight are not both positive.
     */
    public int overrideSize;
    /**
     * Loader-wide default placeholder and error resource ids, copied in by DefaultOptions; the
     * engine falls back to them only when the request sets no placeholder or error of its own.
     */
    public int defaultPlaceholderId;
    public int defaultErrorId;
    /**
     * When true, execute loads a Bitmap and uses bitmapListener, bitmapThumbnails and
     * bitmapTarget; when false, it uses the Drawable counterparts.
     */
    public boolean crossFade;
    public Context context;
    public DiskCacheStrategy diskCacheStrategy;
    public Transformation<Bitmap>[] bitmapTransformations;
    public Transformation<Bitmap> bitmapTransformation;
    public View backgroundView;
    public Target<Drawable> drawableTarget;
    public Target<Bitmap> bitmapTarget;
    public RequestListener<Drawable> drawableListener;
    public RequestListener<Bitmap> bitmapListener;
    public boolean circleCrop;
    /**
     * A positive value beats both thumbnail arrays and the corner-radius placeholder thumbnail; 0,
     * the value after reset, disables it.
     */
    public float thumbnailMultiplier;
    public com.bumptech.glide.RequestBuilder<Drawable>[] drawableThumbnails;
    public com.bumptech.glide.RequestBuilder<Bitmap>[] bitmapThumbnails;
    public boolean dontAnimate;
    public boolean videoFrame;
    /**
     * When set, buildOptions returns this object unchanged, and the placeholder, cache, scale,
     * size, transform, dontAnimate and videoFrame fields are ignored.
     */
    public com.bumptech.glide.request.RequestOptions options;

    @Override
    public void into(ImageView target) {
        // The inherited target field holds the ImageView, and both apply*Target methods prefer it
        // over every other destination.
        this.target = target;
        ImageLoader.getInstance().submit(this);
    }

    @Override
    public void intoTarget(Target<Drawable> target) {
        // drawableTarget is used only on the Drawable path, and only when target and
        // backgroundView are unset. With crossFade set, it is ignored.
        drawableTarget = target;
        ImageLoader.getInstance().submit(this);
    }

    @Override
    public BaseRequestOptions signature(String signature) {
        // Goes through loadPath, so the string becomes both the superclass signature and the model
        // execute loads when modelType is 1.
        loadPath(signature);
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        // Every field declared in this class is set back to its Java default (null, 0 or false),
        // so a pooled builder keeps no owner, target or listener from its last request.
        fragment = null;
        platformFragment = null;
        fragmentActivity = null;
        activity = null;
        view = null;
        overrideSize = 0;
        // Defaults cleared here are copied in again by DefaultOptions.applyDefaults when
        // newRequest hands the builder out.
        defaultPlaceholderId = 0;
        defaultErrorId = 0;
        crossFade = false;
        context = null;
        diskCacheStrategy = null;
        bitmapTransformations = null;
        bitmapTransformation = null;
        backgroundView = null;
        drawableTarget = null;
        bitmapTarget = null;
        drawableListener = null;
        bitmapListener = null;
        circleCrop = false;
        thumbnailMultiplier = 0;
        drawableThumbnails = null;
        bitmapThumbnails = null;
        dontAnimate = false;
        videoFrame = false;
        options = null;
    }

    @Override
    public BaseRequestOptions setTransitions(com.bumptech.glide.RequestBuilder[] thumbnails) {
        // Stores the array as drawableThumbnails, which applyDrawableTarget uses when
        // thumbnailMultiplier is not positive.
        drawableTransforms(thumbnails);
        return this;
    }

    @Override
    public BaseRequestOptions setTransform(Transformation transform) {
        // Becomes bitmapTransformation, the last entry in the MultiTransformation built by
        // applyTransforms.
        bitmapTransform(transform);
        return this;
    }

    @Override
    public BaseRequestOptions setTransforms(Transformation[] transformations) {
        // Becomes bitmapTransformations, added after the built-in transformations but before the
        // single bitmapTransformation.
        bitmapTransforms(transformations);
        return this;
    }

    public RequestBuilder loadPath(String signature) {
        // Sets the value through the superclass setter and also directly in the signature field
        // that execute reads.
        super.setSignature(signature);
        this.signature = signature;
        return this;
    }

    public RequestBuilder drawableTransforms(com.bumptech.glide.RequestBuilder<Drawable>... drawableThumbnails) {
        this.drawableThumbnails = drawableThumbnails;
        return this;
    }

    @Override
    public BaseRequestOptions videoFrame() {
        this.videoFrame = true;
        return this;
    }

    public RequestBuilder bitmapTransform(Transformation<Bitmap> transformation) {
        this.bitmapTransformation = transformation;
        return this;
    }

    public RequestBuilder bitmapTransforms(Transformation<Bitmap>... transformations) {
        this.bitmapTransformations = transformations;
        return this;
    }

    public RequestBuilder fromContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestBuilder fromView(View view) {
        this.view = view;
        return this;
    }

    public RequestBuilder fromFragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Sets fragmentActivity, not activity; resolveLoader checks it second, after view.
     */
    public RequestBuilder fromActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        return this;
    }
}
