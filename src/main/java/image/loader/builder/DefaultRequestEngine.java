package image.loader.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.image.request.TypedRequestFactory;
import i.e.a.h_2;
import i.e.a.i_2;
import i.e.a.m.p.j_2;
import i.e.a.m.r.d.r;
import i.e.a.m.r.d.z;
import image.loader.builder.transform.BlurTransformation;
import image.loader.builder.transform.RoundedCornersTransformation;

/**
 * Turns a submitted RequestBuilder into one load call; every decision is read from the builder's
 * fields at execute time.
 */
public class DefaultRequestEngine implements TypedRequestFactory<RequestBuilder> {
    @Override
    public void execute(RequestBuilder builder) {
        i_2 loader = resolveLoader(builder);
        // No usable source: the load is dropped silently, and submit still releases the builder.
        if (loader == null) {
            return;
        }
        // Options are resolved once and shared by both the Bitmap and Drawable paths.
        i.e.a.q.h_2 options = buildOptions(builder);
        // flags: 1 = string, 2 = uri, 3 = file, 4 = int model
        if (builder.crossFade) {
            if (builder.flags == 1) {
                h_2<Bitmap> request = loader.f();
                request.J0(builder.signature);
                request = request.b(options);
                applyBitmapTarget(request, builder);
            } else if (builder.flags == 2) {
                h_2<Bitmap> request = loader.f();
                request.F0(builder.uri);
                request = request.b(options);
                applyBitmapTarget(request, builder);
            } else if (builder.flags == 3) {
                h_2<Bitmap> request = loader.f();
                request.G0(builder.cacheFile);
                request = request.b(options);
                applyBitmapTarget(request, builder);
            } else if (builder.flags == 4) {
                h_2<Bitmap> request = loader.f().H0(builder.orientation);
                request = request.b(options);
                applyBitmapTarget(request, builder);
            }
        } else {
            if (builder.flags == 1) {
                h_2<Drawable> request = loader.u(builder.signature);
                request = request.b(options);
                applyDrawableTarget(request, builder);
            } else if (builder.flags == 2) {
                h_2<Drawable> request = loader.r(builder.uri);
                request = request.b(options);
                applyDrawableTarget(request, builder);
            } else if (builder.flags == 3) {
                h_2<Drawable> request = loader.s(builder.cacheFile);
                request = request.b(options);
                applyDrawableTarget(request, builder);
            } else if (builder.flags == 4) {
                h_2<Drawable> request = loader.t(builder.orientation);
                request = request.b(options);
                applyDrawableTarget(request, builder);
            }
        }
    }

