/*
 * Holds one VIP package row, used for both the gold and the diamond list: title and descr, prices,
 * promotion and bonus data, product and type ids, and a duration with its unit code. Every numeric
 * value except id is a String, so callers parse before any arithmetic.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One VIP package row, gold or diamond, as the package list shows it.
 */
public class MemberRechargeRightsInterestsCommentBean {

    /**
     * id is an int, while product_id is a String. They are separate keys, and neither is derived
     * from the other.
     */
    private int id;
    private String title;
    private String descr;
    /**
     * Prices are Strings. For example, original_price "30" and discount_price "25" give a saving
     * of 5 only after both are parsed.
     */
    private String original_price;
    private String discount_price;
    /**
     * is_promote defaults to false, and its getter is isIs_promote.
     */
    private boolean is_promote;
    private String giving_amount;
    private String product_id;
    private String type;
    private String unit_price;
    /**
     * duration pairs with unit. With the codes listed on unit, duration "3" and unit "2" read as
     * three months.
     */
    private String duration;
    /** "1" day, "2" month, "3" year, "4" piece */
    private String unit;
    /**
     * send_gold_day is text like the other counts, and no parsing or range check happens here.
     */
    private String send_gold_day;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public boolean isIs_promote() {
        return is_promote;
    }

    public void setIs_promote(boolean is_promote) {
        this.is_promote = is_promote;
    }

    public String getGiving_amount() {
        return giving_amount;
    }

    public void setGiving_amount(String giving_amount) {
        this.giving_amount = giving_amount;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSend_gold_day() {
        return send_gold_day;
    }

    public void setSend_gold_day(String send_gold_day) {
        this.send_gold_day = send_gold_day;
    }
}
