/*
 * Holds the call reply: an av id, a channel id, name and token, and three int cost figures. It
 * also has three caller fields that stay null until set separately. Each accessor stores or
 * returns its value unchanged, so the bean may be read before the caller fields are set.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to answering a video call: the channel to join and the price; the caller side is filled in
 * by the presenter.
 */
public class ThroughCallBean {

    private String av_id;
    private String channel_id;
    private String channel_name;
    /**
     * The token travels with channel_id and channel_name; nothing here checks that the three
     * belong together.
     */
    private String token;
    /**
     * cost_min, cost_lowest and cost_minute are independent ints that default to 0; no relation
     * between them is enforced here.
     */
    private int cost_min;
    private int cost_lowest;
    private int cost_minute;
    /**
     * accid, nickname and avatar are null until set separately from the reply fields.
     */
    private String accid;
    private String nickname;
    private String avatar;

    public String getAv_id() {
        return av_id;
    }

    public void setAv_id(String av_id) {
        this.av_id = av_id;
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

    public int getCost_min() {
        return cost_min;
    }

    public void setCost_min(int cost_min) {
        this.cost_min = cost_min;
    }

    public int getCost_lowest() {
        return cost_lowest;
    }

    public void setCost_lowest(int cost_lowest) {
        this.cost_lowest = cost_lowest;
    }

    public int getCost_minute() {
        return cost_minute;
    }

    public void setCost_minute(int cost_minute) {
        this.cost_minute = cost_minute;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
