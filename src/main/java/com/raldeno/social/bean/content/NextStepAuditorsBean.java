/*
 * Holds a flat set of string, number, flag and untyped attributes as private fields, plus one
 * package-visible selection flag. Each field is reached only through its own getter and setter
 * pair, and these never call one another. Every setter stores its argument as given, null
 * included, and every getter returns the stored value unchanged, so nothing is validated, copied
 * or derived. Until a setter runs, reference fields read as null, int fields as 0 and boolean
 * fields as false. No constructor is declared, so the language supplies the no-argument one and
 * instances start empty.
 */
package com.raldeno.social.bean.content;

/**
 * 查询下一步审核人
 */

public class NextStepAuditorsBean {

    /**
     * Identifier kept as an opaque String; no format or uniqueness is checked, and it stays null
     * until setF_Id is called.
     */
    private String F_Id;
    private String F_Account;
    private String F_RealName;
    private String F_NickName;
    private String F_HeadIcon;
    /**
     * Primitive boolean, so it can hold only two states and cannot record "unknown": a fresh
     * instance reads false here even if no value was ever supplied.
     */
    private boolean F_Gender;
    /**
     * Typed Object rather than String or a date type, so any value fits and callers must check its
     * type before casting what getF_Birthday returns.
     */
    private Object F_Birthday;
    private String F_MobilePhone;
    private String F_Email;
    private String F_WeChat;
    private String F_ManagerId;
    /**
     * Primitive int that defaults to 0, so a missing value cannot be told apart from an explicit
     * 0.
     */
    private int F_SecurityLevel;
    private String F_Signature;
    private String F_OrganizeId;
    private String F_DepartmentId;
    private String F_RoleId;
    private String F_DutyId;
    private String F_CatalogAuditId;
    /**
     * Its accessor is isF_IsAdministrator because boolean getters here take the "is" prefix in
     * front of the field name, which already starts with "Is".
     */
    private boolean F_IsAdministrator;
    private int F_SortCode;
    /**
     * Like the other boolean flags, this reads false on a new instance, so an object that was
     * never filled in looks neither deleted nor enabled.
     */
    private boolean F_DeleteMark;
    private boolean F_EnabledMark;
    private String F_Description;
    /**
     * Times here are plain Strings with no parsing, so any format check or ordering by time must
     * be done by whoever reads them.
     */
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_LastModifyTime;
    private String F_LastModifyUserId;
    /**
     * Unlike the String-typed time fields, this one is typed Object, so getF_DeleteTime may return
     * a value of any type.
     */
    private Object F_DeleteTime;
    private String F_DeleteUserId;
    /**
     * Untyped Object; the getter hands back whatever the setter received without copying it, so
     * changes to a shared mutable value show through both references.
     */
    private Object F_MobileDevices;
    private int F_UserType;
    private Object F_IsCommandCenter;
    /**
     * The only field without the F_ prefix; its accessors are getEnableQuickPublish and
     * setEnableQuickPublish.
     */
    private Object EnableQuickPublish;
    /**
     * Typed Object although the matching F_DepartmentName is a String, so the two name fields need
     * different handling when read.
     */
    private Object F_RoleName;
    private String F_DepartmentName;
    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly, bypassing isSelect and setSelect.
     */
    boolean isSelect;

