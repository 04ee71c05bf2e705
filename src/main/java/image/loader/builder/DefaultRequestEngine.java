/*
 * Turns a filled-in RequestBuilder into a Glide request and starts it. execute first asks
 * resolveLoader for a RequestManager bound to the first live owner, then asks buildOptions for
 * RequestOptions unless the builder supplies its own. It then loads the model selected by
 * modelType, as a Bitmap when crossFade is set and as a Drawable otherwise. The request goes to
 * applyBitmapTarget or applyDrawableTarget, which add the listener, a thumbnail and the
 * destination; Glide starts the load when into is called. The apply* option helpers each take and
 * return RequestOptions so buildOptions can chain them, and their order matters where a later call
 * overwrites an earlier one.
 */
package image.loader.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;


import app.image.request.TypedRequestFactory;
import app.image.transform.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import image.loader.builder.transform.BlurTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultRequestEngine implements TypedRequestFactory<RequestBuilder> {
    @Override
    public void execute(RequestBuilder builder) {
        RequestManager loader = resolveLoader(builder);
        // With no usable owner no Glide request is built and nothing loads, but ImageLoader.submit
        // still releases the builder afterwards.
        if (loader == null) {
            return;
        }
        RequestOptions options = buildOptions(builder);
        // modelType: 1 = string, 2 = uri, 3 = file, 4 = int model
        if (builder.crossFade) {
            // The crossFade path uses only the bitmap listener, bitmapThumbnails and bitmapTarget.
            // A modelType outside 1 to 4 matches no branch, so nothing is loaded.
            if (builder.modelType == 1) {
                com.bumptech.glide.RequestBuilder<Bitmap> request = loader.asBitmap();
                request.load(builder.signature);
                request = request.apply(options);
                applyBitmapTarget(request, builder);
            } else if (builder.modelType == 2) {
                com.bumptech.glide.RequestBuilder<Bitmap> request = loader.asBitmap();
                request.load(builder.uri);
                request = request.apply(options);
                applyBitmapTarget(request, builder);
            } else if (builder.modelType == 3) {
                com.bumptech.glide.RequestBuilder<Bitmap> request = loader.asBitmap();
                request.load(builder.file);
                request = request.apply(options);
                applyBitmapTarget(request, builder);
            } else if (builder.modelType == 4) {
                com.bumptech.glide.RequestBuilder<Bitmap> request = loader.asBitmap().load(builder.resourceId);
                request = request.apply(options);
                applyBitmapTarget(request, builder);
            }
        } else {
            // The Drawable path pairs with applyDrawableTarget, so drawableListener,
            // drawableThumbnails and drawableTarget are used and their bitmap counterparts are
            // ignored.
            if (builder.modelType == 1) {
                com.bumptech.glide.RequestBuilder<Drawable> request = loader.load(builder.signature);
                request = request.apply(options);
                applyDrawableTarget(request, builder);
            } else if (builder.modelType == 2) {
                com.bumptech.glide.RequestBuilder<Drawable> request = loader.load(builder.uri);
                request = request.apply(options);
                applyDrawableTarget(request, builder);
            } else if (builder.modelType == 3) {
                com.bumptech.glide.RequestBuilder<Drawable> request = loader.load(builder.file);
                request = request.apply(options);
                applyDrawableTarget(request, builder);
            } else if (builder.modelType == 4) {
                com.bumptech.glide.RequestBuilder<Drawable> request = loader.load(builder.resourceId);
                request = request.apply(options);
                applyDrawableTarget(request, builder);
            }
        }
    }

    /**
     * Called by applyBitmapTarget only when cornerRadius is positive and no multiplier or
     * thumbnail array is set. It loads the placeholder image as the thumbnail with a corner-radius
     * transform. For example, placeholderId 0 with fallbackDrawable set loads fallbackDrawable; if
     * both are unset and ImageLoader's placeholderResId was copied into defaultPlaceholderId, that
     * id is loaded.
     */
    public final com.bumptech.glide.RequestBuilder<Bitmap> buildBitmapThumbnail(com.bumptech.glide.RequestBuilder<Bitmap> request, RequestBuilder builder) {
        // Precedence matches applyPlaceholders: placeholderId, then fallbackDrawable, then the
        // defaultPlaceholderId and placeholderDrawable defaults; null when none is set. clone() is called
        // first so the thumbnail is built on a copy of the request.
        RoundedCornersTransform transform = new RoundedCornersTransform(builder.cornerRadius);
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                request = request.clone().load(builder.placeholderId).transform(transform);
            } else {
                request = request.clone().load(builder.fallbackDrawable).transform(transform);
            }
        } else if (builder.defaultPlaceholderId != 0) {
            request = request.clone().load(builder.defaultPlaceholderId).transform(transform);
        } else if (builder.placeholderDrawable != null) {
            request = request.clone().load(builder.placeholderDrawable).transform(transform);
        } else {
            request = null;
        }
        return request;
    }

    /**
     * Drawable counterpart of buildBitmapThumbnail, with the same precedence and the same null
     * result when no placeholder source is set; used by applyDrawableTarget.
     */
    public final com.bumptech.glide.RequestBuilder<Drawable> buildDrawableThumbnail(com.bumptech.glide.RequestBuilder<Drawable> request, RequestBuilder builder) {
        RoundedCornersTransform transform = new RoundedCornersTransform(builder.cornerRadius);
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                request = request.clone().load(builder.placeholderId).transform(transform);
            } else {
                request = request.clone().load(builder.fallbackDrawable).transform(transform);
            }
        } else if (builder.defaultPlaceholderId != 0) {
            request = request.clone().load(builder.defaultPlaceholderId).transform(transform);
        } else if (builder.placeholderDrawable != null) {
            request = request.clone().load(builder.placeholderDrawable).transform(transform);
        } else {
            request = null;
        }
        return request;
    }

    /**
     * Tries the owners in a fixed order: view, fragmentActivity, activity, fragment,
     * platformFragment, then context. It returns Glide.with for the first owner whose context, or
     * hosting activity, passes isValidContext, and null if none does. For example, a view whose
     * context is a finishing Activity is skipped and the next owner is tried.
     */
    public final RequestManager resolveLoader(RequestBuilder builder) {
        RequestManager loader = null;
        // view and both fragment types are null-checked first because getContext or getActivity is
        // called on them. A detached fragment's null activity fails isValidContext, and the other
        // owners are passed to it directly, where null counts as invalid.
        if (builder.view != null && isValidContext(builder.view.getContext())) {
            // view load method
            loader = Glide.with(builder.view);
        } else if (isValidContext(builder.fragmentActivity)) {
            // fragment activity load method
            loader = Glide.with(builder.fragmentActivity);
        } else if (isValidContext(builder.activity)) {
            // activity load method
            loader = Glide.with(builder.activity);
        } else if (builder.fragment != null && isValidContext(builder.fragment.getActivity())) {
            // fragment load method
            loader = Glide.with(builder.fragment);
        } else if (builder.platformFragment != null && isValidContext(builder.platformFragment.getActivity())) {
            // platform fragment load method
            loader = Glide.with(builder.platformFragment);
        } else if (isValidContext(builder.context)) {
            // context load method
            loader = Glide.with(builder.context);
        }
        return loader;
    }

    /**
     * A caller-supplied options object is returned unchanged, so the builder's placeholder, cache,
     * scale, size, transform, dontAnimate and videoFrame fields are all ignored.
     */
    public final RequestOptions buildOptions(RequestBuilder builder) {
        if (builder.options != null) {
            return builder.options;
        }
        // build default request options
        RequestOptions options = new RequestOptions();
        // applyTransforms runs after applyStrategy. Each transform call replaces the one before,
        // so a non-empty transform list replaces the scale transform chosen there; this is why
        // applyTransforms adds CenterCrop, CenterInside or FitCenter itself when cornerRadius is
        // set.
        options = applyPlaceholders(builder, options);
        options = applyCacheOptions(builder, options);
        options = applyStrategy(builder, options);
        options = applySize(builder, options);
        options = applyTransforms(builder, options);
        if (builder.videoFrame) {
            // Frame at time 0 of the video.
            options = options.frame(0);
        }
        return options;
    }

    /**
     * Finishes the Bitmap request with the listener, at most one thumbnail source, then into for
     * the first destination set, in the order target, backgroundView, bitmapTarget. If none is
     * set, into is never called and the request never starts.
     */
    public final void applyBitmapTarget(com.bumptech.glide.RequestBuilder<Bitmap> request, RequestBuilder builder) {
        if (builder.bitmapListener != null) {
            request.listener(builder.bitmapListener);
        }
        // Only one of thumbnailMultiplier, bitmapThumbnails and the built thumbnail is
        // applied, in that order; bitmapListener is applied independently of them.
        if (builder.thumbnailMultiplier > 0) {
            // Glide loads a thumbnail at this fraction of the target size; for example, 0.25 on a
            // 400x400 target gives a 100x100 thumbnail before the full image.
            request.thumbnail(builder.thumbnailMultiplier);
        } else if (builder.bitmapThumbnails != null) {
            request.thumbnail(builder.bitmapThumbnails);
        } else if (builder.cornerRadius > 0) {
            // Only here does the placeholder become a thumbnail. The result is null when the
            // builder has no placeholder source at all.
            request.thumbnail(buildBitmapThumbnail(request, builder));
        }
        if (builder.target != null) {
            request.into(builder.target);
        } else if (builder.backgroundView != null) {
            // backgroundView takes the result as its background instead of as image content,
            // wrapped in a BitmapDrawable because setBackground needs a Drawable.
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition transition) {
                    builder.backgroundView.setBackground(new BitmapDrawable(resource));
                }
            });
        } else if (builder.bitmapTarget != null) {
            request.into(builder.bitmapTarget);
        }
    }

    /**
     * Drawable counterpart of applyBitmapTarget: drawableListener replaces bitmapListener, and
     * drawableTarget is the last destination tried.
     */
    public final void applyDrawableTarget(com.bumptech.glide.RequestBuilder<Drawable> request, RequestBuilder builder) {
        if (builder.drawableListener != null) {
            request.listener(builder.drawableListener);
        }
        // Same precedence as applyBitmapTarget, with drawableThumbnails in place of
        // bitmapThumbnails.
        if (builder.thumbnailMultiplier > 0) {
            request.thumbnail(builder.thumbnailMultiplier);
        } else if (builder.drawableThumbnails != null) {
            request.thumbnail(builder.drawableThumbnails);
        } else if (builder.cornerRadius > 0) {
            request.thumbnail(buildDrawableThumbnail(request, builder));
        }
        if (builder.target != null) {
            request.into(builder.target);
        } else if (builder.backgroundView != null) {
            request.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition transition) {
                    // On this path the resource is already a Drawable, so it is set as the
                    // background without wrapping.
                    builder.backgroundView.setBackground(resource);
                }
            });
        } else if (builder.drawableTarget != null) {
            request.into(builder.drawableTarget);
        }
    }

    public final boolean isValidContext(Context context) {
        // Any Activity is checked for finishing or destroyed; any other non-null
        // context counts as valid. Null is never valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        } else {
            return context != null;
        }
    }

    public final RequestOptions applyCacheOptions(RequestBuilder builder, RequestOptions options) {
        if (builder.skipMemoryCache) {
            options = options.skipMemoryCache(true);
        }
        // onlyRetrieveFromCache and diskCacheStrategy both call diskCacheStrategy; when both are set,
        // the explicit strategy is applied second.
        if (builder.onlyRetrieveFromCache) {
            // Example: onlyRetrieveFromCache together with diskCacheStrategy NONE ends with NONE,
            // because the explicit strategy call comes second.
            options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        if (builder.diskCacheStrategy != null) {
            options = options.diskCacheStrategy(builder.diskCacheStrategy);
        }
        return options;
    }

    public final RequestOptions applyStrategy(RequestBuilder builder, RequestOptions options) {
        // Exactly one of centerInside, fitCenter or centerCrop is always applied; centerInside wins
        // over fitCenter.
        if (builder.centerInside) {
            options = options.centerInside();
        } else if (builder.fitCenter) {
            options = options.fitCenter();
        } else {
            // centerCrop is the fallback whether or not builder.centerCrop is set, so a builder
            // with all three flags false is still center-cropped.
            options = options.centerCrop();
        }
        return options;
    }

    public final RequestOptions applySize(RequestBuilder builder, RequestOptions options) {
        // override(int, int) needs both values positive and takes overrideWidth first, then overrideHeight;
        // otherwise override(int) is applied only for a positive overrideSize.
        if (builder.overrideHeight > 0 && builder.overrideWidth > 0) {
            // Example: width 200, height 0 and overrideSize 100 skip this branch and give
            // override(100), which Glide treats as 100x100.
            options = options.override(builder.overrideWidth, builder.overrideHeight);
        } else if (builder.overrideSize > 0) {
            options = options.override(builder.overrideSize);
        }
        return options;
    }

    public final RequestOptions applyPlaceholders(RequestBuilder builder, RequestOptions options) {
        // Per-request values win over the loader defaults copied in by DefaultOptions:
        // placeholderId, then fallbackDrawable, then defaultPlaceholderId, then placeholderDrawable. The
        // error side below follows the same order with fallbackId, fallbackErrorDrawable,
        // defaultErrorId and errorDrawable.
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                options = options.placeholder(builder.placeholderId);
            } else {
                options = options.placeholder(builder.fallbackDrawable);
            }
        } else if (builder.defaultPlaceholderId != 0) {
            options = options.placeholder(builder.defaultPlaceholderId);
        } else if (builder.placeholderDrawable != null) {
            options = options.placeholder(builder.placeholderDrawable);
        }
        // Example: a nonzero fallbackId wins even when fallbackErrorDrawable is also set. With
        // both unset, the ImageLoader default copied into defaultErrorId is tried before
        // errorDrawable.
        if (builder.fallbackErrorDrawable != null || builder.fallbackId != 0) {
            if (builder.fallbackId != 0) {
                options = options.error(builder.fallbackId);
            } else {
                options = options.error(builder.fallbackErrorDrawable);
            }
        } else if (builder.defaultErrorId != 0) {
            options = options.error(builder.defaultErrorId);
        } else if (builder.errorDrawable != null) {
            options = options.error(builder.errorDrawable);
        }
        return options;
    }

    public final RequestOptions applyTransforms(RequestBuilder builder, RequestOptions options) {
        // Each options.transform call replaces the one before, so the transformations are
        // gathered here and applied together, in this order.
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        // MultiTransformation applies its list in order, so rounding, blur and caller
        // transformations all work on the circle-cropped bitmap.
        if (builder.circleCrop) {
            transforms.add(new CircleCrop());
        }
        // At most one of these four branches runs, chosen by centerCrop, then centerInside,
        // then fitCenter. If cornerRadius has a fraction, the (int) cast drops it, so 8.9
        // becomes 8.
        if (builder.cornerRadius > 0 && builder.centerCrop) {
            // The centerCrop branch uses RoundedCornersTransform with a second argument of 0f. The
            // other three branches use Glide's RoundedCorners.
            transforms.addAll(Arrays.asList(new CenterCrop(), new RoundedCornersTransform((int) builder.cornerRadius, 0f)));
        } else if (builder.cornerRadius > 0 && builder.centerInside) {
            transforms.addAll(Arrays.asList(new CenterInside(), new RoundedCorners((int) builder.cornerRadius)));
        } else if (builder.cornerRadius > 0 && builder.fitCenter) {
            transforms.addAll(Arrays.asList(new FitCenter(), new RoundedCorners((int) builder.cornerRadius)));
        } else if (builder.cornerRadius > 0) {
            // With no scale flag set, only corner rounding is added. Because the list is then
            // non-empty, it replaces the centerCrop that applyStrategy set.
            transforms.add(new RoundedCorners((int) builder.cornerRadius));
        }
        if (builder.blurRadius > 0) {
            transforms.add(new BlurTransformation(builder.blurRadius));
        }
        // Caller transformations run after the built-in ones, and the single bitmapTransformation
        // runs last of all.
        if (builder.bitmapTransformations != null) {
            transforms.addAll(Arrays.asList(builder.bitmapTransformations));
        }
        if (builder.bitmapTransformation != null) {
            transforms.add(builder.bitmapTransformation);
        }
        // An empty list applies no transform here, so the scale transform from applyStrategy stays
        // in place.
        if (!transforms.isEmpty()) {
            options = options.transform(new MultiTransformation<>(transforms));
        }
        // dontAnimate is applied whether or not any transformation was added.
        if (builder.dontAnimate) {
            options = options.dontAnimate();
        }
        return options;
    }
}
