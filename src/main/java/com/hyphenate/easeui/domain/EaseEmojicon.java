package com.hyphenate.easeui.domain;

/**
 * 一个表情。普通表情是一段 unicode 文字，点选后插入输入框；大表情点选后直接作为一条消息发出，
 * 以 identityCode 识别。
 */
public class EaseEmojicon {

    public enum Type {
        /**
         * normal icon, can be input one or more in edit view
         */
        NORMAL,
        /**
         * big icon, send out directly when your press it
         */
        BIG_EXPRESSION
    }

    /**
     * For a big expression the fragment sends emojiText as an attribute and the name in brackets
     * as the message body.
     */
    private String emojiText;
    private String name;
    private Type type;
    /**
     * Not set by the constructor, so it is null until setIdentityCode is called.
     */
    private String identityCode;

    public EaseEmojicon(String emojiText, String name, Type type) {
        this.emojiText = emojiText;
        this.name = name;
        this.type = type;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
