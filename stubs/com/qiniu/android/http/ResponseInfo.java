/*
 * Stand-in for the Qiniu upload SDK's ResponseInfo: how an upload went (HTTP status, error) plus
 * the public `message` the app shows on failure (no served Qiniu SDK has that field).
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The file to upload could not be read. */
    public static final int FILE_ERROR = -3;
    /** The upload was refused before any request (e.g. the backend address is not loopback). */
    public static final int INVALID_ARGUMENT = -4;
    /** The backend could not be reached. */
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;
    public final String message;
    public final String key;
    public final double duration;

    public ResponseInfo(int statusCode, String error, String key, double duration) {
        this.statusCode = statusCode;
        this.error = error;
        this.message = error == null ? "ok" : error;
        this.key = key;
        this.duration = duration;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + ", key:" + key + ", duration:" + duration + " s}";
    }
}
