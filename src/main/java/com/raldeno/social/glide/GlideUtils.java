/*
 * Loads images into views through the generated GlideApp API, with one method per display style:
 * centre crop, circle crop for avatars, and fit centre for detail images. Each style has its own
 * placeholder, shown while loading and on error. Every method first checks that the context can
 * still be used and returns without loading if it cannot.
 */
package com.raldeno.social.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.raldeno.social.R;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * 普通图片（封面等），居中裁剪
     */
    public static void Glide(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into(imageView);
    }

    /**
     * 动态里的图片
     */
    public static void GlideDynamic(Context context, String url, ImageView imageView) {
        // Dynamic feed images reuse the plain style, so any change to Glide applies to them too.
        Glide(context, url, imageView);
    }

    /**
     * 头像，圆形
     */
    public static void GlideHead(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .into(imageView);
    }

    /**
     * 详情大图，完整显示
     */
    public static void GlideDetail(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        GlideApp.with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.mipmap.bg_ceshi)
                .error(R.mipmap.bg_ceshi)
                .into(imageView);
    }

    /**
     * Rejects null contexts and activities that are finishing or destroyed, since Glide refuses to
     * start a load on a destroyed activity. Any other context, such as the application context, is
     * accepted.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
