/*
 * Holds one content record as a mutable, Serializable JavaBean with a getter and setter for each
 * field and no other logic. Each setter stores its argument as given, with no validation, so null,
 * empty or out-of-range values pass through unchanged, and each getter returns the stored field.
 * Dates and times are kept as plain strings or untyped objects rather than parsed values, so any
 * format conversion happens outside this class. Fields that are never set keep Java defaults: null
 * for references, false for booleans and 0 for ints.
 */
package com.raldeno.social.bean.content;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if every field value is itself serializable,
 * which matters for the three Object-typed fields because they can hold any value.
 */
public class AssociatedContentListBean implements Serializable {
    /**
     * Its accessors are named isActive_Comment and setActive_Comment, so bean introspection
     * reports the property as active_Comment, not under the field's own name.
     */
    private boolean IsActive_Comment;
    private String F_CurrentApprovalRoleName;
    private String LiveStreamName;
    /**
     * Its accessors isSelect and setSelect expose this to bean introspection as the property
     * select.
     */
    private boolean isSelect;
    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_SubHead;
    private String F_Column;
    private String F_ContentText;

    /**
     * Primitive ints such as Status, PicListStyle, ContentType and LinkType cannot be null, so an
     * unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int Status;
    /**
     * These time fields are plain strings in whatever format the caller stores, and String
     * comparison orders them by text rather than by time.
     */
    private String F_ApprovedTime;
    private String IssuanceTime;
    private String F_SubmissionTime;
    private String F_Description;
    private String F_AIFlag;
    private String F_ListFlag;
    private String F_AreaFlag;
    private String F_Source;
    private String F_Author;
    private String F_Editor;
    private int PicListStyle;
    private boolean isIssued;
    private String F_Thumbnail;
    /**
     * Two accessor pairs, isActive/setActive and isIsActive/setIsActive, read and write this same
     * field, so a value set through either pair is seen by both getters.
     */
    private boolean IsActive;
    private String F_CreatorRealName;
    private String Ontime_Online;
    /**
     * Typed as Object although Ontime_Online is a String, so callers must check the runtime type
     * before casting, and a wrong cast throws ClassCastException.
     */
    private Object Ontime_Offline;
    private int ContentType;
    private int LinkType;
    private String LinkId;
    private int InitialVisitsNumber;
    /**
     * The two bounds are set independently and stored as given; calling setIncArea_Begin(10) then
     * setIncArea_End(5) leaves begin 10 and end 5.
     */
    private int IncArea_Begin;
    private int IncArea_End;
    private String F_LocationPoint;
    private String F_LocationAddress;
    private String F_LinkContentId;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * False on a new instance; only setF_DeleteMark changes it.
     */
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    /**
     * Like F_LastModifyTime, this holds any object, so a value of any type or null is accepted and
     * returned unchanged.
     */
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private Object F_LastModifyTime;
    private String F_Memo;
    public String getF_SubmissionTime() {
        return F_SubmissionTime;
    }

    public void setF_SubmissionTime(String F_SubmissionTime) {
        this.F_SubmissionTime = F_SubmissionTime;
    }

    public String getIssuanceTime() {
        return IssuanceTime;
    }

    public void setIssuanceTime(String issuanceTime) {
        IssuanceTime = issuanceTime;
    }

    public String getF_ApprovedTime() {
        return F_ApprovedTime;
    }

    public void setF_ApprovedTime(String F_ApprovedTime) {
        this.F_ApprovedTime = F_ApprovedTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String linkId) {
        LinkId = linkId;
    }
    /**
     * Reads the field behind the active_Comment property.
     */
    public boolean isActive_Comment() {
        return IsActive_Comment;
    }

    public void setActive_Comment(boolean active_Comment) {
        IsActive_Comment = active_Comment;
    }

    public String getF_CurrentApprovalRoleName() {
        return F_CurrentApprovalRoleName;
    }

    public void setF_CurrentApprovalRoleName(String F_CurrentApprovalRoleName) {
        this.F_CurrentApprovalRoleName = F_CurrentApprovalRoleName;
    }

    public String getLiveStreamName() {
        return LiveStreamName;
    }

    public void setLiveStreamName(String liveStreamName) {
        LiveStreamName = liveStreamName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String F_CreatorRealName) {
        this.F_CreatorRealName = F_CreatorRealName;
    }

    public String getF_Thumbnail() {
        return F_Thumbnail;
    }

    public void setF_Thumbnail(String f_Thumbnail) {
        this.F_Thumbnail = f_Thumbnail;
    }

