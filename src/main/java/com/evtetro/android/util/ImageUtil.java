/*
 * Wraps Glide to load images from resource ids, URL strings or a Uri into an ImageView, with an
 * optional circle crop or rounded corners, and passes memory callbacks on to Glide. init must run
 * first, because every call hands the stored application context to Glide. Resource-id and Uri
 * loads go straight into the view through Glide's own view target. URL-string loads instead use
 * ViewRequestTarget, which holds the view weakly and sets the bitmap itself if the view still
 * exists. loadToImageViewC chooses between the two paths depending on whether the URL is empty.
 */
package com.evtetro.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.utils.MeasureUtils;

import java.lang.ref.WeakReference;

public class ImageUtil
{
    /**
     * Null until init; every load depends on it.
     */
    private static Context            context                   = null;
    /**
     * Both placeholder ids default to a transparent drawable until init replaces them.
     */
    private static int                loadingPlaceHolderResId  = com.evtetro.android.base.R.drawable.transparent;
    private static int                errorPlaceHolderResId     = com.evtetro.android.base.R.drawable.transparent;

    public static void init(Context context, int loadingPlaceHolderResId, int errorPlaceHolderResId)
    {
        // Keeping only the application context stops this static field from holding on to an
        // Activity passed in.
        ImageUtil.context = context.getApplicationContext();
        ImageUtil.loadingPlaceHolderResId = loadingPlaceHolderResId;
        ImageUtil.errorPlaceHolderResId = errorPlaceHolderResId;
    }

    public static void onLowMemory() {
        // Any Throwable is swallowed, so a failure here never reaches the caller.
        try {
            Glide.get(context).clearMemory();
        } catch (Throwable ignored) {
        }
    }