    /**
     * Under the JavaBeans naming pattern this accessor pair exposes a boolean property named
     * "select", not "isSelect", even though the field is called isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Overwrites the flag with no side effect; nothing else in the class changes when the
     * selection does.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_Account() {
        return F_Account;
    }

    public void setF_Account(String F_Account) {
        this.F_Account = F_Account;
    }

    public String getF_RealName() {
        return F_RealName;
    }

    public void setF_RealName(String F_RealName) {
        this.F_RealName = F_RealName;
    }

    public String getF_NickName() {
        return F_NickName;
    }

    public void setF_NickName(String F_NickName) {
        this.F_NickName = F_NickName;
    }

    public String getF_HeadIcon() {
        return F_HeadIcon;
    }

    public void setF_HeadIcon(String F_HeadIcon) {
        this.F_HeadIcon = F_HeadIcon;
    }

    public boolean isF_Gender() {
        return F_Gender;
    }

    public void setF_Gender(boolean F_Gender) {
        this.F_Gender = F_Gender;
    }

    public Object getF_Birthday() {
        return F_Birthday;
    }

    public void setF_Birthday(Object F_Birthday) {
        this.F_Birthday = F_Birthday;
    }

    public String getF_MobilePhone() {
        return F_MobilePhone;
    }

    public void setF_MobilePhone(String F_MobilePhone) {
        this.F_MobilePhone = F_MobilePhone;
    }

    public String getF_Email() {
        return F_Email;
    }

    public void setF_Email(String F_Email) {
        this.F_Email = F_Email;
    }

    public String getF_WeChat() {
        return F_WeChat;
    }

    public void setF_WeChat(String F_WeChat) {
        this.F_WeChat = F_WeChat;
    }

    public String getF_ManagerId() {
        return F_ManagerId;
    }

    public void setF_ManagerId(String F_ManagerId) {
        this.F_ManagerId = F_ManagerId;
    }

    public int getF_SecurityLevel() {
        return F_SecurityLevel;
    }

    public void setF_SecurityLevel(int F_SecurityLevel) {
        this.F_SecurityLevel = F_SecurityLevel;
    }

    public String getF_Signature() {
        return F_Signature;
    }

    public void setF_Signature(String F_Signature) {
        this.F_Signature = F_Signature;
    }

    public String getF_OrganizeId() {
        return F_OrganizeId;
    }

    public void setF_OrganizeId(String F_OrganizeId) {
        this.F_OrganizeId = F_OrganizeId;
    }

    public String getF_DepartmentId() {
        return F_DepartmentId;
    }

    public void setF_DepartmentId(String F_DepartmentId) {
        this.F_DepartmentId = F_DepartmentId;
    }

    public String getF_RoleId() {
        return F_RoleId;
    }

    public void setF_RoleId(String F_RoleId) {
        this.F_RoleId = F_RoleId;
    }

    public String getF_DutyId() {
        return F_DutyId;
    }

    public void setF_DutyId(String F_DutyId) {
        this.F_DutyId = F_DutyId;
    }

    public String getF_CatalogAuditId() {
        return F_CatalogAuditId;
    }

    public void setF_CatalogAuditId(String F_CatalogAuditId) {
        this.F_CatalogAuditId = F_CatalogAuditId;
    }

    public boolean isF_IsAdministrator() {
        return F_IsAdministrator;
    }

    public void setF_IsAdministrator(boolean F_IsAdministrator) {
        this.F_IsAdministrator = F_IsAdministrator;
    }

    public int getF_SortCode() {
        return F_SortCode;
    }

    public void setF_SortCode(int F_SortCode) {
        this.F_SortCode = F_SortCode;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public boolean isF_EnabledMark() {
        return F_EnabledMark;
    }

    public void setF_EnabledMark(boolean F_EnabledMark) {
        this.F_EnabledMark = F_EnabledMark;
    }

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String F_Description) {
        this.F_Description = F_Description;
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

    public String getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    public void setF_LastModifyTime(String F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(Object F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }

    public Object getF_MobileDevices() {
        return F_MobileDevices;
    }

    public void setF_MobileDevices(Object F_MobileDevices) {
        this.F_MobileDevices = F_MobileDevices;
    }

    public int getF_UserType() {
        return F_UserType;
    }

    public void setF_UserType(int F_UserType) {
        this.F_UserType = F_UserType;
    }

    public Object getF_IsCommandCenter() {
        return F_IsCommandCenter;
    }

    public void setF_IsCommandCenter(Object F_IsCommandCenter) {
        this.F_IsCommandCenter = F_IsCommandCenter;
    }

    public Object getEnableQuickPublish() {
        return EnableQuickPublish;
    }

    public void setEnableQuickPublish(Object EnableQuickPublish) {
        this.EnableQuickPublish = EnableQuickPublish;
    }

    public Object getF_RoleName() {
        return F_RoleName;
    }

    public void setF_RoleName(Object F_RoleName) {
        this.F_RoleName = F_RoleName;
    }

    public String getF_DepartmentName() {
        return F_DepartmentName;
    }

    public void setF_DepartmentName(String F_DepartmentName) {
        this.F_DepartmentName = F_DepartmentName;
    }
}
