package com.raldeno.social.bean.raldeno.entity;

/**
 * Result of a WeChat sign-in, posted on EventBus; type carries the auth code ("start" when the
 * sign-in begins).
 */
public class WxLoginEntity {

    private String type;

    /**
     * The value is stored as given; null is not rejected.
     */
    public WxLoginEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
