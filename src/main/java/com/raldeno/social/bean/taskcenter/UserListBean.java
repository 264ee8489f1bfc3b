/*
 * The node points to its parent only through parentId, so a tree is formed by matching one node's
 * parentId against another node's id; every field is a plain string and is null until set.
 */
package com.raldeno.social.bean.taskcenter;

/**
 * One node of the organisation tree: a department or, with isuser "1", a user.
 */
public class UserListBean {

    private String id;
    private String parentId;
    private String text;
    /**
     * Kept as a string, so it must be compared as text, for example "1".equals(isuser), rather
     * than as a number.
     */
    private String isuser;
    private String rolename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIsuser() {
        return isuser;
    }

    public void setIsuser(String isuser) {
        this.isuser = isuser;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
