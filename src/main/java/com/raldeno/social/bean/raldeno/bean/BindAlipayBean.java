/*
 * Holds only the Alipay account string returned after binding. It stays null until
 * setAlipay_account is called.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to binding an Alipay account.
 */
public class BindAlipayBean {

    private String alipay_account;

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }
}