    public final h_2<Bitmap> buildBitmapThumbnail(h_2<Bitmap> request, RequestBuilder builder) {
        // Precedence matches applyPlaceholders: placeholderId, then fallbackDrawable, then the
        // overrideWidth and placeholderDrawable defaults; null when none is set. clone() is called
        // first so the thumbnail is built on a copy of the request.
        RoundedCornersTransformation transform = new RoundedCornersTransformation(builder.sizeMultiplier);
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                request = request.clone().H0(builder.placeholderId).k0(transform);
            } else {
                request = request.clone().E0(builder.fallbackDrawable).k0(transform);
            }
        } else if (builder.overrideWidth != 0) {
            request = request.clone().H0(builder.overrideWidth).k0(transform);
        } else if (builder.placeholderDrawable != null) {
            request = request.clone().E0(builder.placeholderDrawable).k0(transform);
        } else {
            request = null;
        }
        return request;
    }

    public final h_2<Drawable> buildDrawableThumbnail(h_2<Drawable> request, RequestBuilder builder) {
        // Same precedence and null result as buildBitmapThumbnail, for Drawable requests.
        RoundedCornersTransformation transform = new RoundedCornersTransformation(builder.sizeMultiplier);
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                request = request.clone().H0(builder.placeholderId).k0(transform);
            } else {
                request = request.clone().E0(builder.fallbackDrawable).k0(transform);
            }
        } else if (builder.overrideWidth != 0) {
            request = request.clone().H0(builder.overrideWidth).k0(transform);
        } else if (builder.placeholderDrawable != null) {
            request = request.clone().E0(builder.placeholderDrawable).k0(transform);
        } else {
            request = null;
        }
        return request;
    }

    public final i_2 resolveLoader(RequestBuilder builder) {
        // Sources are tried in a fixed order: view, fragmentActivity, activity, fragment,
        // platformFragment, context. A source whose activity is finishing, destroyed or absent
        // falls through to the next.
        i_2 loader = null;
        if (builder.view != null && isValidContext(builder.view.getContext())) {
            // view load method
            loader = i.e.a.b.w(builder.view);
        } else if (isValidContext(builder.fragmentActivity)) {
            // fragment activity load method
            loader = i.e.a.b.y(builder.fragmentActivity);
        } else if (isValidContext(builder.activity)) {
            // activity load method
            loader = i.e.a.b.t(builder.activity);
        } else if (builder.fragment != null && isValidContext(builder.fragment.getActivity())) {
            // fragment load method
            loader = i.e.a.b.x(builder.fragment);
        } else if (builder.platformFragment != null && isValidContext(builder.platformFragment.getActivity())) {
            // platform fragment load method
            loader = i.e.a.b.u(builder.platformFragment);
        } else if (isValidContext(builder.context)) {
            // context load method
            loader = i.e.a.b.v(builder.context);
        }
        return loader;
    }

    public final i.e.a.q.h_2 buildOptions(RequestBuilder builder) {
        // A preset options object replaces every per-field setting below; none of them are merged
        // into it.
        if (builder.options != null) {
            return builder.options;
        }
        // build default request options
        i.e.a.q.h_2 options = new i.e.a.q.h_2();
        // Each step returns the options to continue from, so the result must be reassigned every
        // time.
        options = applyPlaceholders(builder, options);
        options = applyCacheOptions(builder, options);
        options = applyStrategy(builder, options);
        options = applySize(builder, options);
        options = applyTransforms(builder, options);
        return options;
    }

    public final void applyBitmapTarget(h_2<Bitmap> request, RequestBuilder builder) {
        if (builder.bitmapThumbnail != null) {
            request.D0(builder.bitmapThumbnail);
        }
        // Only one of thumbnailMultiplier, bitmapThumbnailTransforms and the built thumbnail is
        // applied, in that order; bitmapThumbnail is applied independently of them.
        if (builder.thumbnailMultiplier > 0) {
            request.O0(builder.thumbnailMultiplier);
        } else if (builder.bitmapThumbnailTransforms != null) {
            request.Q0(builder.bitmapThumbnailTransforms);
        } else if (builder.sizeMultiplier > 0) {
            request.P0(buildBitmapThumbnail(request, builder));
        }
        // Output goes to one destination only: the ImageView target first, then backgroundView,
        // then bitmapTarget. With none set, no destination is attached here.
        if (builder.target != null) {
            request.B0(builder.target);
        } else if (builder.backgroundView != null) {
            request.y0(new i.e.a.q.l.g_2<Bitmap>() {
                @Override
                public void b(Bitmap resource, i.e.a.q.m.b transition) {
                    builder.backgroundView.setBackground(new BitmapDrawable(resource));
                }
            });
        } else if (builder.bitmapTarget != null) {
            request.y0(builder.bitmapTarget);
        }
    }

    public final void applyDrawableTarget(h_2<Drawable> request, RequestBuilder builder) {
        if (builder.drawableThumbnail != null) {
            request.D0(builder.drawableThumbnail);
        }
        // Same precedence as applyBitmapTarget, with drawableTransformations in place of
        // bitmapThumbnailTransforms.
        if (builder.thumbnailMultiplier > 0) {
            request.O0(builder.thumbnailMultiplier);
        } else if (builder.drawableTransformations != null) {
            request.Q0(builder.drawableTransformations);
        } else if (builder.sizeMultiplier > 0) {
            request.P0(buildDrawableThumbnail(request, builder));
        }
        if (builder.target != null) {
            request.B0(builder.target);
        } else if (builder.backgroundView != null) {
            request.y0(new i.e.a.q.l.g_2<Drawable>() {
                @Override
                public void b(Drawable resource, i.e.a.q.m.b transition) {
                    builder.backgroundView.setBackground(resource);
                }
            });
        } else if (builder.drawableTarget != null) {
            request.y0(builder.drawableTarget);
        }
    }

    public final boolean isValidContext(Context context) {
        // Only a FragmentActivity is checked for finishing or destroyed; any other non-null
        // context, including a plain Activity, counts as valid. Null is never valid.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        } else {
            return context != null;
        }
    }

    public final i.e.a.q.h_2 applyCacheOptions(RequestBuilder builder, i.e.a.q.h_2 options) {
        if (builder.dontTransform) {
            options = options.j0(true);
        }
        // onlyRetrieveFromCache and diskCacheStrategy both call j; when both are set, the explicit
        // strategy is applied second.
        if (builder.onlyRetrieveFromCache) {
            options = options.j(j_2.a_4);
        }
        if (builder.diskCacheStrategy != null) {
            options = options.j(builder.diskCacheStrategy);
        }
        return options;
    }

    public final i.e.a.q.h_2 applyStrategy(RequestBuilder builder, i.e.a.q.h_2 options) {
        // Exactly one of f, o or e is always applied; skipMemoryCache wins over dontAnimate.
        if (builder.skipMemoryCache) {
            options = options.f();
        } else if (builder.dontAnimate) {
            options = options.o();
        } else {
            options = options.e();
        }
        return options;
    }

    public final i.e.a.q.h_2 applySize(RequestBuilder builder, i.e.a.q.h_2 options) {
        // Y needs both values positive and takes priority first, then timeout; otherwise X is
        // applied only for a positive placeholderId2.
        if (builder.timeout > 0 && builder.priority > 0) {
            options = options.Y(builder.priority, builder.timeout);
        } else if (builder.placeholderId2 > 0) {
            options = options.X(builder.placeholderId2);
        }
        return options;
    }

    public final i.e.a.q.h_2 applyPlaceholders(RequestBuilder builder, i.e.a.q.h_2 options) {
        // Per-request values win over the loader defaults copied in by DefaultOptions:
        // placeholderId, then fallbackDrawable, then overrideWidth, then placeholderDrawable. The
        // error side below follows the same order with fallbackId, fallbackErrorDrawable,
        // overrideHeight and errorDrawable.
        if (builder.fallbackDrawable != null || builder.placeholderId != 0) {
            if (builder.placeholderId != 0) {
                options = options.Z(builder.placeholderId);
            } else {
                options = options.a0(builder.fallbackDrawable);
            }
        } else if (builder.overrideWidth != 0) {
            options = options.Z(builder.overrideWidth);
        } else if (builder.placeholderDrawable != null) {
            options = options.a0(builder.placeholderDrawable);
        }
        if (builder.fallbackErrorDrawable != null || builder.fallbackId != 0) {
            if (builder.fallbackId != 0) {
                options = options.m(builder.fallbackId);
            } else {
                options = options.n(builder.fallbackErrorDrawable);
            }
        } else if (builder.overrideHeight != 0) {
            options = options.m(builder.overrideHeight);
        } else if (builder.errorDrawable != null) {
            options = options.n(builder.errorDrawable);
        }
        return options;
    }

    public final i.e.a.q.h_2 applyTransforms(RequestBuilder builder, i.e.a.q.h_2 options) {
        if (builder.dontAnimate2) {
            options = options.g();
        }
        // At most one of these four branches runs, chosen by centerCrop, then skipMemoryCache,
        // then dontAnimate. If sizeMultiplier has a fraction, the (int) cast drops it, so 8.9
        // becomes 8.
        if (builder.sizeMultiplier > 0 && builder.centerCrop) {
            options = options.o0(new i.e.a.m.r.d.i_2(), new RoundedCornersTransformation((int) builder.sizeMultiplier, 0f));
        } else if (builder.sizeMultiplier > 0 && builder.skipMemoryCache) {
            options = options.o0(new i.e.a.m.r.d.j_2(), new z((int) builder.sizeMultiplier));
        } else if (builder.sizeMultiplier > 0 && builder.dontAnimate) {
            options = options.o0(new r(), new z((int) builder.sizeMultiplier));
        } else if (builder.sizeMultiplier > 0) {
            options = options.k0(new z((int) builder.sizeMultiplier));
        }
        if (builder.retryCount > 0) {
            options = options.k0(new BlurTransformation(builder.retryCount));
        }
        if (builder.bitmapTransformations != null) {
            options = options.o0(builder.bitmapTransformations);
        }
        if (builder.bitmapTransformation != null) {
            options = options.k0(builder.bitmapTransformation);
        }
        if (builder.disallowHardware) {
            options = options.k();
        }
        return options;
    }
}
