/*
 * Holds names and avatars for the current user and the other party, an av_id, a gender, several
 * coin figures and the ispay flag. No method relates these values: the class never compares mycoin
 * with cost_lowest or cost_min, so any such check has to happen in callers.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so all of them serialize directly. With no
 * serialVersionUID declared, changing the fields changes the JVM-derived id.
 */
public class StartCallBean implements Serializable {
    private String nickname;
    private String avatar;
    private String other_nickname;
    private String other_avatar;

    private int av_id;
    private int gender;
    /**
     * The coin values are ints, so a caller dividing one by another gets integer division, for
     * example 100 / 30 = 3. A divisor of 0 throws ArithmeticException and must be handled before
     * dividing.
     */
    private int mycoin; // 当前用户金币
    private int cost_min; // 语音消耗金币数
    private int cost_lowest; // 语音聊天通话消耗最低金币数
    /**
     * cost_minute and cost_min are separate fields with separate accessors, and nothing keeps them
     * equal.
     */
    private int cost_minute;
    /**
     * ispay defaults to false until setIspay(true) is called.
     */
    private boolean ispay;//每分钟扣费是否开启

    public int getCost_lowest() {
        return cost_lowest;
    }

    public void setCost_lowest(int cost_lowest) {
        this.cost_lowest = cost_lowest;
    }

    public int getCost_min() {
        return cost_min;
    }

    public void setCost_min(int cost_min) {
        this.cost_min = cost_min;
    }

    public String getOther_nickname() {
        return other_nickname;
    }

    public void setOther_nickname(String other_nickname) {
        this.other_nickname = other_nickname;
    }

    public String getOther_avatar() {
        return other_avatar;
    }

    public void setOther_avatar(String other_avatar) {
        this.other_avatar = other_avatar;
    }

    public int getAv_id() {
        return av_id;
    }

    public void setAv_id(int av_id) {
        this.av_id = av_id;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMycoin() {
        return mycoin;
    }

    public void setMycoin(int mycoin) {
        this.mycoin = mycoin;
    }

    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }

    public int getCost_minute() {
        return cost_minute;
    }

    public void setCost_minute(int cost_minute) {
        this.cost_minute = cost_minute;
    }
}
