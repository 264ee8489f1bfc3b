/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's UriUtils: turns the path or uri string a picker
 * hands back into a Uri.
 */
package com.hyphenate.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class UriUtils {

    private UriUtils() {
    }

    /** A "scheme:..." string is parsed as it is; a bare path becomes a file Uri; empty gives null. */
    public static Uri getLocalUriFromString(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        if (uri.startsWith("/")) {
            return Uri.fromFile(new File(uri));
        }
        return Uri.parse(uri);
    }
}
