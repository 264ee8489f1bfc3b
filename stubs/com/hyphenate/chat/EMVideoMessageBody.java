/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMVideoMessageBody: a video message's file, its
 * thumbnail and its duration in seconds.
 */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {

    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath);
        this.localThumb = thumbPath == null ? "" : thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        // This returns the local thumbnail path, not the SDK's server thumbnail URL.
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    EMMessageBody copy() {
        EMVideoMessageBody b = new EMVideoMessageBody(null, localThumb, duration);
        copyInto(b);
        return b;
    }
}
