/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's PathUtil: the folder where chat media (video
 * thumbnails) are written, per user under java.io.tmpdir (the app's cache dir on a device); it is
 * created when asked for.
 */
package com.hyphenate.util;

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
        String user = EMClient.getInstance().getCurrentUser();
        File d = new File(new File(new File(System.getProperty("java.io.tmpdir"), "hyphenate"),
                user == null || user.isEmpty() ? "anonymous" : user), "video");
        if (!d.exists()) {
            d.mkdirs();
        }
        return d;
    }
}
