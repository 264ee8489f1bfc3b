/*
 * Holds one user's account and profile record. It covers identity and contact strings;
 * organization, role and duty ids; administrator, deletion and enabled flags; and creation,
 * modification and deletion audit strings, plus one EnableQuickPublish value. Each field has its
 * own accessor pair that stores or returns the value unchanged, with no validation or conversion,
 * so any value, null included, is kept as given. Nothing here keeps fields consistent with each
 * other: a bean can hold F_DeleteMark true with a null F_DeleteTime.
 */
package com.raldeno.social.bean.login;

/**
 * Unlike the clue beans, this class does not implement Serializable, so writing an instance with
 * Java object serialization throws NotSerializableException.
 */
public class LoginBean {

    private String F_Id;
    private String F_Account;
    private String F_RealName;
    private String F_NickName;
    private String F_HeadIcon;
    /**
     * F_Gender is a primitive boolean, so a bean that was never given a gender reads false, the
     * same as an explicit false. The two cases cannot be told apart.
     */
    private boolean F_Gender;
    /**
     * Birthday and all time fields below are plain strings; no date parsing or format check
     * happens here, so any reader must parse them itself.
     */
    private String F_Birthday;
    private String F_MobilePhone;
    private String F_Email;
    private String F_WeChat;
    private String F_ManagerId;
    /**
     * An unset primitive int reads 0, so a level of 0 may mean either an explicit 0 or no value at
     * all; F_SortCode behaves the same way.
     */
    private int F_SecurityLevel;
    private String F_Signature;
    private String F_OrganizeId;
    private String F_DepartmentId;
    private String F_RoleId;
    private String F_DutyId;
    private String F_CatalogAuditId;
    /**
     * Like F_DeleteMark and F_EnabledMark, this defaults to false, so a freshly built bean reads
     * as not an administrator, not deleted and not enabled.
     */
    private boolean F_IsAdministrator;
    private int F_SortCode;
    private boolean F_DeleteMark;
    private boolean F_EnabledMark;
    private String F_Description;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_LastModifyTime;
    private String F_LastModifyUserId;
    private String F_DeleteTime;
    private String F_DeleteUserId;

    /**
     * EnableQuickPublish is a String, unlike the boolean flags above, so callers must compare its
     * text rather than test a boolean; any string or null is accepted.
     */
    public String getEnableQuickPublish() {
        return EnableQuickPublish;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment still writes the field. If the parameter were renamed EnableQuickPublish it would
     * shadow the field and assign to itself, leaving the field unchanged.
     */
    public void setEnableQuickPublish(String enableQuickPublish) {
        EnableQuickPublish = enableQuickPublish;
    }

    /**
     * Declared after its accessors; field position has no effect on them, since they refer to it
     * by name.
     */
    private String EnableQuickPublish;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        this.F_Id = f_Id;
    }

    public String getF_Account() {
        return F_Account;
    }

    public void setF_Account(String f_Account) {
        this.F_Account = f_Account;
    }

    public String getF_RealName() {
        return F_RealName;
    }

    public void setF_RealName(String f_RealName) {
        this.F_RealName = f_RealName;
    }

    public String getF_NickName() {
        return F_NickName;
    }

    public void setF_NickName(String f_NickName) {
        this.F_NickName = f_NickName;
    }

    public String getF_HeadIcon() {
        return F_HeadIcon;
    }

    public void setF_HeadIcon(String f_HeadIcon) {
        this.F_HeadIcon = f_HeadIcon;
    }

    /**
     * Boolean fields are read through is-prefixed accessors, the JavaBeans form for boolean
     * properties, while their setters keep the set prefix.
     */
    public boolean isF_Gender() {
        return F_Gender;
    }

    public void setF_Gender(boolean f_Gender) {
        this.F_Gender = f_Gender;
    }

    public String getF_Birthday() {
        return F_Birthday;
    }

    public void setF_Birthday(String f_Birthday) {
        this.F_Birthday = f_Birthday;
    }

    public String getF_MobilePhone() {
        return F_MobilePhone;
    }

    public void setF_MobilePhone(String f_MobilePhone) {
        this.F_MobilePhone = f_MobilePhone;
    }

    public String getF_Email() {
        return F_Email;
    }

    public void setF_Email(String f_Email) {
        this.F_Email = f_Email;
    }

    public String getF_WeChat() {
        return F_WeChat;
    }

    public void setF_WeChat(String f_WeChat) {
        this.F_WeChat = f_WeChat;
    }

    public String getF_ManagerId() {
        return F_ManagerId;
    }

    public void setF_ManagerId(String f_ManagerId) {
        this.F_ManagerId = f_ManagerId;
    }

    public int getF_SecurityLevel() {
        return F_SecurityLevel;
    }

    public void setF_SecurityLevel(int f_SecurityLevel) {
        this.F_SecurityLevel = f_SecurityLevel;
    }

    public String getF_Signature() {
        return F_Signature;
    }

    public void setF_Signature(String f_Signature) {
        this.F_Signature = f_Signature;
    }

    public String getF_OrganizeId() {
        return F_OrganizeId;
    }

    public void setF_OrganizeId(String f_OrganizeId) {
        this.F_OrganizeId = f_OrganizeId;
    }

    public String getF_DepartmentId() {
        return F_DepartmentId;
    }

    public void setF_DepartmentId(String f_DepartmentId) {
        this.F_DepartmentId = f_DepartmentId;
    }

    public String getF_RoleId() {
        return F_RoleId;
    }

    public void setF_RoleId(String f_RoleId) {
        this.F_RoleId = f_RoleId;
    }

    public String getF_DutyId() {
        return F_DutyId;
    }

    public void setF_DutyId(String f_DutyId) {
        this.F_DutyId = f_DutyId;
    }

    public String getF_CatalogAuditId() {
        return F_CatalogAuditId;
    }

    public void setF_CatalogAuditId(String f_CatalogAuditId) {
        this.F_CatalogAuditId = f_CatalogAuditId;
    }

    public boolean isF_IsAdministrator() {
        return F_IsAdministrator;
    }

    public void setF_IsAdministrator(boolean f_IsAdministrator) {
        this.F_IsAdministrator = f_IsAdministrator;
    }

    public int getF_SortCode() {
        return F_SortCode;
    }

    public void setF_SortCode(int f_SortCode) {
        this.F_SortCode = f_SortCode;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean f_DeleteMark) {
        this.F_DeleteMark = f_DeleteMark;
    }

    public boolean isF_EnabledMark() {
        return F_EnabledMark;
    }

    public void setF_EnabledMark(boolean f_EnabledMark) {
        this.F_EnabledMark = f_EnabledMark;
    }

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String f_Description) {
        this.F_Description = f_Description;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        this.F_CreatorTime = f_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        this.F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String f_LastModifyTime) {
        this.F_LastModifyTime = f_LastModifyTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String f_LastModifyUserId) {
        this.F_LastModifyUserId = f_LastModifyUserId;
    }

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String f_DeleteTime) {
        this.F_DeleteTime = f_DeleteTime;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String f_DeleteUserId) {
        this.F_DeleteUserId = f_DeleteUserId;
    }
}
