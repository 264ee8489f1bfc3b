/*
 * Holds the summary of one vote as a serializable data object. It has the same F_ fields as the
 * vote detail record, except that VoteDetails is an untyped Object here rather than a list. It
 * adds two extra values, a type string and a select flag. Every accessor simply stores or returns
 * a field, with Java defaults (null, 0, false) until set.
 */
package com.raldeno.social.bean.ActivityListBean;

import java.io.Serializable;

/**
 * className VoteListBean
 * describe  投票
 */

public class VoteListBean implements Serializable {

    private String F_VoteId;
    private String F_Title;
    private String F_EnCode;
    private String F_SubTitle;
    private String F_BeginTime;
    private String F_EndTime;
    private String F_RuleType;
    private int F_VoteCount;
    private String F_VoteType;
    private int F_MaxSelect;
    private String F_Memo;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    private Object userid;
    /**
     * Because the class implements Serializable, Java serialization of an instance succeeds only
     * when the values held in userid and VoteDetails are themselves serializable or null;
     * otherwise writing the object throws NotSerializableException.
     */
    private Object VoteDetails;
    /**
     * An extra string with no counterpart in the vote detail record; it is null until setType is
     * called, and nothing here restricts which values it may hold.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field is named isSelect, but the accessors isSelect and setSelect follow the JavaBeans
     * boolean pattern for a property called select, so tools that read fields see isSelect while
     * tools that use accessors see select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Plain assignment with no check, so a selection can be set or cleared any number of times in
     * any order.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getF_VoteId() {
        return F_VoteId;
    }

    public void setF_VoteId(String F_VoteId) {
        this.F_VoteId = F_VoteId;
    }

    public String getF_Title() {
        return F_Title;
    }

    public void setF_Title(String F_Title) {
        this.F_Title = F_Title;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_SubTitle() {
        return F_SubTitle;
    }

    public void setF_SubTitle(String F_SubTitle) {
        this.F_SubTitle = F_SubTitle;
    }

    public String getF_BeginTime() {
        return F_BeginTime;
    }

    public void setF_BeginTime(String F_BeginTime) {
        this.F_BeginTime = F_BeginTime;
    }

    public String getF_EndTime() {
        return F_EndTime;
    }

    public void setF_EndTime(String F_EndTime) {
        this.F_EndTime = F_EndTime;
    }

    public String getF_RuleType() {
        return F_RuleType;
    }

    public void setF_RuleType(String F_RuleType) {
        this.F_RuleType = F_RuleType;
    }

    public int getF_VoteCount() {
        return F_VoteCount;
    }

    public void setF_VoteCount(int F_VoteCount) {
        this.F_VoteCount = F_VoteCount;
    }

    public String getF_VoteType() {
        return F_VoteType;
    }

    public void setF_VoteType(String F_VoteType) {
        this.F_VoteType = F_VoteType;
    }

    public int getF_MaxSelect() {
        return F_MaxSelect;
    }

    public void setF_MaxSelect(int F_MaxSelect) {
        this.F_MaxSelect = F_MaxSelect;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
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

    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
        this.userid = userid;
    }

    /**
     * Returns whatever object was stored, of any type; callers cannot assume a list here and must
     * check the runtime type before casting.
     */
    public Object getVoteDetails() {
        return VoteDetails;
    }

    public void setVoteDetails(Object VoteDetails) {
        this.VoteDetails = VoteDetails;
    }
}
