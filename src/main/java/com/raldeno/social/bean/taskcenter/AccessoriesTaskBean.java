/*
 * Holds one task attachment record, built through a seven-argument constructor that assigns each
 * field in parameter order. The getters and setters read and write the package-access fields
 * directly.
 */
package com.raldeno.social.bean.taskcenter;

// 附件实体类
public class AccessoriesTaskBean {
    String F_Id; //键
    String F_FullName; // 附件名称
    String F_EnCode; // 附件编码
    String F_Task_Id; // 任务ID
    String F_Type; // 类型
    String F_Url; // 文件过程路径
    String F_Memo; // 备注（对应线索表ID）

    /**
     * Arguments follow the field order. The last one, f_Memo, is what both getF_ClueId and
     * getF_SpecialDescription return.
     */
    public AccessoriesTaskBean(String f_Id, String f_FullName, String f_EnCode, String f_Task_Id, String f_Type, String f_Url, String f_Memo) {
        F_Id = f_Id;
        F_FullName = f_FullName;
        F_EnCode = f_EnCode;
        F_Task_Id = f_Task_Id;
        F_Type = f_Type;
        F_Url = f_Url;
        F_Memo = f_Memo;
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
     * Reads the same F_Memo field that getF_SpecialDescription uses. So setting a clue id of "c1"
     * and then a description of "d" leaves both getters returning "d".
     */
    public String getF_ClueId() {
        return F_Memo;
    }

    public void setF_ClueId(String f_ClueId) {
        F_Memo = f_ClueId;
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

    // 描述与线索ID共用 F_Memo 字段
    public String getF_SpecialDescription() {
        return F_Memo;
    }

    public void setF_SpecialDescription(String f_SpecialDescription) {
        F_Memo = f_SpecialDescription;
    }
}
