/*
 * Download callbacks from AppDownLoadHelper, each delivered on the main thread.
 */
package com.raldeno.social.ui.download;

/**
 * 下载进度回调（主线程）
 */
public interface AppProgressListener {

    void onStart();

    void update(long current, long total, boolean isFinished);

    void onCompleted();

    void onError(String errorMsg);
}
