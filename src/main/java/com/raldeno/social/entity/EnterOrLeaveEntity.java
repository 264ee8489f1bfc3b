/*
 * Mutable holder for a single enterOrLeave string, set by the constructor and replaceable through
 * its setter; the value is never checked.
 */
package com.raldeno.social.entity;

public class EnterOrLeaveEntity {
    String enterOrLeave;

    public EnterOrLeaveEntity(String enterOrLeave) {
        this.enterOrLeave = enterOrLeave;
    }

    public String getEnterOrLeave() {
        return enterOrLeave;
    }

    public void setEnterOrLeave(String enterOrLeave) {
        this.enterOrLeave = enterOrLeave;
    }
}
