package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Reasons offered when closing the account, with the notice text.
 */
public class CauseListBean {

    private String descr;
    /**
     * The list stays null until set, so an absent list is different from an empty one.
     */
    private List<String> list;

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
