/*
 * Lazily creates one shared Qiniu UploadManager and returns that same instance on every later
 * call.
 */
package com.raldeno.social.utils;

import com.qiniu.android.storage.UploadManager;

/**
 * 七牛up 管理
 */
public class QiNiuUploadManager {

    private static UploadManager uploadManager;//七牛工具

    private QiNiuUploadManager (){

    }

    /**
     * synchronized stops two threads that call at the same moment from each creating an instance.
     */
    public static synchronized UploadManager getInstance() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }

        return uploadManager;
    }
}
