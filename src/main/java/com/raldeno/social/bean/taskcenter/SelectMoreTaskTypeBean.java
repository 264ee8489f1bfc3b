/*
 * Pairs a task type's F_Id and F_ItemName with a select flag that starts false and changes only
 * through setSelect; nothing in the class ties the flag to the other two fields.
 */
package com.raldeno.social.bean.taskcenter;

/**
 * One task type; select is the local check mark.
 */
public class SelectMoreTaskTypeBean {

    private String F_Id;
    private String F_ItemName;
    private boolean select;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_ItemName() {
        return F_ItemName;
    }

    public void setF_ItemName(String F_ItemName) {
        this.F_ItemName = F_ItemName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
