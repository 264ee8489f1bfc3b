/*
 * Holds a dozen String attributes of one record, pairing column and creator ids with their display
 * names, each behind a getter and setter that store and return the value unchanged. Nothing is
 * validated, parsed or kept in sync between fields, and every field stays null until its setter is
 * called.
 */
package com.raldeno.social.bean.issuancerecord;

/**
 * 发稿记录
 */

public class IssuanceRecordBean {

    private String F_Id;
    private String F_ContentId;
    /**
     * The version number is kept as a String, so sorting these values compares them as text, for
     * example "10" sorts before "9".
     */
    private String F_Content_VersionNumber;
    private String F_TargetPlatform;
    private String F_IssueColumnId;
    /**
     * The only field without the F_ prefix, so its accessors are getIssuanceColumnName and
     * setIssuanceColumnName rather than following the F_ pattern.
     */
    private String IssuanceColumnName;
    /**
     * The quoted-column ids and their names in F_QuoteColumnsName are set separately, so nothing
     * here keeps the two in step when one changes.
     */
    private String F_QuoteColumns;
    private String F_QuoteColumnsName;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    /**
     * Lower-case after the prefix, so its accessors are getF_nid and setF_nid, and code that looks
     * it up by name must match that case exactly.
     */
    private String F_nid;
    /**
     * Set separately from F_CreatorUserId; the class never derives one from the other, so both
     * must be filled by the caller.
     */
    private String F_CreatorName;

    public String getIssuanceColumnName() {
        return IssuanceColumnName;
    }

    public void setIssuanceColumnName(String issuanceColumnName) {
        IssuanceColumnName = issuanceColumnName;
    }

    public String getF_QuoteColumnsName() {
        return F_QuoteColumnsName;
    }

    public void setF_QuoteColumnsName(String f_QuoteColumnsName) {
        F_QuoteColumnsName = f_QuoteColumnsName;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String f_Id) {
        F_Id = f_Id;
    }

    public String getF_ContentId() {
        return F_ContentId;
    }

    public void setF_ContentId(String f_ContentId) {
        F_ContentId = f_ContentId;
    }

    public String getF_Content_VersionNumber() {
        return F_Content_VersionNumber;
    }

    public void setF_Content_VersionNumber(String f_Content_VersionNumber) {
        F_Content_VersionNumber = f_Content_VersionNumber;
    }

    public String getF_TargetPlatform() {
        return F_TargetPlatform;
    }

    public void setF_TargetPlatform(String f_TargetPlatform) {
        F_TargetPlatform = f_TargetPlatform;
    }

    public String getF_IssueColumnId() {
        return F_IssueColumnId;
    }

    public void setF_IssueColumnId(String f_IssueColumnId) {
        F_IssueColumnId = f_IssueColumnId;
    }

    public String getF_QuoteColumns() {
        return F_QuoteColumns;
    }

    public void setF_QuoteColumns(String f_QuoteColumns) {
        F_QuoteColumns = f_QuoteColumns;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        F_CreatorTime = f_CreatorTime;
    }

    public String getF_nid() {
        return F_nid;
    }

    public void setF_nid(String f_nid) {
        F_nid = f_nid;
    }

    public String getF_CreatorName() {
        return F_CreatorName;
    }

    public void setF_CreatorName(String f_CreatorName) {
        F_CreatorName = f_CreatorName;
    }
}
