/*
 * Holds an int order_id and two strings, otn and pay_token, each exposed through a plain getter
 * and setter with no checks. The class does not implement Serializable.
 */
package com.raldeno.social.bean.raldeno.bean;

public class QingMiPayBean {

    private int order_id;
    private String otn;
    private String pay_token;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOtn() {
        return otn;
    }

    public void setOtn(String otn) {
        this.otn = otn;
    }

    public String getPay_token() {
        return pay_token;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }
}
