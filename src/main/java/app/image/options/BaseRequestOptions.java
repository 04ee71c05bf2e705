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
     * Every method here does nothing and returns this. Unsupported options are ignored and
     * chaining still works.
     */
    public BaseRequestOptions fallback(int fallback) {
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
}
