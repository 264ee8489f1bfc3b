/*
 * Holds the external storage root path, read once at class load, and a player cache folder under
 * it.
 */
package com.raldeno.social.ui.act.videoplay;

import android.os.Environment;

public class Config {

    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
