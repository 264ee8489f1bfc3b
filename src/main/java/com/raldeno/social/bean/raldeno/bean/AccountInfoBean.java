/*
 * Holds the phone number and the WeChat bound to the account as plain strings. Each stays null
 * until its setter is called.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * Account info: bound phone number and WeChat.
 */
public class AccountInfoBean {

    private String phone;
    private String wechat;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