    public static void onTrimMemory(int i) {
        try {
            // The trim level is handed to Glide unchanged.
            Glide.get(context).trimMemory(i);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param resId
     * @param iv
     * @param radius 圆角半径，单位dp；小于等于0表示不需要圆角处理
     */
    public static void loadToImageView(int resId, ImageView iv, float radius) {
        loadToImageView(resId, iv, radius, false);
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param resId
     * @param iv
     * @param radius   圆角半径，单位dp；小于等于0表示不需要圆角处理
     * @param isCircle 是否是圆形头像，设置为true时，radius此时无效
     */
    public static void loadToImageView(int resId, ImageView iv, float radius, boolean isCircle) {
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .load(resId);

        // The circle crop takes precedence; radius is read only when isCircle is false, and a
        // radius of 0 or less means no transform at all.
        if (isCircle) {
            requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else if (radius > 0) {
            // The dp radius goes through dp2px and the cast truncates, so a converted 10.5 px
            // becomes 10 px corners.
            requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners((int)MeasureUtils.dp2px(context, radius))));
        }
        // Glide's ImageView target sizes the load to the view and replaces any earlier load into
        // it.
        requestBuilder.into(iv);
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param resId
     * @param iv
     */
    public static void loadToImageView(int resId, ImageView iv) {
        Glide
                .with(context)
                .asBitmap()
                .load(resId)
                .into(iv);
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param imageUrl
     * @param iv
     */
    public static void loadToImageView(String imageUrl, ImageView iv) {
        // The bitmap is set through this weak reference, and ViewRequestTarget keeps its own for
        // the request tag.
        WeakReference<ImageView> weakImageView = new WeakReference<>(iv);
        // ViewRequestTarget calls SimpleTarget's no-argument constructor, which asks for the
        // original image size, so the bitmap is not scaled down to fit the view.
        SimpleTarget<Bitmap> target = new ViewRequestTarget(iv) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ImageView imageView = weakImageView.get();
                // If the view has been collected, the result is dropped; a null resource also
                // leaves the view unchanged.
                if (resource != null && imageView != null) {
                    imageView.setImageBitmap(resource);
                }
            }

            // Failures are ignored, so the view keeps whatever it showed before.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        };
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .load(imageUrl);
        requestBuilder.into(target);
    }

    /**
     * Keeps its request on the view under Glide's own view tag, as Glide's view targets do, so a
     * newer load into the same view cancels the older one. The view is still held weakly.
     */
    private abstract static class ViewRequestTarget extends SimpleTarget<Bitmap> {
        /**
         * Held weakly so that a pending load does not keep a detached view alive.
         */
        private final WeakReference<ImageView> weakView;

        ViewRequestTarget(ImageView iv) {
            weakView = new WeakReference<>(iv);
        }

        @Override
        public void setRequest(Request request) {
            // If the view has been collected, the request is not stored and getRequest returns
            // null, so Glide finds no earlier request to clear.
            ImageView imageView = weakView.get();
            if (imageView != null) {
                imageView.setTag(com.bumptech.glide.R.id.glide_custom_view_target_tag, request);
            }
        }

        @Override
        public Request getRequest() {
            ImageView imageView = weakView.get();
            return imageView == null ? null : (Request) imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        }
    }

    /**
     * Callbacks for the URL loader below; the URL is passed back so that one callback can serve
     * several loads.
     */
    public interface ImageCallback {
        /**
         * 加载图片成功
         * @param url
         * @param bitmap
         */
        void onResourceReady(String url, Bitmap bitmap);

        /**
         * 加载失败
         * @param url 图片地址
         */
        void onLoadError(String url);
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param imageUrl
     * @param iv
     */
    public static void loadToImageView(String imageUrl, ImageView iv, ImageCallback callback) {
        WeakReference<ImageView> weakImageView = new WeakReference<>(iv);
        SimpleTarget<Bitmap> target = new ViewRequestTarget(iv) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ImageView imageView = weakImageView.get();
                if (resource != null && imageView != null) {
                    imageView.setImageBitmap(resource);
                }

                // The callback runs even when the view is gone and receives the resource exactly
                // as delivered; unlike the view, the target holds it strongly.
                if (callback != null) {
                    callback.onResourceReady(imageUrl, resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only the URL is reported; the error drawable is not passed on.
                if (callback != null) {
                    callback.onLoadError(imageUrl);
                }
            }
        };
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .load(imageUrl);
        requestBuilder.into(target);
    }


    /**
     * 加载图片到{@link ImageView}
     *
     * @param imageUrl
     * @param iv
     * @param radius   圆角半径，单位dp；小于等于0表示不需要圆角处理
     */
    public static void loadToImageView(String imageUrl, ImageView iv, float radius) {
        loadToImageView(imageUrl, iv, radius, false);
    }

    /**
     * 加载图片到{@link ImageView}
     *
     * @param imageUrl
     * @param iv
     * @param radius   圆角半径，单位dp；小于等于0表示不需要圆角处理
     * @param isCircle 是否是圆形头像，设置为true时，radius此时无效
     */
    public static void loadToImageView(String imageUrl, ImageView iv, float radius, boolean isCircle) {
        WeakReference<ImageView> weakImageView = new WeakReference<>(iv);
        SimpleTarget<Bitmap> target = new ViewRequestTarget(iv) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ImageView imageView = weakImageView.get();
                if (resource != null && imageView != null) {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failure is only logged with its URL; no error image is shown.
                Logger.d("ImageUtil", "loadToImageView:glide load failed " + imageUrl);
            }
        };
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .load(imageUrl);
        // Same precedence as the resource-id overload: circle first, then rounded corners when
        // radius is above 0.
        if (isCircle) {
            requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else if (radius > 0) {
            requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners((int) MeasureUtils.dp2px(context, radius))));
        }
        requestBuilder.into(target);
    }

    /**
     * 加载图片到{@link ImageView},当 imageUrl 为空时，加载本地 resId
     *
     * @param imageUrl
     * @param defResId imageUrl 为空时所加载的资源图ID
     * @param iv
     * @param radius   圆角半径，单位dp；小于等于0表示不需要圆角处理
     */
    public static void loadToImageViewC(String imageUrl, int defResId, ImageView iv, float radius) {
        // Both null and "" count as empty, and either way defResId is loaded with the same radius
        // handling.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadToImageView(imageUrl, iv, radius);
        } else {
            loadToImageView(defResId, iv, radius);
        }
    }

    /**
     * 加载图片到{@link ImageView}
     * @param imageUrl
     * @param iv
     */
    public static void loadToAndFitImageView(final Uri imageUrl, final ImageView iv){
        // Unlike the String overloads, this uses Glide's own ImageView target, so the load is
        // sized to the view.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(iv);
    }

}
