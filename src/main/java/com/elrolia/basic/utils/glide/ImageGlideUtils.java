package com.elrolia.basic.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.elrolia.basic.glide.OkHttpGlideUrlLoader;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ResourcesUtils;

import java.io.InputStream;

/**
 * Image loading of the app on Glide. An image name is one of:
 * <ul>
 * <li>the name of one of the app's drawables (e.g. "ys_selected" in the default account data),
 * shown from the resources;</li>
 * <li>an http(s) URL, a local file path or a stored file's id, fetched through the app's
 * {@link OkHttpGlideUrlLoader};</li>
 * <li>empty, which shows the default image passed in (if any).</li>
 * </ul>
 * The int passed with an image is a resource id, shown while loading and when the load fails;
 * 0 or -1 means none.
 */
public final class ImageGlideUtils {

    /**
     * Created lazily, and only inside the synchronized appLoader().
     */
    private static StreamModelLoader<String> appLoader;

    private ImageGlideUtils() {
    }

    /**
     * Shows the image without caching it, for images that change under the same address (the
     * verification code).
     */
    public static void defaultLoadImageView(Context context, String name, ImageView imageView) {
        // No default is given here, so an empty name returns null and clears the view.
        DrawableRequestBuilder<?> request = request(context, name, 0);
        if (request == null) {
            // Clearing cancels any earlier load into this view, so a late result cannot replace
            // the blank.
            clear(imageView);
            return;
        }
        // Both caches are skipped, so every call fetches the image anew even under an unchanged
        // address.
        request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void defaultLoadImageView(Context context, String name, ImageView imageView, int defaultRes) {
        DrawableRequestBuilder<?> request = request(context, name, defaultRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        withDefault(request, defaultRes).into(imageView);
    }

    /**
     * As defaultLoadImageView, but the image appears at once, without the fade-in.
     */
    public static void defaultLoadImageView2(Context context, String name, ImageView imageView, int defaultRes) {
        DrawableRequestBuilder<?> request = request(context, name, defaultRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        withDefault(request, defaultRes).dontAnimate().into(imageView);
    }

    /**
     * A user's head picture, cropped to a circle.
     */
    public static void showHeadRoundImage(Context context, String name, ImageView imageView, int defaultRes) {
        showRoundImage(context, name, imageView, defaultRes);
    }

    /**
     * The image cropped to a circle.
     */
    public static void showRoundImage(Context context, String name, ImageView imageView, int defaultRes) {
        DrawableRequestBuilder<?> request = request(context, name, defaultRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        withDefault(request, defaultRes).dontAnimate()
                .transform(new GlideCircleTransform(context, Color.TRANSPARENT))
                .into(imageView);
    }

    /**
     * The image cropped to a circle with a thin ring. resId is either a color resource (the ring's
     * color) or a drawable shown while loading and on failure (no ring then).
     */
    public static void showBorderRoundImage(Context context, String name, ImageView imageView, int resId) {
        // 0 and -1 are excluded before the lookup, since getResourceTypeName throws for an id that
        // does not exist.
        boolean isColor = resId != 0 && resId != -1
                && "color".equals(context.getResources().getResourceTypeName(resId));
        // A colour resource is used only for the ring, never as the placeholder or error image.
        int defaultRes = isColor ? 0 : resId;
        DrawableRequestBuilder<?> request = request(context, name, defaultRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        int borderColor = isColor ? ContextCompat.getColor(context, resId) : Color.TRANSPARENT;
        withDefault(request, defaultRes).dontAnimate()
                .transform(new GlideCircleTransform(context, borderColor))
                .into(imageView);
    }

    /**
     * Shows loadingRes while loading and errorRes when the image is missing or fails.
     */
    public static void lodingOrErrorImage(Context context, String name, ImageView imageView, int loadingRes, int errorRes) {
        // errorRes serves as the default, so an empty name still shows the error image.
        DrawableRequestBuilder<?> request = request(context, name, errorRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        if (loadingRes != 0 && loadingRes != -1) {
            request.placeholder(loadingRes);
        }
        if (errorRes != 0 && errorRes != -1) {
            request.error(errorRes);
        }
        request.into(imageView);
    }

    /**
     * The image as it is (no crop, no fade-in), placeholderRes while it loads.
     */
    public static void showNoneImage(Context context, String name, ImageView imageView, int placeholderRes) {
        showNoneImage(context, name, imageView, placeholderRes, null);
    }

    /**
     * As showNoneImage; listener hears whether the image arrived.
     */
    @SuppressWarnings("unchecked")
    public static void showNoneImage(Context context, String name, ImageView imageView, int placeholderRes,
                                     RequestListener listener) {
        DrawableRequestBuilder<?> request = request(context, name, 0);
        if (request == null) {
            clear(imageView);
            // With no request, Glide never applies the placeholder, so it is set on the view
            // directly.
            if (placeholderRes != 0 && placeholderRes != -1) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        if (placeholderRes != 0 && placeholderRes != -1) {
            request.placeholder(placeholderRes);
        }
        if (listener != null) {
            request.listener(listener);
        }
        request.dontAnimate().into(imageView);
    }

    /**
     * A stored picture (URL, path or file id), fetched by the app's loader; colorRes fills the
     * view meanwhile and on failure.
     */
    public static void showEncryptionImage(Context context, ImageView imageView, String name, int colorRes) {
        DrawableRequestBuilder<?> request = request(context, name, colorRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        withDefault(request, colorRes).dontAnimate().into(imageView);
    }

    /**
     * The image cropped to a circle, shown without a default.
     */
    public static void loadCircle(Context context, String name, ImageView imageView) {
        showRoundImage(context, name, imageView, 0);
    }

    /**
     * The image centre-cropped with corners rounded by radiusDp; colorRes fills the view while it
     * loads and when it is missing.
     */
    public static void loadCircle(Context context, String name, ImageView imageView, int radiusDp, int colorRes) {
        DrawableRequestBuilder<?> request = request(context, name, colorRes);
        if (request == null) {
            clear(imageView);
            return;
        }
        // Order matters: CenterCrop runs first, so the corners are rounded on the cropped bitmap
        // rather than on the source.
        withDefault(request, colorRes).dontAnimate()
                .transform(new CenterCrop(context), new RoundCornerTransform(context, radiusDp))
                .into(imageView);
    }

    /**
     * {width, height} of a local image file, {0, 0} when it cannot be read.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.decodeFile(path, options);
        }
        // BitmapFactory leaves the sizes at -1 when decoding fails, and an empty path leaves them
        // at 0; both end up as 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * The Glide request for an image name, or for defaultRes when the name is empty; null when
     * there is nothing to show.
     */
    private static DrawableRequestBuilder<?> request(Context context, String name, int defaultRes) {
        // An empty name loads defaultRes. When there is no default, null tells the caller to clear
        // the view.
        if (TextUtils.isEmpty(name)) {
            if (defaultRes == 0 || defaultRes == -1) {
                return null;
            }
            return Glide.with(context).load(defaultRes);
        }
        // A name matching a drawable is shown from the resources. Only names with no drawable
        // match go to the app's loader.
        int drawableId = ResourcesUtils.getDrableId(context, name);
        if (drawableId != 0) {
            return Glide.with(context).load(drawableId);
        }
        return Glide.with(context).using(appLoader()).load(name);
    }

    private static DrawableRequestBuilder<?> withDefault(DrawableRequestBuilder<?> request, int defaultRes) {
        // The same resource serves as the placeholder and the error image.
        if (defaultRes != 0 && defaultRes != -1) {
            request.placeholder(defaultRes).error(defaultRes);
        }
        return request;
    }

    private static void clear(ImageView imageView) {
        Glide.clear(imageView);
        // The view is emptied after clearing, so it does not keep a previous image.
        imageView.setImageDrawable(null);
    }

    private static synchronized StreamModelLoader<String> appLoader() {
        if (appLoader == null) {
            // Built once from Utils.getContext(), not the caller's context; every later request
            // shares it.
            final OkHttpGlideUrlLoader loader = new OkHttpGlideUrlLoader(
                    HttpManager.provideDownLoadOkHttp(com.elrolia.basic.utils.Utils.getContext()));
            appLoader = new StreamModelLoader<String>() {
                @Override
                public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
                    return loader.getResourceFetcher(model, width, height);
                }
            };
        }
        return appLoader;
    }

    /**
     * Rounds the corners of the image by a radius in dp.
     */
    private static class RoundCornerTransform extends BitmapTransformation {
        private final float radius;
        private final int radiusDp;

        RoundCornerTransform(Context context, int radiusDp) {
            super(context);
            this.radiusDp = radiusDp;
            // The radius is converted from dp to pixels; 8dp at density 2 gives 16px.
            this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input size; only the corners become transparent.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The cache id varies with the radius, so images with different radii are cached
            // separately.
            return "RoundCornerTransform" + radiusDp;
        }
    }
}
