/*
 * Holds red-packet reward figures as two strings plus a list of reward rows. Its nested ListBean
 * is also the parent of the withdrawal-log rows, so fields added to it appear in both lists. Every
 * accessor stores or returns its value unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Red-packet rewards: balance, amount withdrawn and the reward list.
 */
public class MyRewardBean {

    /**
     * Text, not a number, unlike the double balance in PullWithdrawalBean; convert before
     * comparing the two.
     */
    private String red_balance_money;
    private String red_withdraw_money;
    private List<ListBean> list;

    public String getRed_balance_money() {
        return red_balance_money;
    }

    public void setRed_balance_money(String red_balance_money) {
        this.red_balance_money = red_balance_money;
    }

    public String getRed_withdraw_money() {
        return red_withdraw_money;
    }

    public void setRed_withdraw_money(String red_withdraw_money) {
        this.red_withdraw_money = red_withdraw_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Three strings per row: account, descr and amount. Any field left unset reads as null.
     */
    public static class ListBean {

        private String account;
        private String descr;
        private String amount;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
