/*
 * Holds one contact-list entry and plugs it into the index library by extending
 * BaseIndexPinyinBean, with getTarget supplying the text the inherited index logic works from. The
 * remaining fields are plain getter and setter pairs with no logic. Fields that are never set read
 * as 0, false or null.
 */
package com.raldeno.social.bean.raldeno.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class AddressBookBean extends BaseIndexPinyinBean {
    private int gender;
    /**
     * assets_audit_way is an int and reads 0 when unset.
     */
    private int assets_audit_way;
    /**
     * is_diamond_vip and is_gold_vip are independent flags; setting one leaves the other
     * unchanged.
     */
    private boolean is_diamond_vip;
    private boolean is_gold_vip;
    private String accid;
    private String nickname;
    private String avatar;
    /**
     * is_faced is a boolean here, unlike the int isfaced in the activity beans, so its getter is
     * isIs_faced.
     */
    private boolean is_faced;
    /**
     * face_url is declared boolean, so it holds a true or false value rather than text, and its
     * getter is isFace_url.
     */
    private boolean face_url;

    public boolean isIs_faced() {
        return is_faced;
    }

    public void setIs_faced(boolean is_faced) {
        this.is_faced = is_faced;
    }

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

    /**
     * Returns nickname as the indexing text, so entries sort and group by nickname; a null
     * nickname is passed through unchanged.
     */
    @Override
    public String getTarget() {
        return nickname;
    }
}
