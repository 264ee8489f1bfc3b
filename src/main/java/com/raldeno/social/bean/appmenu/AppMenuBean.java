/*
 * Holds one menu entry: a string identifier, a name and two int values, a code and a sort number,
 * each int being 0 until set.
 */
package com.raldeno.social.bean.appmenu;

import java.io.Serializable;

public class AppMenuBean implements Serializable {

    /**
     * 菜单标识
     */
    private String MenuID;
    /**
     * 菜单名称
     */
    private String MenuName;
    /**
     * 菜单编号
     */
    private int MenuCode;
    /**
     * 排序
     */
    private int MenuSort;


    public int getMenuSort() {
        return MenuSort;
    }

    public void setMenuSort(int menuSort) {
        this.MenuSort = menuSort;
    }

    public String getMenuID() {
        return MenuID;
    }

    public void setMenuID(String menuID) {
        this.MenuID = menuID;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    public int getMenuCode() {
        return MenuCode;
    }

    public void setMenuCode(int menuCode) {
        this.MenuCode = menuCode;
    }

    @Override
    public String toString() {
        // Builds the text from MenuID, MenuName and MenuCode only, so two entries that differ just
        // in MenuSort print alike; null strings appear as the word null.
        return "AppMenuBean [MenuID=" + MenuID + ", MenuName=" + MenuName + ", MenuCode=" + MenuCode + "]";
    }


}
