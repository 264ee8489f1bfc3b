/*
 * Holds the coin recharge page: the current balance, the packages on offer and the payment ways.
 * Its nested PaymentWayBean is the base that the audit, enterprise and VIP beans extend. A field
 * added there therefore reaches all four replies.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Coin recharge packages, the current balance and the payment ways.
 */
public class GoldCoinsRechargeBean {

    /**
     * mycoin is a String, so parse it before any arithmetic. A null or non-numeric value fails at
     * that parse, not here.
     */
    private String mycoin;
    private List<ListBean> list;
    private List<PaymentWayBean> payment_way;

    public String getMycoin() {
        return mycoin;
    }

    public void setMycoin(String mycoin) {
        this.mycoin = mycoin;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<PaymentWayBean> getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(List<PaymentWayBean> payment_way) {
        this.payment_way = payment_way;
    }

    public static class ListBean {

        private String id;
        private String title;
        /**
         * amount and original_price are Strings, while discount_price is a double, so they need
         * parsing before they can be compared. For example, original_price "6" must become 6.0
         * before it can be checked against a discount_price of 6.0.
         */
        private String amount;
        private String original_price;
        private double discount_price;
        /**
         * is_first defaults to false, and under the JavaBean pattern its getter is isIs_first.
         */
        private boolean is_first;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public boolean isIs_first() {
            return is_first;
        }

        public void setIs_first(boolean is_first) {
            this.is_first = is_first;
        }
    }

    /**
     * Carries only id and descr, and nothing here maps the id to a payment channel.
     */
    public static class PaymentWayBean {

        private String id;
        private String descr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }
    }
}
