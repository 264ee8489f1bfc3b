/*
 * Holds what a withdrawal screen needs: a numeric balance, an allowed flag and the bound payout
 * account in a nested holder. The values are plain fields with no checks.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * Red-packet withdrawal info: balance, whether withdrawal is open and the bound Alipay account.
 */
public class PullWithdrawalBean {

    /**
     * A double, unlike the string balances in the other wallet beans; it reads as 0.0 when unset.
     */
    private double red_balance_money;
    private boolean is_withdraw;
    private AlipayBean alipay;

    public double getRed_balance_money() {
        return red_balance_money;
    }

    public void setRed_balance_money(double red_balance_money) {
        this.red_balance_money = red_balance_money;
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

    /**
     * Same shape as MyCoinBean.AlipayBean but a separate type, so one cannot be assigned to the
     * other.
     */
    public static class AlipayBean {

        private String alipay_account;

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }
    }
}
