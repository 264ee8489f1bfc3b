/*
 * Wraps one alipay_account string, given at construction and replaceable through the setter. The
 * field is package-private, so same-package code can also read it directly.
 */
package com.raldeno.social.bean.raldeno.entity;

public class BindAlipayEntity {


    String alipay_account;

    public BindAlipayEntity(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }


}
