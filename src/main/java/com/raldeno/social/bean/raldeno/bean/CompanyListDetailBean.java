package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Enterprise account product and the payment ways.
 */
public class CompanyListDetailBean {

    /** a single object despite its name */
    private CompanyListBean company_list;
    private List<PaymentWayBean> payment_way;

    public CompanyListBean getCompany_list() {
        return company_list;
    }

    public void setCompany_list(CompanyListBean company_list) {
        this.company_list = company_list;
    }

    public List<PaymentWayBean> getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(List<PaymentWayBean> payment_way) {
        this.payment_way = payment_way;
    }

    public static class CompanyListBean {

        private String id;
        private double original_price;
        private double discount_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }
    }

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
