package app.image.options;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import i.e.a.h_2;
import i.e.a.m.n_2;
import i.e.a.q.l.i_2;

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
    public BaseRequestOptions setTransitions(h_2<Drawable>... transitionFactorys) {
        return this;
    }

    /**
     * into and intoTarget do nothing here; a subclass must override them to load.
     */
    public void into(ImageView target) {

    }

    public void intoTarget(i_2<Drawable> target) {

    }

    public BaseRequestOptions setTransform(n_2<Bitmap> transformation) {
        return this;
    }

    @SuppressWarnings({"unchecked", "varargs"})
    public BaseRequestOptions setTransforms(n_2<Bitmap>... transformations) {
        return this;
    }
}
