/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's PathUtil: the folders where chat media (video
 * thumbnails, images, voice, files) are written. They live under the app's files dir once
 * EMClient.init has a context, else under java.io.tmpdir; each is created when asked for.
 */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getFilePath() {
        return dir("file");
    }

    private File dir(String name) {
        Context context = EMClient.getInstance().getContext();
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        String user = EMClient.getInstance().getCurrentUser();
        File d = new File(new File(new File(root, "hyphenate"), user == null || user.isEmpty() ? "anonymous" : user), name);
        if (!d.exists()) {
            d.mkdirs();
        }
        return d;
    }
}
