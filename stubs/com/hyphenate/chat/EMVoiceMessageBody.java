/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMVoiceMessageBody: a voice message's recording
 * and its length in seconds.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile == null ? null : voiceFile.getAbsolutePath());
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    EMMessageBody copy() {
        EMVoiceMessageBody b = new EMVoiceMessageBody(null, length);
        copyInto(b);
        return b;
    }
}
