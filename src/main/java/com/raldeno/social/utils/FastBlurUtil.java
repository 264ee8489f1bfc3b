/*
 * Downloads an image, shrinks it and blurs it. GetUrlBitmap opens an HTTP connection, decodes the
 * stream, scales the bitmap down and hands it to doBlur, which runs three rounds of a horizontal
 * then vertical box blur through boxBlur; repeated box blurs approach a Gaussian. The stream and
 * connection are closed in finally on every path.
 */
package com.raldeno.social.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 模糊图片(给非会员看的头像)。网络读取，须在子线程调用
 */
public class FastBlurUtil {

    private static final int BLUR_RADIUS = 8;

    /**
     * 下载图片，缩小为原来的1/scaleRatio后模糊；失败返回null
     */
    public static Bitmap GetUrlBitmap(String urlPath, int scaleRatio) {
        if (TextUtils.isEmpty(urlPath)) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Bitmap origin = BitmapFactory.decodeStream(is);
            if (origin == null) {
                return null;
            }
            // A ratio below 1 counts as 1 and each side stays at least 1 px; e.g. 400x300 with
            // ratio 4 becomes 100x75.
            int ratio = Math.max(1, scaleRatio);
            Bitmap scaled = Bitmap.createScaledBitmap(origin,
                    Math.max(1, origin.getWidth() / ratio),
                    Math.max(1, origin.getHeight() / ratio), false);
            // createScaledBitmap may return the same object when the size is unchanged, so the
            // original is only recycled when a new bitmap was made.
            if (scaled != origin) {
                origin.recycle();
            }
            return doBlur(scaled, BLUR_RADIUS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 三次盒式模糊，效果接近高斯模糊；返回新的可变位图
     */
    public static Bitmap doBlur(Bitmap source, int radius) {
        // A mutable ARGB_8888 copy leaves source unchanged and fixes the pixel format for
        // getPixels.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so pixels holds the result after every round.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向做滑动平均，从src写到dst
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        // The window spans 2 * radius + 1 pixels, 17 at the default radius 8; each channel average
        // is cut down by integer division.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Positions outside the line clamp to the edge pixel, so borders repeat their end
            // pixels instead of fading.
            for (int i = -radius; i <= radius; i++) {
                int c = src[index(line, clamp(i, length), w, horizontal)];
                a += (c >>> 24) & 0xff;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: the pixel leaving is subtracted and the one entering
                // is added, so each output costs the same whatever the radius.
                int out = src[index(line, clamp(i - radius, length), w, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), w, horizontal)];
                a += ((in >>> 24) & 0xff) - ((out >>> 24) & 0xff);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Horizontal walks along row line; vertical walks down column line in steps of w.
        return horizontal ? line * w + i : i * w + line;
    }
}
