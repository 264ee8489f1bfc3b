/*
 * Sizes and empties the cache folders and the shared_prefs folder. getFolderSize and deleteDir
 * recurse through subdirectories, and the external cache is only touched when external storage
 * reports MEDIA_MOUNTED.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存统计与清理
 */
public class DataCleanManager {

    /**
     * 缓存大小（内部缓存 + 外部缓存），如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getFolderSize returns 0 for a null or missing folder, so an absent external cache adds
        // nothing.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清空内部和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 清除 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    /**
     * 清除 /data/data/包名/shared_prefs 下的文件
     */
    public static void cleanSharedPreference(Context context) {
        // dataDir is the app's private data folder; the files inside shared_prefs are removed and
        // the folder stays.
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        deleteDir(dir);
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static boolean deleteDir(File dir) {
        // Null or missing input returns false without touching anything.
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Subfolders are emptied first because File.delete only removes an empty
                    // directory.
                    if (child.isDirectory()) {
                        deleteDir(child);
                    }
                    child.delete();
                }
            }
            return true;
        }
        // A plain file passed in is deleted itself.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file, whose length is then its size.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1, rounding half up to two
        // places. Example: 1,310,720 bytes is 1280 KB, then 1.25 MB, giving "1.25MB"; under 1024
        // bytes the result is "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
