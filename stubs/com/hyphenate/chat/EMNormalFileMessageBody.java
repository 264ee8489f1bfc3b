/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMNormalFileMessageBody: a file message's file.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    private long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file == null ? null : file.getAbsolutePath());
        fileSize = file == null ? 0 : file.length();
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    EMMessageBody copy() {
        EMNormalFileMessageBody b = new EMNormalFileMessageBody(null);
        copyInto(b);
        b.fileSize = fileSize;
        return b;
    }
}
