/*
 * Wraps Glide image loading into ImageViews. Each loader returns early when isActivityAlive
 * rejects the context, builds RequestOptions, then calls Glide.with(context).load(...).into(...);
 * most loaders also trim string sources first. The plain image path runs loadImage and
 * loadImageWithPlaceholder into loadImageWithSize, then into loadImageWithListener, which takes
 * its options from buildRequestOptions and hands off to loadImageInternal. The GIF loaders and
 * loadImageWithOptions build their own options with no disk cache and StringIds.defaultImage as
 * placeholder and error image. loadCircleImage instead keeps the transformed resource on disk and
 * crops it to a circle.
 */
package com.hp.torderio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.resources.DrawableIds;
import app.resources.StringIds;

/**
 * Glide 工具类
 */
public class GlideUtil {

    /**
     * A null context counts as not alive. A destroyed Activity makes every loader below return
     * without calling Glide.with; any other context (the application's, a dialog's) is alive.
     */
    private static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param drawableId
     * @param iv
     */
    public static void loadCircleImage(Context context, String url, int drawableId, ImageView iv) {
        if (!isActivityAlive(context)) {
            return ;
        }
        RequestOptions options = new RequestOptions();
        // DiskCacheStrategy.RESOURCE stores the decoded and transformed image on disk rather than
        // the raw download. drawableId is shown only while the request is pending.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .placeholder(drawableId)
                .circleCrop()
                .error(StringIds.defaultImage);

        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * 加载gif图片 ，网络/本地资源
     * @param context
     * @param img
     * @param res
     */
    public static void loadGif(Context context,
                                      ImageView img, Object res) {
        // String sources are trimmed so whitespace around a url does not reach Glide. Resource
        // ids, files and other types pass through unchanged.
        if (res instanceof String) {
            res = ((String) res).trim();
            new StringBuilder().append("GlideUtil -> loadNetwork -> url : ").append(res);
        }
        // Nothing is written to the disk cache, so each load fetches or decodes the source again.
        // skipMemoryCache(false) still allows reuse from memory.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(StringIds.defaultImage)
                .error(StringIds.defaultImage)
                .skipMemoryCache(false);
        // Returning here leaves img showing whatever it had before, because nothing has been set
        // on it yet.
        if (!isActivityAlive(context)) {
            return ;
        }
        // asGif makes Glide decode the source as an animated GIF drawable rather than a static
        // bitmap.
        Glide.with(context)
                .asGif().apply(options).load(res).into(img);
    }

    /**
     * Gif显示监听，完成后gif展示框显示，不循环
     * @param context
     * @param img
     * @param res
     * @param readyView
     */
    public static void loadGifWithListener(Context context, ImageView img, Object res, ImageView readyView) {
        if (res instanceof String) {
            res = ((String) res).trim();
            new StringBuilder().append("GlideUtil -> loadNetwork -> url : ").append(res);
        }
        // Same options as loadGif: no disk cache, and the default image as both placeholder and
        // error image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(StringIds.defaultImage)
                .error(StringIds.defaultImage)
                .skipMemoryCache(false);

        if (!isActivityAlive(context)) {
            return ;
        }
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(res).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide continue its normal failure handling, so the error
                // image is still set on img.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // setLoopCount(1) makes the GIF play once and stop. readyView is shown as soon as
                // the drawable is ready, which is before playback finishes, not after it.
                resource.setLoopCount(1);
                if (readyView != null) {
                    readyView.setVisibility(View.VISIBLE);
                }
                // Returning false means the listener has not consumed the resource, so Glide still
                // puts the drawable into img.
                return false;
            }
        }).into(img);
    }

    /**
     * 加载普通图片，网络/本地资源
     * @param context
     * @param img
     * @param resId 网络url/本地图片
     */
    public static void loadImage(Context context, ImageView img, Object resId) {
        // The zero sizes mean no override is applied. The -1 makes buildRequestOptions use
        // DrawableIds.defaultPlaceholder and DrawableIds.defaultError. false selects centerCrop.
        loadImageWithSize(context, img, resId, 0, 0, -1, false);
    }

    /**
     * 加载图片（可设置占位图），网络/本地资源
     * @param context
     * @param img
     * @param resId 网络url/本地图片
     */
    public static void loadImageWithPlaceholder(Context context, ImageView img, Object resId, int placeholder) {
        // Differs from loadImage only in that placeholder also becomes the error image. Passing -1
        // falls back to both defaults.
        loadImageWithSize(context, img, resId, 0, 0,placeholder, false);
    }

    /**
     * 加载图片（可设置大小）， 网络/本地资源
     * @param context
     * @param img
     * @param resId
     * @param resizeX
     * @param resizeY
     * @param holder 占位图，同时用作加载失败图
     * @param error 是否使用 fitCenter（否则 centerCrop）
     */
    public static void loadImageWithSize(Context context,
                                         ImageView img, Object resId, int resizeX, int resizeY,
                                         int holder, boolean error) {
        // A null listener sends loadImageInternal down its branch without a listener.
        GlideUtil.loadImageWithListener(context, img, resId, resizeX, resizeY,
                    holder, error, null);
    }


    /**
     * 加载图片（可设置大小，支持监听）, 网络/本地资源
     * @param context
     * @param img
     * @param resizeX
     * @param resizeY
     * @param holder 占位图，同时用作加载失败图
     * @param error 是否使用 fitCenter（否则 centerCrop）
     * @param listener 加载图片成功/失败监听
     */
    public static void loadImageWithListener(Context context, ImageView img, Object resId, int resizeX, int resizeY,
                                             int holder, boolean error, RequestListener listener) {
        // isCacheData is fixed to true, so every load on this path keeps the original source data
        // on disk. holder fills both the error slot and the placeholder slot.
        RequestOptions options = buildRequestOptions(true, resizeX, resizeY,
                holder,
                holder,
                error);
        loadImageInternal(context, img, resId, listener, options);
    }


    /**
     * Common end point for the listener-based loaders: it trims the source, checks the context,
     * then starts the request with the prepared options.
     */
    private static void loadImageInternal(Context context, ImageView img, Object res, RequestListener listener, RequestOptions options) {
        if (res instanceof String) {
            res = ((String) res).trim();
            new StringBuilder().append("GlideUtil -> loadNetwork -> url : ").append(res);
        }
        if (!isActivityAlive(context)) {
            return ;
        }
        // Both branches issue the same request. The listener is attached only when one was given.
        if(listener != null){
            Glide.with(context)
                    .load(res)
                    .apply(options)
                    .listener(listener)
                    .into(img);
        }else{
            Glide.with(context)
                    .load(res)
                    .apply(options)
                    .into(img);
        }
    }

    /**
     * 加载图片，并裁剪，网络/本地资源
     * @param context
     * @param img
     * @param res
     */
    public static void loadImageCropped(Context context,
                                  ImageView img, Object res) {
        // No resize, memory cache allowed, and centerCrop because fitCenter is false.
        loadImageWithOptions(context, img, res, 0, 0,false, false);
    }

    /**
     * 加载图片（可设置大小），网络/本地资源
     * @param context
     * @param img
     * @param res
     * @param resizeX
     * @param resizeY
     */
    public static void loadImageWithOptions(Context context,
                                            ImageView img, Object res, int resizeX, int resizeY,
                                            boolean skipMemory, boolean fitCenter) {

        if (res instanceof String) {
            res = ((String) res).trim();
            new StringBuilder().append("GlideUtil -> loadNetwork -> url : ").append(res);
        }
        // Unlike buildRequestOptions, nothing is cached on disk. Placeholder and error image are
        // both StringIds.defaultImage. skipMemory decides whether the memory cache is bypassed.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(StringIds.defaultImage)
                .error(StringIds.defaultImage)
                .skipMemoryCache(skipMemory);
        // Both sizes must be positive. For example, 200 and 0 applies no override, and Glide sizes
        // the image to the view instead.
        if (resizeX > 0 && resizeY > 0) {
            options = options.override(resizeX, resizeY);
        }
        if (fitCenter) {
            options = options.fitCenter();
        } else {
            options = options.centerCrop();
        }
        if (!isActivityAlive(context)) {
            return ;
        }
        Glide.with(context)
                .load(res).apply(options).into(img);
    }

    /**
     * 构造请求选项
     * @param isCacheData 是否缓存原始数据
     * @param resizeX
     * @param resizeY
     * @param error 加载失败图
     * @param holder 占位图
     * @param isFitCenter 是否使用 fitCenter（否则 centerCrop）
     * @return
     */
    @SuppressLint("CheckResult")
    public static RequestOptions buildRequestOptions(boolean isCacheData,
                                                     int resizeX, int resizeY,
                                                     int error, int holder, boolean isFitCenter) {
        RequestOptions options = new RequestOptions();
        // DATA keeps the original fetched bytes on disk, not the resized or cropped output, so
        // later loads of the same source with other sizes or crops can reuse them. NONE keeps
        // nothing on disk.
        if (isCacheData) {
            options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        } else {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (resizeX > 0 && resizeY > 0) {
            options = options.override(resizeX, resizeY);
        }
        // -1 is the sentinel for the default. An error of -1 picks DrawableIds.defaultError; any
        // other value, including 0, is passed to error as a drawable id.
        if (error != -1) {
            options = options.error(error);
        } else {
            options = options.error(DrawableIds.defaultError);
        }
        // The same -1 rule applies to the placeholder, which falls back to
        // DrawableIds.defaultPlaceholder.
        if (holder != -1) {
            options = options.placeholder(holder);
        } else {
            options = options.placeholder(DrawableIds.defaultPlaceholder);
        }
        if (isFitCenter) {
            options = options.fitCenter();
        } else {
            options = options.centerCrop();
        }
        return options;
    }
}
