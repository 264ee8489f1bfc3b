/*
 * Pairs one enterprise product with the list of payment ways. Both nested classes are empty
 * subclasses, so the product's id and two double prices come from AuditListBean.ListBean, and the
 * id and descr of each payment way come from the recharge bean.
 */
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

    public static class CompanyListBean extends AuditListBean.ListBean {
    }

    public static class PaymentWayBean extends GoldCoinsRechargeBean.PaymentWayBean {
    }
}
