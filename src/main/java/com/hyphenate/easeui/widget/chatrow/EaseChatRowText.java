/*
 * Shows text messages in one of three styles picked from message attributes: a gift line with a
 * picture, an enlarged expression, or plain text. The gift flag is checked first, so a message
 * carrying both flags is drawn as a gift. Each branch sets the text size and gift visibility
 * explicitly, because a reused row keeps the values of its previous message.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

/**
 * 文字消息行；礼物消息和大表情消息也是文字消息，按扩展属性显示礼物图片或放大的表情。
 */
public class EaseChatRowText extends EaseChatRow {

    /**
     * Extension attribute keys this row reads to choose its style and content.
     */
    public static final String ATTR_IS_GIFT = "is_gift";
    public static final String ATTR_GIFT_IMAGE = "gift_image";
    public static final String ATTR_GIFT_NAME = "gift_name";
    public static final String ATTR_GIFT_NUM = "gift_num";
    public static final String ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String ATTR_EXPRESSION_TEXT = "em_expression_text";

    private TextView contentView;
    private ImageView giftView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflateBubble(R.layout.ease_row_bubble_text);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.ease_row_text_content);
        giftView = findViewById(R.id.ease_row_text_gift);
    }

    @Override
    protected void onSetUpView() {
        // Non-text bodies give an empty string instead of failing the cast.
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        if (message.getBooleanAttribute(ATTR_IS_GIFT, false)) {
            String name = message.getStringAttribute(ATTR_GIFT_NAME, "");
            // The gift count is read as a string and defaults to "1" when missing. Name and count
            // fill the sent or received gift sentence chosen by direction.
            String num = message.getStringAttribute(ATTR_GIFT_NUM, "1");
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setText(context.getString(message.direct() == EMMessage.Direct.SEND
                    ? R.string.ease_chat_gift_sent : R.string.ease_chat_gift_received, name, num));
            String image = message.getStringAttribute(ATTR_GIFT_IMAGE, "");
            giftView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(image)) {
                Glide.with(context).load(image).into(giftView);
            } else {
                // A gift without an image URL still shows the gift slot, with a placeholder
                // picture.
                giftView.setImageResource(R.drawable.ease_row_gift_placeholder);
            }
        } else if (message.getBooleanAttribute(ATTR_IS_BIG_EXPRESSION, false)) {
            giftView.setVisibility(View.GONE);
            String emoji = message.getStringAttribute(ATTR_EXPRESSION_TEXT, "");
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            // The expression attribute is preferred; when it is empty, the body text is shown at
            // the large size instead.
            contentView.setText(TextUtils.isEmpty(emoji) ? text : emoji);
        } else {
            giftView.setVisibility(View.GONE);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setText(text);
        }
    }
}
