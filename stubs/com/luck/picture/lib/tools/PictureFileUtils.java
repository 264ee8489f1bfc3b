// Stands in for PictureSelector 2.x (com.luck.picture.lib.tools.PictureFileUtils): the folder of
// compressed copies the picker makes, and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The folder where the picker writes compressed copies of picked images.
     */
    public static File getCompressDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "picture_compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the compressed copies made by earlier picks.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCompressDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
