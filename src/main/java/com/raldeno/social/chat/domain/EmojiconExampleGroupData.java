/*
 * Builds one big-expression emoticon group from two parallel arrays when the class initializes,
 * and getData hands out that same group object on every call.
 */
package com.raldeno.social.chat.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情面板里的大表情组，点选后直接发送。
 */
public class EmojiconExampleGroupData {

    private static final String[] emojis = {
            "\uD83C\uDF39", "\u2764\uFE0F", "\uD83D\uDE18", "\uD83D\uDC4D", "\uD83C\uDF89", "\uD83C\uDF82",
            "\uD83D\uDE0A", "\uD83D\uDE02", "\uD83E\uDD17", "\uD83D\uDE4F", "\uD83D\uDC8B", "\uD83C\uDF3B"
    };

    /**
     * Entry i here labels entry i of emojis. createData loops over emojis.length, so this array
     * must be at least as long or the loop throws.
     */
    private static final String[] names = {
            "玫瑰", "爱心", "飞吻", "点赞", "庆祝", "蛋糕",
            "微笑", "大笑", "拥抱", "拜托", "亲亲", "向日葵"
    };

    /**
     * Created once during class initialization; getData returns this same instance each time.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();

    private EmojiconExampleGroupData() {
    }

    private static EaseEmojiconGroupEntity createData() {
        List<EaseEmojicon> list = new ArrayList<>();
        for (int i = 0; i < emojis.length; i++) {
            EaseEmojicon emojicon = new EaseEmojicon(emojis[i], names[i], EaseEmojicon.Type.BIG_EXPRESSION);
            // Identity codes start at em1001. Index 0 gives 1000+0+1, so em1001, and the last of
            // the twelve entries gives em1012.
            emojicon.setIdentityCode("em" + (1000 + i + 1));
            list.add(emojicon);
        }
        return new EaseEmojiconGroupEntity("大表情", list, EaseEmojicon.Type.BIG_EXPRESSION);
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
