/*
 * Data holder for a city name, two prices, a product id, two lists of description strings and a
 * list of nested PaylistBean entries. Getters and setters pass values through unchanged. The list
 * getters hand back the same List object the setter stored, so changes made through either
 * reference are seen by both. A field that was never set reads as null for the String and lists,
 * or 0 for the numbers.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

public class VipPullThresholdBean {

    private String city_name;
    private double normal_price;
    private double discount_price;
    /**
     * Stored as an int id only; nothing here links it to an entry in paylist, so that match, if
     * any, is up to the caller.
     */
    private int threshold_product_id;
    private List<String> gender_descr_top;
    private List<String> gender_descr_mid;
    /**
     * Each element is a PaylistBean with its own id, payment_type and descr. The list keeps the
     * order it was given and may contain duplicates.
     */
    private List<PaylistBean> paylist;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public double getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(double normal_price) {
        this.normal_price = normal_price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public int getThreshold_product_id() {
        return threshold_product_id;
    }

    public void setThreshold_product_id(int threshold_product_id) {
        this.threshold_product_id = threshold_product_id;
    }

    public List<String> getGender_descr_top() {
        return gender_descr_top;
    }

    public void setGender_descr_top(List<String> gender_descr_top) {
        this.gender_descr_top = gender_descr_top;
    }

    public List<String> getGender_descr_mid() {
        return gender_descr_mid;
    }

    public void setGender_descr_mid(List<String> gender_descr_mid) {
        this.gender_descr_mid = gender_descr_mid;
    }

    public List<PaylistBean> getPaylist() {
        return paylist;
    }

    public void setPaylist(List<PaylistBean> paylist) {
        this.paylist = paylist;
    }

    /**
     * Static nested type, so instances can be created without an outer VipPullThresholdBean. Its
     * id and payment_type default to 0 and descr to null until set.
     */
    public static class PaylistBean {

        private int id;
        private int payment_type;
        private String descr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }
    }
}
