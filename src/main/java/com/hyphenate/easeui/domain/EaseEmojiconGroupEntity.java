/*
 * Holds one named group of emojicons together with the type shared by the whole group. The list
 * reference is stored as given.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * 一组表情，在表情面板中占一个标签页。
 */
public class EaseEmojiconGroupEntity {

    private String name;
    private List<EaseEmojicon> emojiconList;
    private EaseEmojicon.Type type;

    public EaseEmojiconGroupEntity(String name, List<EaseEmojicon> emojiconList, EaseEmojicon.Type type) {
        this.name = name;
        this.emojiconList = emojiconList;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public EaseEmojicon.Type getType() {
        return type;
    }
}
