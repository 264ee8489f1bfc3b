/*
 * Wraps one list of VisitedListBean entries, which stays null until setList is called.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * People who liked me.
 */
public class LikeMeListBean {

    private List<VisitedListBean> list;

    public List<VisitedListBean> getList() {
        return list;
    }

    public void setList(List<VisitedListBean> list) {
        this.list = list;
    }
}
