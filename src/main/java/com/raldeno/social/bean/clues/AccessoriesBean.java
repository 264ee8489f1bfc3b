/*
 * Holds one record of seven string fields, all filled at once by its single constructor, then read
 * or replaced one at a time through getters and setters.
 */
package com.raldeno.social.bean.clues;

public class AccessoriesBean {
    /**
     * The fields have package access, so other classes in com.raldeno.social.bean.clues can read
     * and write them directly without the setters.
     */
    String F_Id;
    String F_FullName;
    String F_EnCode;
    String F_ClueId;
    String F_Type;
    String F_Url;
    String F_SpecialDescription;

    /**
     * The only constructor, so there is no no-argument form: every instance needs all seven
     * values, passed in field order, and null arguments are stored as given without checks.
     */
    public AccessoriesBean(String f_Id, String f_FullName, String f_EnCode, String f_ClueId, String f_Type, String f_Url, String f_SpecialDescription) {
        this.F_Id = f_Id;
        this.F_FullName = f_FullName;
        this.F_EnCode = f_EnCode;
        this.F_ClueId = f_ClueId;
        this.F_Type = f_Type;
        this.F_Url = f_Url;
        this.F_SpecialDescription = f_SpecialDescription;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String F_FullName) {
        this.F_FullName = F_FullName;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_ClueId() {
        return F_ClueId;
    }

    public void setF_ClueId(String F_ClueId) {
        this.F_ClueId = F_ClueId;
    }

    public String getF_Type() {
        return F_Type;
    }

    public void setF_Type(String F_Type) {
        this.F_Type = F_Type;
    }

    public String getF_Url() {
        return F_Url;
    }

    public void setF_Url(String F_Url) {
        this.F_Url = F_Url;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String F_SpecialDescription) {
        this.F_SpecialDescription = F_SpecialDescription;
    }
}
