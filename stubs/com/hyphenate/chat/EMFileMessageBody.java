/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMFileMessageBody: the base of bodies that carry
 * a file. The replacement runs in one process, so the remote url is the sender's local file path
 * and the receiver's copy reads the same file.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    String localUrl;
    String remoteUrl;
    String fileName;

    EMFileMessageBody(String localPath) {
        localUrl = localPath == null ? "" : localPath;
        remoteUrl = localUrl;
        fileName = localUrl.isEmpty() ? "" : new File(localUrl).getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    void copyInto(EMFileMessageBody to) {
        to.localUrl = localUrl;
        to.remoteUrl = remoteUrl;
        to.fileName = fileName;
    }
}
