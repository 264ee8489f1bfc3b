package com.hyphenate.easeui.domain;

/**
 * Posted on EventBus when a text message has been sent, so it is reported to the server.
 */
public class SendTextMessageEntity {

    private String content;

    /**
     * The fragment posts this for typed text and for forwarded plain text, after the message has
     * been sent.
     */
    public SendTextMessageEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
