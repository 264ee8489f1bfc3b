/*
 * Carries a chosen gift's icon, id, name and quantity to event bus subscribers.
 * EaseChatInputMenu.sendGift fills it from shared preferences and the selected quantity.
 */
package com.hyphenate.easeui.domain;

/**
 * Posted on EventBus when a gift is chosen in the gift panel.
 */
public class SendGiftEntity {

    private String imageUrl;
    private String gift_id;
    private String giftName;
    /**
     * The quantity is kept as text, as picked in the quantity popup. The input menu starts it at
     * "1".
     */
    private String giftNum;

    public SendGiftEntity(String imageUrl, String gift_id, String giftName, String giftNum) {
        this.imageUrl = imageUrl;
        this.gift_id = gift_id;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }
}
