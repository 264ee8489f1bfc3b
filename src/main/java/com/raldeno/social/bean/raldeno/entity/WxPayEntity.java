package com.raldeno.social.bean.raldeno.entity;

/**
 * Result of a WeChat payment, posted on EventBus; type is the text shown, "支付成功" on success.
 */
public class WxPayEntity {

    private String type;

    /**
     * Success is recognised only by this exact text, so keep it unchanged.
     */
    public WxPayEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
