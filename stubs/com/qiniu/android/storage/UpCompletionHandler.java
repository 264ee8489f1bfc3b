/*
 * Stand-in for the Qiniu upload SDK's UpCompletionHandler: told, on the main thread, how an upload
 * ended (the stored key, the ResponseInfo, and the reply JSON with key and hash, or null).
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
