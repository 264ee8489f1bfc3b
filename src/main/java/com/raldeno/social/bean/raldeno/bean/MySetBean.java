/*
 * Holds a group of setting states as a plain mutable bean: eleven int fields ending in _state plus
 * one boolean, company_expire. Each accessor reads or writes a single field with no validation, so
 * any int can be stored and read back unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

public class MySetBean {

    /**
     * An int here, while the ListBean types store a boolean under the same name; converting
     * between them needs an explicit mapping.
     */
    private int private_chat_state;
    private int notify_square_like_state;
    private int notify_square_comment_state;
    private int sms_state;
    private int distance_hide_state;
    private int contact_ignore_state;
    private int invisible_state;
    private int company_audit_state;
    /**
     * The only boolean field in this class; it starts as false.
     */
    private boolean company_expire;
    public int getVideo_talk_state() {
        return video_talk_state;
    }

    public void setVideo_talk_state(int video_talk_state) {
        this.video_talk_state = video_talk_state;
    }

    /**
     * Declared below its accessors; it is still a normal instance field that starts at 0.
     */
    private int video_talk_state;
    /**
     * Returns the int company_audit_state even though the name starts with is, and no
     * getCompany_audit_state exists. JavaBeans introspection accepts an is-prefixed getter only
     * when it returns boolean, so tools that rely on it do not see this as a readable property.
     */
    public int isCompany_audit_state() {
        return company_audit_state;
    }

    public void setCompany_audit_state(int company_audit_state) {
        this.company_audit_state = company_audit_state;
    }

    public boolean isCompany_expire() {
        return company_expire;
    }

    public void setCompany_expire(boolean company_expire) {
        this.company_expire = company_expire;
    }

    public int getPrivate_chat_state() {
        return private_chat_state;
    }

    public void setPrivate_chat_state(int private_chat_state) {
        this.private_chat_state = private_chat_state;
    }

    public int getNotify_square_like_state() {
        return notify_square_like_state;
    }

    public void setNotify_square_like_state(int notify_square_like_state) {
        this.notify_square_like_state = notify_square_like_state;
    }

    public int getNotify_square_comment_state() {
        return notify_square_comment_state;
    }

    public void setNotify_square_comment_state(int notify_square_comment_state) {
        this.notify_square_comment_state = notify_square_comment_state;
    }

    public int getSms_state() {
        return sms_state;
    }

    public void setSms_state(int sms_state) {
        this.sms_state = sms_state;
    }

    public int getDistance_hide_state() {
        return distance_hide_state;
    }

    public void setDistance_hide_state(int distance_hide_state) {
        this.distance_hide_state = distance_hide_state;
    }

    public int getContact_ignore_state() {
        return contact_ignore_state;
    }

    public void setContact_ignore_state(int contact_ignore_state) {
        this.contact_ignore_state = contact_ignore_state;
    }

    /**
     * Also named invisible_state in MySetDetailBean, where it is likewise an int.
     */
    public int getInvisible_state() {
        return invisible_state;
    }

    public void setInvisible_state(int invisible_state) {
        this.invisible_state = invisible_state;
    }
}
