package com.raldeno.social.bean.sentenceaggregation;

import java.util.List;

/**
 * Cities and areas; the app only checks the list is not empty.
 */
public class CityListBean {

    /**
     * Elements are left untyped, and the list stays null until set.
     */
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
