/*
 * Mutable holder for a single localorreview string, set by the constructor and replaceable through
 * its setter; the value is never checked.
 */
package com.raldeno.social.entity;

public class SelectPathEntity {
    String localorreview;

    public SelectPathEntity(String localorreview) {
        this.localorreview = localorreview;
    }

    public String getLocalorreview() {
        return localorreview;
    }

    public void setLocalorreview(String localorreview) {
        this.localorreview = localorreview;
    }
}
