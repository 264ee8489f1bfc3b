package com.raldeno.social.bean.raldeno.entity;

/**
 * Posted on EventBus when a friend is deleted.
 */
public class DelFriendEntity {

    private String accid;

    /**
     * Stores accid as given, null included; the setter can still change it after the event is
     * posted.
     */
    public DelFriendEntity(String accid) {
        this.accid = accid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }
}
