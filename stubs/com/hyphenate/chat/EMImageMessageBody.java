/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMImageMessageBody: a picture message's image;
 * the thumbnail is the image itself.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile == null ? null : imageFile.getAbsolutePath());
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public String thumbnailLocalPath() {
        return localUrl;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    @Override
    EMMessageBody copy() {
        EMImageMessageBody b = new EMImageMessageBody(null);
        copyInto(b);
        b.sendOriginalImage = sendOriginalImage;
        return b;
    }
}
