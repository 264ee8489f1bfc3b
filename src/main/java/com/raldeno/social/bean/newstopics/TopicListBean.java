/*
 * Holds one topic record as 20 private fields, each with a plain getter and setter that do no
 * validation. With no constructor declared, Java supplies a no-argument one, so strings start
 * null, Status and Order start at 0 and both booleans start false until set.
 */
package com.raldeno.social.bean.newstopics;

/**
 * 热门话题实体类
 */
public class TopicListBean {

    /**
     * These fields and accessors match TopicDetailsBean.ReportTitleBean minus Reserve3 and TaskId,
     * so a field added to one class is absent from the other unless it is added there too.
     */
    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_DetailInfo;
    private String F_SpecialDescription;
    /**
     * Status and Order are ints with no range check in their setters, and a value never set cannot
     * be told apart from an explicit 0.
     */
    private int Status;
    private int Order;
    /**
     * The time fields are plain Strings, so no date format is parsed or enforced here.
     */
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_SelectorUserId;
    private String F_SelectorTime;
    /**
     * IsActive and F_DeleteMark are primitive booleans, so they are never null and read false when
     * unset.
     */
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    private String F_LastModifyUserId;
    private String F_LastModifyTime;
    private String Reserve1;
    private String Reserve2;
    private String CreatorName;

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

    public String getF_DetailInfo() {
        return F_DetailInfo;
    }

    public void setF_DetailInfo(String f_DetailInfo) {
        F_DetailInfo = f_DetailInfo;
    }

    public String getF_SpecialDescription() {
        return F_SpecialDescription;
    }

    public void setF_SpecialDescription(String f_SpecialDescription) {
        F_SpecialDescription = f_SpecialDescription;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        F_CreatorTime = f_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_SelectorUserId() {
        return F_SelectorUserId;
    }

    public void setF_SelectorUserId(String f_SelectorUserId) {
        F_SelectorUserId = f_SelectorUserId;
    }

    public String getF_SelectorTime() {
        return F_SelectorTime;
    }

    public void setF_SelectorTime(String f_SelectorTime) {
        F_SelectorTime = f_SelectorTime;
    }

    /**
     * The JavaBeans convention reads isIsActive and setIsActive as a property named isActive, not
     * IsActive.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    /**
     * isF_DeleteMark and setF_DeleteMark form the boolean property F_DeleteMark under the same
     * convention.
     */
    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean f_DeleteMark) {
        F_DeleteMark = f_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String f_DeleteUserId) {
        F_DeleteUserId = f_DeleteUserId;
    }

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String f_DeleteTime) {
        F_DeleteTime = f_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String f_LastModifyUserId) {
        F_LastModifyUserId = f_LastModifyUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String f_LastModifyTime) {
        F_LastModifyTime = f_LastModifyTime;
    }

    public String getReserve1() {
        return Reserve1;
    }

    public void setReserve1(String reserve1) {
        Reserve1 = reserve1;
    }

    public String getReserve2() {
        return Reserve2;
    }

    public void setReserve2(String reserve2) {
        Reserve2 = reserve2;
    }

    /**
     * CreatorName is its own String, separate from F_CreatorUserId, and nothing in this class
     * keeps the two consistent.
     */
    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }
}
