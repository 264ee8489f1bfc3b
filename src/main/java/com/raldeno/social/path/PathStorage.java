/*
 * Builds the app's storage directories under one root that is computed once when the class loads.
 * The root is the app's external files directory, falling back to its internal files directory,
 * and finally to a folder in external storage when no context is available.
 */
package com.raldeno.social.path;

import android.content.Context;
import android.os.Environment;

import com.raldeno.social.App;

import java.io.File;

/**
 * 本地文件目录，均以 "/" 结尾
 */
public class PathStorage {

    /**
     * Must be declared before the public paths, because static fields initialise in order and
     * those paths are built from it.
     */
    private static final String ROOT_PATH = rootPath();

    /** 安装包下载目录 */
    public static final String APP_PATH = ROOT_PATH + "apk/";
    /** 压缩后的图片 */
    public static final String COMPRESS_IMAGE_PATH = ROOT_PATH + "compress/";
    /** 保存的图片 */
    public static final String IMAGE_PATH = ROOT_PATH + "image/";
    /** 下载的视频 */
    public static final String VIDEO_LOCAL_PATH = ROOT_PATH + "video/";
    /** 录音 */
    public static final String AUDIO_LOCAL_PATH = ROOT_PATH + "audio/";

    private static String rootPath() {
        Context context = App.getContext();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "raldeno");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
