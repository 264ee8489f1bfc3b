/*
 * Stand-in for the Qiniu upload SDK's UploadOptions: extra upload settings. The app passes none
 * (null), so the replacement has nothing to read here but the mime type.
 */
package com.qiniu.android.storage;

public final class UploadOptions {

    final String mimeType;

    public UploadOptions(String mimeType) {
        this.mimeType = mimeType;
    }
}
