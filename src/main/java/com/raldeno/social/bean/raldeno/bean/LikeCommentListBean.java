/*
 * Holds one like or comment notice: an int id, the acting user's accid, nickname and avatar, a
 * descr text, and an int type code.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One like or comment notice: who did it and on what.
 */
public class LikeCommentListBean {

    /**
     * id is an int, so it holds at most 2147483647, while accid is a String.
     */
    private int id;
    private String accid;
    private String nickname;
    private String avatar;
    private String descr;
    /** 1 dynamic, 3 activity */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * Returns the raw type code. A value other than 1 or 3 has no listed meaning, so callers need
     * a default branch.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
