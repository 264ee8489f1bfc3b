/*
 * Holds one visitor row as strings plus an int gender. Every field passes through its accessors
 * unchanged, and unset fields read as null or 0.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One visitor (or one person who liked me).
 */
public class VisitedListBean {

    private String accid;
    private String nickname;
    private String avatar;
    /**
     * Age is text, shown as sent; compare only after parsing.
     */
    private String age;
    /** 1 male */
    private int gender;
    private String constellation;
    private String hb_city;
    /**
     * visitcount is a string, so a count such as "3" must be parsed before arithmetic.
     */
    private String visitcount;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHb_city() {
        return hb_city;
    }

    public void setHb_city(String hb_city) {
        this.hb_city = hb_city;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }
}
