/*
 * Holds seven string values for one piece of material, all supplied together through the only
 * constructor, since declaring it means Java adds no no-argument one; each value then has a plain
 * getter and setter.
 */
package com.raldeno.social.bean.newstopics;

/**
 * 素材
 */
public class AccessoriesTopicBean {
    /**
     * These fields have no access modifier, so any class in this package can read and write them
     * directly without going through the accessors.
     */
    String F_Id;
    String F_FullName;//标题全名
    String F_EnCode;//标题缩写
    String F_ReportTitleId;
    String F_Type; //类型
    String F_Url;//路径
    String F_SpecialDescription;//拓展说明

    /**
     * The fourth parameter, clueId, is stored in F_ReportTitleId.
     */
    public AccessoriesTopicBean(String f_Id, String f_FullName, String f_EnCode, String clueId, String f_Type, String f_Url, String f_SpecialDescription) {
        F_Id = f_Id;
        F_FullName = f_FullName;
        F_EnCode = f_EnCode;
        F_ReportTitleId = clueId;
        F_Type = f_Type;
        F_Url = f_Url;
        F_SpecialDescription = f_SpecialDescription;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String f_FullName) {
        F_FullName = f_FullName;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String f_EnCode) {
        F_EnCode = f_EnCode;
    }

    /**
     * This getter and setF_ClueId below read and write F_ReportTitleId; the class has no field
     * named F_ClueId.
     */
    public String getF_ClueId() {
        return F_ReportTitleId;
    }

    public void setF_ClueId(String clueId) {
        F_ReportTitleId = clueId;
    }

    public String getF_Type() {
        return F_Type;
    }

    public void setF_Type(String f_Type) {
        F_Type = f_Type;
    }

    public String getF_Url() {
        return F_Url;
    }

    public void setF_Url(String f_Url) {
        F_Url = f_Url;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String f_SpecialDescription) {
        F_SpecialDescription = f_SpecialDescription;
    }
}
