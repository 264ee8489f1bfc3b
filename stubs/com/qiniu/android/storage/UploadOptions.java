/*
 * Stand-in for the Qiniu upload SDK's UploadOptions: extra upload settings. The app passes none
 * (null), so the replacement has nothing here.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
}
