/*
 * Plain mutable holder for one contact entry: account id, nickname and avatar strings, a gender
 * code and an assets_audit_way code as ints, and boolean flags for faced, face_url, diamond VIP
 * and gold VIP. Each field has only a getter and a setter with no checks or logic, so unset fields
 * keep Java defaults: null strings, zero ints and false flags. Boolean getters add an "is" prefix
 * to the field name, giving names such as isIs_faced.
 */
package com.hyphenate.easeui.domain;

public class AddressBookBean {
    private boolean is_faced;

    public boolean isIs_faced() {
        return is_faced;
    }

    public void setIs_faced(boolean is_faced) {
        this.is_faced = is_faced;
    }

    private boolean face_url;
    private  int gender;
    private int assets_audit_way;

    public boolean isFace_url() {
        return face_url;
    }

    public void setFace_url(boolean face_url) {
        this.face_url = face_url;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAssets_audit_way() {
        return assets_audit_way;
    }

    public void setAssets_audit_way(int assets_audit_way) {
        this.assets_audit_way = assets_audit_way;
    }

    private boolean is_diamond_vip;
    private boolean is_gold_vip;

    public boolean isIs_diamond_vip() {
        return is_diamond_vip;
    }

    public void setIs_diamond_vip(boolean is_diamond_vip) {
        this.is_diamond_vip = is_diamond_vip;
    }

    public boolean isIs_gold_vip() {
        return is_gold_vip;
    }

    public void setIs_gold_vip(boolean is_gold_vip) {
        this.is_gold_vip = is_gold_vip;
    }

    private String accid;
    private String nickname;
    private String avatar;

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
