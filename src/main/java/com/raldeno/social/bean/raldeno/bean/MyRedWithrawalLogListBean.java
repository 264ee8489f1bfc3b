/*
 * Wraps a page of withdrawal rows whose type is an empty subclass of MyRewardBean.ListBean, so
 * each row has account, descr and amount, and code taking reward rows accepts these too.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * A page of red-packet withdrawal records.
 */
public class MyRedWithrawalLogListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends MyRewardBean.ListBean {
    }
}
