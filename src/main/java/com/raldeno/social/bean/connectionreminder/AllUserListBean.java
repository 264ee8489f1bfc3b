package com.raldeno.social.bean.connectionreminder;

/**
 * One user that can be invited to a meeting; select is the local check mark.
 */
public class AllUserListBean {

    private String userid;
    private String realname;
    /**
     * Defaults to false; it marks whether this user is ticked for the invitation.
     */
    private boolean select;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
