/*
 * Groups what an audit purchase page needs: the audit id, one product with an original and a
 * discounted price, and the payment ways. The nested PaymentWayBean reuses the recharge payment
 * way, so this page shares its id and descr fields.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Price list for an audit (identity / assets check): the product, the audit id and the payment
 * ways.
 */
public class AuditListBean {

    private String audit_id;
    /** a single object despite its name */
    private ListBean list;
    private List<PaymentWayBean> payment_way;

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public List<PaymentWayBean> getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(List<PaymentWayBean> payment_way) {
        this.payment_way = payment_way;
    }

    /**
     * CompanyListDetailBean.CompanyListBean extends this class, so changing these fields also
     * changes the enterprise product.
     */
    public static class ListBean {

        private String id;
        /**
         * Prices are doubles, so a value such as 0.1 is not exact. Format prices before showing
         * them, and don't compare them with ==.
         */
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

    /**
     * Empty subclass that adds nothing to the recharge PaymentWayBean. It only gives this reply
     * its own nested type name.
     */
    public static class PaymentWayBean extends GoldCoinsRechargeBean.PaymentWayBean {
    }
}
