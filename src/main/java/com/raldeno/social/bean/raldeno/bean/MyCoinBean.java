/*
 * Holds a wallet snapshot as plain fields with getters and setters, plus two nested holders: one
 * for the bound payout account and one for per-day earnings rows. No method checks, converts or
 * combines values, so each getter returns exactly what its setter stored. A field that was never
 * set reads as null, false or 0. Amounts are kept as strings, so any sum or comparison needs
 * parsing by the caller.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Wallet: coin and money balance, earnings per day and the bound Alipay account.
 */
public class MyCoinBean {

    /**
     * Stored as text, so a value such as "12.50" reaches the caller unchanged, with no rounding or
     * parsing here.
     */
    private String coin_amount;
    private String money_amount;
    private String all_earnings;
    /**
     * A primitive boolean, so a flag that was never set reads as false rather than null.
     */
    private boolean is_withdraw;
    private AlipayBean alipay;
    /**
     * The setter keeps the caller's list reference without copying it, so later changes to that
     * list show through this getter.
     */
    private List<EarningsListBean> earnings_list;

    public String getCoin_amount() {
        return coin_amount;
    }

    public void setCoin_amount(String coin_amount) {
        this.coin_amount = coin_amount;
    }

    public String getMoney_amount() {
        return money_amount;
    }

    public void setMoney_amount(String money_amount) {
        this.money_amount = money_amount;
    }

    public String getAll_earnings() {
        return all_earnings;
    }

    public void setAll_earnings(String all_earnings) {
        this.all_earnings = all_earnings;
    }

    public boolean isIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(boolean is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public AlipayBean getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayBean alipay) {
        this.alipay = alipay;
    }

    public List<EarningsListBean> getEarnings_list() {
        return earnings_list;
    }

    public void setEarnings_list(List<EarningsListBean> earnings_list) {
        this.earnings_list = earnings_list;
    }

    public static class AlipayBean {

        private String alipay_account;

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }
    }

    /**
     * One earnings row: a date string and an int count; cnt reads as 0 when unset.
     */
    public static class EarningsListBean {

        private String date;
        private int cnt;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
