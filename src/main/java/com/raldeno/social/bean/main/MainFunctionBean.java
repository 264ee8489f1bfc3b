/*
 * Holds one entry's image id, menu code, sort position and function name, each stored and returned
 * unchanged by its accessor pair.
 */
package com.raldeno.social.bean.main;

public class MainFunctionBean {
    /**
     * Having no access modifier, imagId, MenuSort and functionName are also reachable directly
     * from this package, bypassing the setters; only MenuCode is private.
     */
    int imagId;
    private int MenuCode;
    int MenuSort;

    public int getMenuSort() {
        return MenuSort;
    }

    public void setMenuSort(int menuSort) {
        MenuSort = menuSort;
    }

    String functionName;

    public int getMenuCode() {
        return MenuCode;
    }

    public void setMenuCode(int menuCode) {
        MenuCode = menuCode;
    }

    public int getImagId() {
        return imagId;
    }

    public void setImagId(int imagId) {
        this.imagId = imagId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
