/*
 * Holds one column record as plain fields, with a getter and a setter for each, plus a nocheck
 * flag kept beside the record fields. The setters store values unchanged, with no checks.
 */
package com.raldeno.social.bean.release;

public class ColumnsListBean {

    private String F_Id;
    private String F_ParentId;
    /**
     * F_Layers and F_SortCode are primitive ints, so a record whose values were never set reads 0
     * for both rather than null.
     */
    private int F_Layers;
    private String F_FullName;
    private String F_EnCode;
    private String F_ContentModel;
    private String F_WorkflowID;
    private int F_SortCode;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    private String F_LastModifyUserId;
    /**
     * Typed Object while F_CreatorTime is a String, so the two time fields can hold different
     * types. A reader must cast this one before treating it as text.
     */
    private Object F_LastModifyTime;

    /**
     * Primitive boolean, default false. The nested column class in IssuanceColumnsListBean keeps
     * nocheck as an Object instead, so the two classes cannot be copied field for field without
     * converting this value.
     */
    private boolean nocheck;

    public boolean isNocheck() {
        return nocheck;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        this.F_Id = f_Id;
    }

    public String getF_ParentId() {
        return F_ParentId;
    }

    public void setF_ParentId(String f_ParentId) {
        this.F_ParentId = f_ParentId;
    }

    public int getF_Layers() {
        return F_Layers;
    }

    public void setF_Layers(int f_Layers) {
        this.F_Layers = f_Layers;
    }

    public String getF_FullName() {
        return F_FullName;
    }

    public void setF_FullName(String f_FullName) {
        this.F_FullName = f_FullName;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String f_EnCode) {
        this.F_EnCode = f_EnCode;
    }

    public String getF_ContentModel() {
        return F_ContentModel;
    }

    public void setF_ContentModel(String f_ContentModel) {
        this.F_ContentModel = f_ContentModel;
    }

    /**
     * The accessor is spelled F_WorkflowID here but F_WorkflowId in
     * IssuanceColumnsListBean.ColumnListBean. Code that moves values between the two classes must
     * call each class's own name.
     */
    public String getF_WorkflowID() {
        return F_WorkflowID;
    }

    public void setF_WorkflowID(String f_WorkflowID) {
        this.F_WorkflowID = f_WorkflowID;
    }

    public int getF_SortCode() {
        return F_SortCode;
    }

    public void setF_SortCode(int f_SortCode) {
        this.F_SortCode = f_SortCode;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        this.F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        this.F_CreatorTime = f_CreatorTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String f_LastModifyUserId) {
        this.F_LastModifyUserId = f_LastModifyUserId;
    }

    public Object getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(Object f_LastModifyTime) {
        this.F_LastModifyTime = f_LastModifyTime;
    }
}
