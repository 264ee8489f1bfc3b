/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMImageMessageBody: a picture message's image.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile == null ? null : imageFile.getAbsolutePath());
    }

    @Override
    EMMessageBody copy() {
        EMImageMessageBody b = new EMImageMessageBody(null);
        copyInto(b);
        return b;
    }
}
