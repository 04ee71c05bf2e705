package app.image.options;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

/**
 * 图片请求选项的基类，默认实现均为空操作，由子类覆写
 */
public class BaseRequestOptions {
    /**
     * The option methods here do nothing and return this. Unsupported options are ignored and
     * chaining still works. The builder-style methods further down forward to them.
     */
    public BaseRequestOptions fallback(int fallback) {
        return this;
    }

    /**
     * Image URL or file path to load.
     */
    public BaseRequestOptions load(String url) {
        return this;
    }

    /**
     * Drawable resource shown when the load fails.
     */
    public BaseRequestOptions error(int error) {
        return this;
    }

    public BaseRequestOptions placeholder(int placeholder) {
        return this;
    }

    public BaseRequestOptions signature(String sign) {
        return this;
    }

    public BaseRequestOptions centerCrop() {
        return this;
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public BaseRequestOptions dontAnimate() {
        return this;
    }

    /**
     * Loads the first frame of a video URL as the image.
     */
    public BaseRequestOptions videoFrame() {
        return this;
    }

    public void reset() {
    }

    /**
     * Generic varargs; the warnings cover creating the array.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    public BaseRequestOptions setTransitions(RequestBuilder<Drawable>... transitionFactorys) {
        return this;
    }

    /**
     * into and intoTarget do nothing here; a subclass must override them to load.
     */
    public void into(ImageView target) {

    }

    public void intoTarget(Target<Drawable> target) {

    }

    public BaseRequestOptions setTransform(Transformation<Bitmap> transformation) {
        return this;
    }

    @SuppressWarnings({"unchecked", "varargs"})
    public BaseRequestOptions setTransforms(Transformation<Bitmap>... transformations) {
        return this;
    }

    public BaseRequestOptions url(String url) {
        return load(url);
    }

    /**
     * Shows the given request (for example one of app.tracking.ImageLoader's default covers)
     * until the image arrives; it is passed on as a transition through setTransitions.
     */
    @SuppressWarnings("unchecked")
    public BaseRequestOptions placeholder(RequestBuilder<Drawable> placeholderRequest) {
        return setTransitions(placeholderRequest);
    }

    public BaseRequestOptions placeholderDrawable(RequestBuilder<Drawable> placeholderRequest) {
        return placeholder(placeholderRequest);
    }

    public BaseRequestOptions options(RequestBuilder<Drawable> placeholderRequest) {
        return placeholder(placeholderRequest);
    }

    public BaseRequestOptions thumbnail(RequestBuilder<Drawable> thumbnailRequest) {
        return placeholder(thumbnailRequest);
    }

    public BaseRequestOptions placeholderRes(int placeholder) {
        return placeholder(placeholder);
    }

    public BaseRequestOptions errorRes(int error) {
        return error(error);
    }

    /**
     * Callers pass the drawable they also give as placeholder, so this sets the error drawable.
     */
    public BaseRequestOptions priority(int error) {
        return error(error);
    }

    public BaseRequestOptions transform(Transformation<Bitmap> transformation) {
        return setTransform(transformation);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    public BaseRequestOptions transform(Transformation<Bitmap>... transformations) {
        return setTransforms(transformations);
    }

    /**
     * Corner radius in pixels. It goes through sizeMultiplier(float), which RequestOptions keeps in
     * its cornerRadius field.
     */
    public BaseRequestOptions roundedCorners(int radius) {
        return sizeMultiplier(radius);
    }

    public BaseRequestOptions cornerRadius(int radius) {
        return roundedCorners(radius);
    }

    /**
     * Requests decode to a Drawable already; kept so chains that ask for it still read the same.
     */
    public BaseRequestOptions asDrawable() {
        return this;
    }

    /**
     * The loader-wide placeholder and error defaults are copied in when the request is created,
     * so there is nothing left to apply here.
     */
    public BaseRequestOptions withDefaultOptions() {
        return this;
    }

    /**
     * Options are read when into() submits the request; build() only ends the option part of a
     * chain.
     */
    public BaseRequestOptions build() {
        return this;
    }

    public void intoView(ImageView target) {
        into(target);
    }
}