    /**
     * Reads the same field as isIsActive.
     */
    public boolean isActive() {
        return IsActive;
    }

    /**
     * Writes the same field as setIsActive; for example, setActive(true) makes isIsActive() return
     * true.
     */
    public void setActive(boolean active) {
        IsActive = active;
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

    public String getF_SubHead() {
        return F_SubHead;
    }

    public void setF_SubHead(String F_SubHead) {
        this.F_SubHead = F_SubHead;
    }

    public String getF_Column() {
        return F_Column;
    }

    public void setF_Column(String F_Column) {
        this.F_Column = F_Column;
    }

    public String getF_ContentText() {
        return F_ContentText;
    }

    public void setF_ContentText(String F_ContentText) {
        this.F_ContentText = F_ContentText;
    }
    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String F_Description) {
        this.F_Description = F_Description;
    }

    public String getF_AIFlag() {
        return F_AIFlag;
    }

    public void setF_AIFlag(String F_AIFlag) {
        this.F_AIFlag = F_AIFlag;
    }

    public String getF_ListFlag() {
        return F_ListFlag;
    }

    public void setF_ListFlag(String F_ListFlag) {
        this.F_ListFlag = F_ListFlag;
    }

    public String getF_AreaFlag() {
        return F_AreaFlag;
    }

    public void setF_AreaFlag(String F_AreaFlag) {
        this.F_AreaFlag = F_AreaFlag;
    }

    public String getF_Source() {
        return F_Source;
    }

    public void setF_Source(String F_Source) {
        this.F_Source = F_Source;
    }

    public String getF_Author() {
        return F_Author;
    }

    public void setF_Author(String F_Author) {
        this.F_Author = F_Author;
    }

    public String getF_Editor() {
        return F_Editor;
    }

    public void setF_Editor(String F_Editor) {
        this.F_Editor = F_Editor;
    }

    public int getPicListStyle() {
        return PicListStyle;
    }

    public void setPicListStyle(int PicListStyle) {
        this.PicListStyle = PicListStyle;
    }
    public String getOntime_Online() {
        return Ontime_Online;
    }

    public void setOntime_Online(String Ontime_Online) {
        this.Ontime_Online = Ontime_Online;
    }

    /**
     * Returns the stored reference itself, so a mutable object obtained here can be changed by the
     * caller without going through the setter.
     */
    public Object getOntime_Offline() {
        return Ontime_Offline;
    }

    /**
     * Accepts any object or null, with no type check until a caller casts the value back.
     */
    public void setOntime_Offline(Object Ontime_Offline) {
        this.Ontime_Offline = Ontime_Offline;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int LinkType) {
        this.LinkType = LinkType;
    }

    public int getInitialVisitsNumber() {
        return InitialVisitsNumber;
    }

    public void setInitialVisitsNumber(int InitialVisitsNumber) {
        this.InitialVisitsNumber = InitialVisitsNumber;
    }

    public int getIncArea_Begin() {
        return IncArea_Begin;
    }

    public void setIncArea_Begin(int IncArea_Begin) {
        this.IncArea_Begin = IncArea_Begin;
    }

    public int getIncArea_End() {
        return IncArea_End;
    }

    public void setIncArea_End(int IncArea_End) {
        this.IncArea_End = IncArea_End;
    }

    public String getF_LocationPoint() {
        return F_LocationPoint;
    }

    public void setF_LocationPoint(String F_LocationPoint) {
        this.F_LocationPoint = F_LocationPoint;
    }

    public String getF_LocationAddress() {
        return F_LocationAddress;
    }

    public void setF_LocationAddress(String F_LocationAddress) {
        this.F_LocationAddress = F_LocationAddress;
    }

    public String getF_LinkContentId() {
        return F_LinkContentId;
    }

    public void setF_LinkContentId(String F_LinkContentId) {
        this.F_LinkContentId = F_LinkContentId;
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

    /**
     * Reads the same field as isActive.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    /**
     * Writes the same field as setActive, so the later of the two calls decides the value.
     */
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

    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

    /**
     * Stores the reference as given; the caller decides what type of time value goes here.
     */
    public void setF_DeleteTime(Object F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public String getF_LastModifyUserId() {
        return F_LastModifyUserId;
    }

    public void setF_LastModifyUserId(String F_LastModifyUserId) {
        this.F_LastModifyUserId = F_LastModifyUserId;
    }

    public Object getF_LastModifyTime() {
        return F_LastModifyTime;
    }

    /**
     * Same untyped storage as F_DeleteTime, so the getter returns whatever object was last set.
     */
    public void setF_LastModifyTime(Object F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }

}
