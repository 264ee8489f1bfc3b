/*
 * Appends one line of text ending in CRLF to a file, first creating the missing parent folders and
 * the file.
 */
package com.raldeno.social.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件工具：把文本追加写入到指定目录下的文件
 */
public class FileUtils {

    /**
     * 将字符串追加写入文件，每条一行，目录和文件不存在时先创建
     *
     * @param strcontent 写入内容
     * @param filePath   目录，以分隔符结尾
     * @param fileName   文件名
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        // The two parts are joined with no separator added, so filePath must end with one.
        String strFilePath = filePath + fileName;
        String strContent = strcontent + "\r\n";
        RandomAccessFile raf = null;
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" mode writes content to storage synchronously; seeking to the current length
            // makes the write an append.
            raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes("UTF-8"));
        } catch (Exception e) {
            // Failures are only logged; the method never throws.
            Log.e("FileUtils", "写入文件失败:" + e.getMessage());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
