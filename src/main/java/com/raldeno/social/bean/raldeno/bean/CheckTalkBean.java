/*
 * Carries a coin balance and three cost values as plain ints, each behind a getter and setter with
 * no logic or checks.
 */
package com.raldeno.social.bean.raldeno.bean;

public class CheckTalkBean {
    /**
     * Any comparison between mycoin and the cost fields must happen in callers; this class only
     * stores the numbers.
     */
    private int mycoin;
    private int cost_lowest;
    private int cost_min;
    private int cost_minute;

    public int getCost_lowest() {
        return cost_lowest;
    }

    public void setCost_lowest(int cost_lowest) {
        this.cost_lowest = cost_lowest;
    }

    public int getCost_min() {
        return cost_min;
    }

    public void setCost_min(int cost_min) {
        this.cost_min = cost_min;
    }

    public int getMycoin() {
        return mycoin;
    }

    public void setMycoin(int mycoin) {
        this.mycoin = mycoin;
    }

    public int getCost_minute() {
        return cost_minute;
    }

    public void setCost_minute(int cost_minute) {
        this.cost_minute = cost_minute;
    }
}
