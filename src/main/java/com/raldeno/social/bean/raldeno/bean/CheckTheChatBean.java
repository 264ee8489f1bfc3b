/*
 * Carries the result of a chat check: an int status and remaining count, an avatar, two membership
 * flags and several text values, each behind a plain getter and setter. No accessor validates or
 * derives anything, and fields that are never set read as 0, false or null.
 */
package com.raldeno.social.bean.raldeno.bean;

public class CheckTheChatBean {
    /**
     * status and residue_cnt are ints and read 0 when unset.
     */
    private int status;
    private int residue_cnt;
    private String avatar;
    /**
     * isgold and isdiamond are independent flags; nothing here keeps them consistent.
     */
    private boolean isgold;
    private boolean isdiamond;
    /**
     * wechat_amount and chat_amount are Strings, unlike the int dating_amount in
     * CheckActivitySignupBean, so callers parse them before any arithmetic.
     */
    private String wechat_amount;
    private String chat_amount;
    /**
     * private_chat_btn and mv_url are stored as text exactly as set.
     */
    private String private_chat_btn;
    private String mv_url;

    public String getMv_url() {
        return mv_url;
    }

    public void setMv_url(String mv_url) {
        this.mv_url = mv_url;
    }

    public String getPrivate_chat_btn() {
        return private_chat_btn;
    }

    public void setPrivate_chat_btn(String private_chat_btn) {
        this.private_chat_btn = private_chat_btn;
    }

    public String getChat_amount() {
        return chat_amount;
    }

    public void setChat_amount(String chat_amount) {
        this.chat_amount = chat_amount;
    }

    public String getWechat_amount() {
        return wechat_amount;
    }

    public void setWechat_amount(String wechat_amount) {
        this.wechat_amount = wechat_amount;
    }

    public boolean isIsgold() {
        return isgold;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
    }

    public boolean isIsdiamond() {
        return isdiamond;
    }

    public void setIsdiamond(boolean isdiamond) {
        this.isdiamond = isdiamond;
    }

    public int getResidue_cnt() {
        return residue_cnt;
    }

    public void setResidue_cnt(int residue_cnt) {
        this.residue_cnt = residue_cnt;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
