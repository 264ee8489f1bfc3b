/*
 * Holds one blocked user's accid, nickname, avatar and sign, all as plain strings with no checks.
 * The same accid, nickname and avatar fields also appear on the dynamic beans.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One blocked user.
 */
public class BlackListBean {

    private String accid;
    private String nickname;
    private String avatar;
    private String sign;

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
