/*
 * Downloads one URL to a file on a new background thread and reports progress on the main thread.
 * Builder collects path, tag, url and listener; create() and then execute() start the thread. That
 * thread streams the body into path + ".tmp" and moves it onto path only after the whole body is
 * written, so the target path is touched only by that final rename. Each listener call is posted
 * through a main-looper Handler in this order: onStart, updates, then either a last update with
 * finished true followed by onCompleted, or onError.
 */
package com.raldeno.social.ui.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：后台线程下载到 path，进度回调到主线程
 */
public class AppDownLoadHelper {

    /**
     * Shared by every instance, so OkHttp's connection pool is reused across downloads. It allows
     * 30 s to connect and 60 s between reads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String path;
    private final String tag;
    private final String url;
    private final AppProgressListener listener;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AppDownLoadHelper(Builder builder) {
        this.path = builder.path;
        this.tag = builder.tag;
        this.url = builder.url;
        this.listener = builder.listener;
    }

    public void execute() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "download-" + tag);
        // Each call starts its own thread named after the tag and returns immediately.
        thread.start();
    }

    private void download() {
        postStart();
        // Writes go to a sibling .tmp file so the target path never holds a half-written body.
        File tmp = new File(path + ".tmp");
        try {
            File parent = tmp.getParentFile();
            // Missing directories are created first, because FileOutputStream cannot open a file
            // in a directory that does not exist.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Request request = new Request.Builder().url(url).tag(tag).build();
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends the download with a message such as "HTTP
            // 404", and no file is written.
            if (!response.isSuccessful() || body == null) {
                response.close();
                postError("HTTP " + response.code());
                return;
            }
            long total = body.contentLength();
            long current = 0;
            // Starting at -1 makes the first chunk post an update even at 0%.
            int lastProgress = -1;
            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    // Updates are posted only when the integer percentage changes. Example: total
                    // 2,000,000 and current 20,000 give 1%. With an unknown length (-1) progress
                    // stays 0, so only the first chunk posts an update.
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postUpdate(current, total, false);
                    }
                }
                out.flush();
            } finally {
                // Closing in finally releases the file and the connection even when a read or
                // write throws. The exception then reaches the outer catch.
                out.close();
                response.close();
            }
            File target = new File(path);
            // The old target is deleted first because File.renameTo is not guaranteed to replace
            // an existing file.
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                postError("保存文件失败");
                return;
            }
            // Last update with finished true. When the length was unknown, the byte count is
            // reported as the total, so current equals total.
            postUpdate(current, total > 0 ? total : current, true);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCompleted();
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, whether network, IO or a bad request, removes the partial .tmp file and
            // reports the exception message, which may be null.
            tmp.delete();
            postError(e.getMessage());
        }
    }

    private void postStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    private void postUpdate(final long current, final long total, final boolean finished) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.update(current, total, finished);
                }
            }
        });
    }

    private void postError(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    /**
     * Nothing is validated here; a missing url or path shows up only as onError once the worker
     * thread runs.
     */
    public static class Builder {
        private String path;
        private String tag;
        private String url;
        private AppProgressListener listener;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDownLoadListener(AppProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public AppDownLoadHelper create() {
            return new AppDownLoadHelper(this);
        }
    }
}
