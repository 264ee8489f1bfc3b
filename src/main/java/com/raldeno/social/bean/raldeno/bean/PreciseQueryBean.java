/*
 * Holds the profile summary of one search hit: account id, nickname, avatar, an int gender, and
 * age, province and city as strings. No value is checked or converted, and unset fields read as
 * null or 0.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * The user found by an exact search (by id).
 */
public class PreciseQueryBean {

    private String accid;
    private String nickname;
    private String avatar;
    /** 1 male */
    private int gender;
    /**
     * Age is a string, so it is shown as sent; numeric comparison needs parsing.
     */
    private String age;
    /**
     * hb_province and hb_city are separate strings; joining them for display is left to callers.
     */
    private String hb_province;
    private String hb_city;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHb_province() {
        return hb_province;
    }

    public void setHb_province(String hb_province) {
        this.hb_province = hb_province;
    }

    public String getHb_city() {
        return hb_city;
    }

    public void setHb_city(String hb_city) {
        this.hb_city = hb_city;
    }
}
