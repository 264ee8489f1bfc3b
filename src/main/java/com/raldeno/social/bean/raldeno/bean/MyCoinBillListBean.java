/*
 * Carries one coin bill row as four strings, each stored and returned unchanged, with no parsing
 * or checks; an unset field reads as null.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One coin bill entry.
 */
public class MyCoinBillListBean {

    private String type_title;
    private String descr;
    private String create_time;
    /**
     * Kept as text, so any sign or decimal point comes through as sent and must be parsed before
     * arithmetic.
     */
    private String affect_coin;

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAffect_coin() {
        return affect_coin;
    }

    public void setAffect_coin(String affect_coin) {
        this.affect_coin = affect_coin;
    }
}
