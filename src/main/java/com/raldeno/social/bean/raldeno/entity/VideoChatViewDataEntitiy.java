/*
 * Carries three channel strings, set together by the constructor and readable through getters.
 */
package com.raldeno.social.bean.raldeno.entity;

/**
 * Posted on EventBus when the called side answers: the channel the caller joins.
 */
public class VideoChatViewDataEntitiy {

    private String channel_id;
    private String channel_name;
    private String token;

    /**
     * All three parameters are Strings, so swapping channel_name and token compiles without error
     * and surfaces only when the values are used.
     */
    public VideoChatViewDataEntitiy(String channel_id, String channel_name, String token) {
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.token = token;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
