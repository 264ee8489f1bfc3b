/*
 * Grabs a frame near the start of a video and writes it as an image file under
 * PathStorage.IMAGE_PATH. getVideoThumbnail returns the saved path, or "" when the source cannot
 * be opened, no frame is decoded or saving throws IOException.
 */
package com.raldeno.social.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.raldeno.social.path.PathStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 视频操作相关工具类
 */

public class VideoUtils {

    /**
     * 截取视频的一帧保存为图片，返回图片路径
     */
    public static String getVideoThumbnail(String url) {
        String path = "";
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            // getFrameAtTime takes microseconds, so 1 ms becomes 1000 µs. The single-argument form
            // returns a nearby sync frame, or null.
            Bitmap bitmap = media.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
            try {
                path = saveMyBitmap(bitmap, url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Release runs in the finally block, so the retriever is freed on every path.
            try {
                media.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return path;
    }


    /**
     * 保存文件
     * @throws IOException
     */
    public static String saveMyBitmap(Bitmap bitmap, String url) throws IOException {
        if (bitmap == null) {
            return "";
        }
        File path = new File(PathStorage.IMAGE_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The name is the last path segment with every ".mp4" removed, so ".../clip.mp4" becomes
        // "clip.jpg".
        String name = url.substring(url.lastIndexOf("/") + 1).replace(".mp4", "");
        // IMAGE_PATH is joined by plain concatenation, so the file lands inside that directory
        // only if the path ends with a separator.
        File f = new File(PathStorage.IMAGE_PATH + name + ".jpg");
        String savePath = f.getAbsolutePath();
        // An existing file with the same name is kept by createNewFile and then overwritten by the
        // stream.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savePath;
    }
}
