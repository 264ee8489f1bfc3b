/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMVideoMessageBody: a video message's file, its
 * thumbnail and its duration in seconds.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {

    private String localThumb;
    private final int duration;
    private final long videoFileLength;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long videoFileLength) {
        super(videoPath);
        this.localThumb = thumbPath == null ? "" : thumbPath;
        this.duration = duration;
        this.videoFileLength = videoFileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public void setLocalThumb(String localThumb) {
        this.localThumb = localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return videoFileLength > 0 ? videoFileLength : (localUrl.isEmpty() ? 0 : new File(localUrl).length());
    }

    @Override
    EMMessageBody copy() {
        EMVideoMessageBody b = new EMVideoMessageBody(null, localThumb, duration, videoFileLength);
        copyInto(b);
        return b;
    }
}
