/*
 * Holds one task record as plain mutable state: each private field has a matching getter and
 * setter that read or overwrite it directly, with no validation, defaulting or conversion. Every
 * time value, such as the creator, deadline and register times, is kept as an unparsed String, so
 * ordering or comparing them is left to callers. Implementing Serializable lets instances go
 * through Java object serialization, and every field is a String, int or boolean, so each one
 * serializes as it is.
 */
package com.raldeno.social.bean.taskcenter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field therefore makes previously serialized instances fail to deserialize.
 */
public class TaskProgressListBean implements Serializable {

    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_Type;
    private String F_Assignor;
    private String F_AssignorTime;
    private String F_Executor;
    private String F_TaskDetail;
    private String F_SpecialDescription;
    /**
     * Staus is an int that stays 0 until set, and nothing in this class defines which numbers are
     * valid. It is stored apart from F_TaskStatus and RegisterStatus, and no rule here keeps the
     * three consistent.
     */
    private int Staus;
    /**
     * Defaults to false when never set. The class does not tie it to the register address, point,
     * time or status fields, so those may be filled or null whatever this flag says.
     */
    private boolean IsNeedRegister;
    private String F_RegisterAddress;
    private String F_RegisterPoint;
    private int RegisterStatus;
    private String F_RegisterTime;
    private int F_TaskStatus;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * IsActive and F_DeleteMark are independent. Marking a record deleted does not clear IsActive,
     * and neither setter touches F_DeleteUserId or F_DeleteTime.
     */
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    private String F_LastModifyUserId;
    private String F_LastModifyTime;
    private String F_Memo;
    private String F_Deadline;
    /**
     * ExecutorName and AssignorName are stored beside F_Executor and F_Assignor but are set
     * through their own setters. Changing one does not update the other, so a caller that replaces
     * an executor or assignor has to set both to keep them matching.
     */
    private String ExecutorName;
    private String AssignorName;
    private String F_LinkReportTitle_Id;
    public String getExecutorName() {
        return ExecutorName;
    }

    /**
     * The setter assigns without this. because the lower-case parameter name does not shadow the
     * capitalized field. setF_LinkReportTitle_Id and setF_Deadline follow the same pattern.
     */
    public void setExecutorName(String executorName) {
        ExecutorName = executorName;
    }

    public String getAssignorName() {
        return AssignorName;
    }

    public void setAssignorName(String assignorName) {
        AssignorName = assignorName;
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

    public String getF_Type() {
        return F_Type;
    }

    public void setF_Type(String F_Type) {
        this.F_Type = F_Type;
    }

    public String getF_Assignor() {
        return F_Assignor;
    }

    public void setF_Assignor(String F_Assignor) {
        this.F_Assignor = F_Assignor;
    }

    public String getF_AssignorTime() {
        return F_AssignorTime;
    }

    public void setF_AssignorTime(String F_AssignorTime) {
        this.F_AssignorTime = F_AssignorTime;
    }

    public String getF_Executor() {
        return F_Executor;
    }

    public void setF_Executor(String F_Executor) {
        this.F_Executor = F_Executor;
    }

    public String getF_LinkReportTitle_Id() {
        return F_LinkReportTitle_Id;
    }

    public void setF_LinkReportTitle_Id(String f_LinkReportTitle_Id) {
        F_LinkReportTitle_Id = f_LinkReportTitle_Id;
    }

    public String getF_TaskDetail() {
        return F_TaskDetail;
    }

    public void setF_TaskDetail(String F_TaskDetail) {
        this.F_TaskDetail = F_TaskDetail;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String F_SpecialDescription) {
        this.F_SpecialDescription = F_SpecialDescription;
    }

    public int getStaus() {
        return Staus;
    }

    public void setStaus(int Staus) {
        this.Staus = Staus;
    }

    /**
     * Accessor names add an is prefix to the field name unchanged, which gives isIsNeedRegister.
     * Code or tools that look up the getter by name have to use this exact spelling.
     */
    public boolean isIsNeedRegister() {
        return IsNeedRegister;
    }

    public void setIsNeedRegister(boolean IsNeedRegister) {
        this.IsNeedRegister = IsNeedRegister;
    }

    public String getF_RegisterAddress() {
        return F_RegisterAddress;
    }

    public void setF_RegisterAddress(String F_RegisterAddress) {
        this.F_RegisterAddress = F_RegisterAddress;
    }

    public String getF_RegisterPoint() {
        return F_RegisterPoint;
    }

    public void setF_RegisterPoint(String F_RegisterPoint) {
        this.F_RegisterPoint = F_RegisterPoint;
    }

    public int getRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(int RegisterStatus) {
        this.RegisterStatus = RegisterStatus;
    }

    public String getF_RegisterTime() {
        return F_RegisterTime;
    }

    public void setF_RegisterTime(String F_RegisterTime) {
        this.F_RegisterTime = F_RegisterTime;
    }

    public int getF_TaskStatus() {
        return F_TaskStatus;
    }

    public void setF_TaskStatus(int F_TaskStatus) {
        this.F_TaskStatus = F_TaskStatus;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String F_CreatorTime) {
        this.F_CreatorTime = F_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }

    public String getF_Deadline() {
        return F_Deadline;
    }

    public void setF_Deadline(String f_Deadline) {
        F_Deadline = f_Deadline;
    }
}
