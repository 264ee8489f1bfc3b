/*
 * Holds the details of one manuscript as plain data: title and text fields, publish and edit
 * flags, creator and approval info, live-stream settings, and an optional vote record. Every
 * method only stores or returns a field, so values come back exactly as set and are never parsed,
 * checked or defaulted beyond Java's null, false and 0. Five of the six nested static classes are
 * reached through fields of the outer bean: the operation log, the workflow steps, the link
 * entries, the thumbnails and the vote data. No method depends on another, and no call order is
 * needed.
 */
package com.raldeno.social.bean.content;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every field, so it succeeds only if each non-null value
 * is serializable, including list elements and the values in the Object-typed fields. No serial
 * version is declared, so Java computes one from the class shape; adding, removing or renaming
 * fields changes it, and instances serialized before such a change no longer deserialize.
 */
public class ManuscriptdDetailsBean implements Serializable {

    private String F_Id;
    private String crontabId;

    public String getCrontabId() {
        return crontabId;
    }

    public void setCrontabId(String crontabId) {
        this.crontabId = crontabId;
    }

    /**
     * Follows the JavaBeans boolean naming, so introspection sees a property called issued even
     * though the field is named isIssued.
     */
    public boolean isIssued() {
        return isIssued;
    }

    public void setIssued(boolean issued) {
        isIssued = issued;
    }

    /**
     * Reads false until setIssued is called, as does every boolean field in this class.
     */
    private boolean isIssued;

    private boolean EnableReedit; // 是否允许重新编辑

    /**
     * Bean tools see this pair as the property enableReedit with a lower-case first letter, while
     * the field starts with a capital.
     */
    public boolean isEnableReedit() {
        return EnableReedit;
    }

    public void setEnableReedit(boolean enableReedit) {
        EnableReedit = enableReedit;
    }

    private String F_InteractionType;
    private String F_InteractionId;
    /**
     * This field is public and also has accessors, so a direct write and setF_InteractionData
     * change the same reference; null means no vote data was attached.
     */
    public FInteractionData F_InteractionData; // 投票信息

    public String getF_InteractionType() {
        return F_InteractionType;
    }

    public void setF_InteractionType(String f_InteractionType) {
        F_InteractionType = f_InteractionType;
    }

    public String getF_InteractionId() {
        return F_InteractionId;
    }

    public void setF_InteractionId(String f_InteractionId) {
        F_InteractionId = f_InteractionId;
    }

    public FInteractionData getF_InteractionData() {
        return F_InteractionData;
    }

    public void setF_InteractionData(FInteractionData f_InteractionData) {
        F_InteractionData = f_InteractionData;
    }

    private String F_CreatorDepartmentId;  //稿件创建者的部门id
    private String F_CreatorRoleId; //稿件创建者的角色Id

    public String getF_CreatorDepartmentId() {
        return F_CreatorDepartmentId;

    }

    public void setF_CreatorDepartmentId(String f_CreatorDepartmentId) {
        F_CreatorDepartmentId = f_CreatorDepartmentId;
    }

    public String getF_CreatorRoleId() {
        return F_CreatorRoleId;
    }

    public void setF_CreatorRoleId(String f_CreatorRoleId) {
        F_CreatorRoleId = f_CreatorRoleId;
    }

    /**
     * Public, and getOperateLog returns this same list object, not a copy, so a caller that adds
     * or removes entries changes this bean's log. Null until set, which is different from an empty
     * list.
     */
    public List<OperateLogBean> OperateLog;

    public List<OperateLogBean> getOperateLog() {
        return OperateLog;
    }

    public void setOperateLog(List<OperateLogBean> operateLog) {
        OperateLog = operateLog;
    }

    /**
     * One operation-log entry made of three strings; operatetime is never parsed here, so its
     * format is whatever the source gave.
     */
    public static class OperateLogBean implements Serializable{
        private String operatename;
        private String operatetime;
        private String operatorname;

        public String getOperatename() {
            return operatename;
        }

        public void setOperatename(String operatename) {
            this.operatename = operatename;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(String operatetime) {
            this.operatetime = operatetime;
        }
    }

    public boolean isEnableWithdraw() {
        return EnableWithdraw;
    }

    public void setEnableWithdraw(boolean enableWithdraw) {
        EnableWithdraw = enableWithdraw;
    }

    private boolean EnableWithdraw; // 是否允许撤回

    public String getF_WorkflowStepId() {
        return F_WorkflowStepId;
    }

    public void setF_WorkflowStepId(String f_WorkflowStepId) {
        F_WorkflowStepId = f_WorkflowStepId;
    }

    private String F_WorkflowStepId; // 稿件最新一次审核信息

    /**
     * Introspection sees this pair as the property active_Comment, not under the field name
     * IsActive_Comment.
     */
    public boolean isActive_Comment() {
        return IsActive_Comment;
    }

    public void setActive_Comment(boolean active_Comment) {
        IsActive_Comment = active_Comment;
    }

    private boolean IsActive_Comment;
    /**
     * Two accessor pairs use this one field, isActive/setActive and isIsActive/setIsActive, so a
     * write through either pair is read back by both. There is a single online flag, not two.
     */
    private boolean IsActive; // 是否在线发布

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    /**
     * Public list of workflow steps; like OperateLog, the getter returns the stored reference
     * itself, and the field is null until set.
     */
    public List<WorkflowBean> Workflow;

    public List<WorkflowBean> getWorkflow() {
        return Workflow;
    }

    public void setWorkflow(List<WorkflowBean> workflow) {
        Workflow = workflow;
    }

    public String getF_CurrentApprovalRoleName() {
        return F_CurrentApprovalRoleName;
    }

    public void setF_CurrentApprovalRoleName(String f_CurrentApprovalRoleName) {
        F_CurrentApprovalRoleName = f_CurrentApprovalRoleName;
    }

    private String F_CurrentApprovalRoleName;

    /**
     * One workflow step with an id, a name and a raw operatorjson string; nothing in this class
     * decodes that string, so a caller that needs its contents has to parse it.
     */
    public static class WorkflowBean implements Serializable {
        private String id;
        private String name;
        private String operatorjson;

        public String getOperatorjson() {
            return operatorjson;
        }

        public void setOperatorjson(String operatorjson) {
            this.operatorjson = operatorjson;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }


    public String getF_PreviewUrl() {
        return F_PreviewUrl;
    }

    public void setF_PreviewUrl(String f_PreviewUrl) {
        F_PreviewUrl = f_PreviewUrl;
    }

    /**
     * Start and end are stored separately as strings; nothing here checks that either can be
     * parsed or that the start comes before the end.
     */
    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return LiveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        LiveEndTime = liveEndTime;
    }

    public String getF_LinkTaskID() {
        return F_LinkTaskID;
    }

    public void setF_LinkTaskID(String f_LinkTaskID) {
        F_LinkTaskID = f_LinkTaskID;
    }

    public String getF_LinkTaskName() {
        return F_LinkTaskName;
    }

    public void setF_LinkTaskName(String f_LinkTaskName) {
        F_LinkTaskName = f_LinkTaskName;
    }

    private String F_PreviewUrl;
    private String LiveStartTime;
    private String LiveEndTime;
    private String F_LinkTaskID;
    private String F_LinkTaskName;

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

    public String getF_Abstract() {
        return F_Abstract;
    }

    public void setF_Abstract(String F_Abstract) {
        this.F_Abstract = F_Abstract;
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

    public String getF_Thumbnail() {
        return F_Thumbnail;
    }

    public void setF_Thumbnail(String F_Thumbnail) {
        this.F_Thumbnail = F_Thumbnail;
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

    /**
     * An int field has no null state, so this returns 0 when the value was never set, and a caller
     * cannot tell that apart from an explicit 0.
     */
    public int getPicListStyle() {
        return PicListStyle;
    }

    public void setPicListStyle(int PicListStyle) {
        this.PicListStyle = PicListStyle;
    }

    /**
     * The online and offline times are free strings set independently; neither setter checks the
     * other or the format.
     */
    public String getOntime_Online() {
        return Ontime_Online;
    }

    public void setOntime_Online(String Ontime_Online) {
        this.Ontime_Online = Ontime_Online;
    }

    public String getOntime_Offline() {
        return Ontime_Offline;
    }

    public void setOntime_Offline(String Ontime_Offline) {
        this.Ontime_Offline = Ontime_Offline;
    }

    /**
     * Returns 0 until set; the meaning of each code is not defined in this class.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    /**
     * Typed as Object, so any runtime type the source supplied is kept; callers must check the
     * type before casting, and serialization fails if the value is not serializable.
     */
    public Object getLinkId() {
        return LinkId;
    }

    public void setLinkId(Object LinkId) {
        this.LinkId = LinkId;
    }

    public int getInitialVisitsNumber() {
        return InitialVisitsNumber;
    }

    public void setInitialVisitsNumber(int InitialVisitsNumber) {
        this.InitialVisitsNumber = InitialVisitsNumber;
    }

    /**
     * Begin and End are set separately and neither setter checks the other, so Begin can end up
     * above End; both read 0 if never set.
     */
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
     * Second accessor pair over the same IsActive field as isActive/setActive. Introspection names
     * this one isActive and the other active, so a tool that walks bean properties can see the
     * same flag twice.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    /**
     * Storing true does not fill F_DeleteUserId or F_DeleteTime; those must be set with their own
     * setters.
     */
    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }

    /**
     * Deletion and last-modify times are Object-typed, while the creation time is a String, so
     * reading them needs a type check rather than direct string use.
     */
    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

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

    public void setF_LastModifyTime(Object F_LastModifyTime) {
        this.F_LastModifyTime = F_LastModifyTime;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }

    /**
     * Unlike F_CreatorRealName, which is a String, this is an Object, so its runtime type depends
     * on what the caller stored.
     */
    public Object getF_CreatorName() {
        return F_CreatorName;
    }

    public void setF_CreatorName(Object F_CreatorName) {
        this.F_CreatorName = F_CreatorName;
    }

    /**
     * Plain int that reads 0 until set; any meaning of its values is decided outside this class.
     */
    public int getF_LiveStatus() {
        return F_LiveStatus;
    }

    public void setF_LiveStatus(int F_LiveStatus) {
        this.F_LiveStatus = F_LiveStatus;
    }

    public String getF_PreviewStreamUrl() {
        return F_PreviewStreamUrl;
    }

    public void setF_PreviewStreamUrl(String F_PreviewStreamUrl) {
        this.F_PreviewStreamUrl = F_PreviewStreamUrl;
    }

    public String getF_ReviewStreamUrl() {
        return F_ReviewStreamUrl;
    }

    public void setF_ReviewStreamUrl(String F_ReviewStreamUrl) {
        this.F_ReviewStreamUrl = F_ReviewStreamUrl;
    }

    public String getF_CurrentApprovalRoleId() {
        return F_CurrentApprovalRoleId;
    }

    public void setF_CurrentApprovalRoleId(String F_CurrentApprovalRoleId) {
        this.F_CurrentApprovalRoleId = F_CurrentApprovalRoleId;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String F_CreatorRealName) {
        this.F_CreatorRealName = F_CreatorRealName;
    }

    public String getF_CreatorRoleName() {
        return F_CreatorRoleName;
    }

    public void setF_CreatorRoleName(String F_CreatorRoleName) {
        this.F_CreatorRoleName = F_CreatorRoleName;
    }

    public String getF_ColumnName() {
        return F_ColumnName;
    }

    public void setF_ColumnName(String F_ColumnName) {
        this.F_ColumnName = F_ColumnName;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this bean;
     * null until setF_LinkInfo is called.
     */
    public List<FLinkInfoBean> getF_LinkInfo() {
        return F_LinkInfo;
    }

    public void setF_LinkInfo(List<FLinkInfoBean> F_LinkInfo) {
        this.F_LinkInfo = F_LinkInfo;
    }

    /**
     * Same sharing rule as getF_LinkInfo: no copy is made, and null means no list was set.
     */
    public List<FThumbnailListBean> getF_ThumbnailList() {
        return F_ThumbnailList;
    }

    public void setF_ThumbnailList(List<FThumbnailListBean> F_ThumbnailList) {
        this.F_ThumbnailList = F_ThumbnailList;
    }

    private String F_FullName;   //稿件标题
    private String F_EnCode;
    private String F_SubHead;          //稿件副标题
    private String F_Column;           //	所属通道
    private String F_ContentText;     //稿件文本
    private String F_Abstract;       //	稿件摘要
    private String F_AIFlag; //AI字段
    private String F_ListFlag;//列表显示样式字段
    private String F_AreaFlag; //覆盖区域字段
    private String F_Thumbnail; //缩略图
    private String F_Source; //来源
    private String F_Author; // 作者
    private String F_Editor;//编辑
    /**
     * An int code kept apart from the String F_ListFlag; the two are set independently, and
     * nothing here keeps them consistent.
     */
    private int PicListStyle; //列表样式
    private String Ontime_Online;
    private String Ontime_Offline;
    /**
     * Status, ContentType and LinkType are plain ints that this class never interprets; 0 is both
     * their default and a value a caller can store.
     */
    private int Status;  //稿件状态
    private int ContentType; // 稿件类型
    private int LinkType; // 关联类型
    private Object LinkId;
    /**
     * Stored as given, with no bound check, so a negative value is kept unchanged.
     */
    private int InitialVisitsNumber;//初始化阅读数
    private int IncArea_Begin;
    private int IncArea_End;
    private String F_LocationPoint; //定位点
    private String F_LocationAddress; //定位地址
    private String F_LinkContentId;
    private String F_CreatorTime; //创建时间
    private String F_CreatorUserId; //创建者Userid

    /**
     * A flag kept next to the deleter id and time; setting the flag leaves the instance in place
     * and does not update the other two fields.
     */
    private boolean F_DeleteMark; //删除
    private String F_DeleteUserId;//删除id
    private Object F_DeleteTime; //删除时间
    private String F_LastModifyUserId; //最后修改ID
    private Object F_LastModifyTime;//最后修改时间
    private String F_Memo;//备注
    private Object F_CreatorName; //	作者名称
    private int F_LiveStatus; //直播状态
    private String F_PreviewStreamUrl;//直播预览流
    private String F_ReviewStreamUrl;//直播回看流
    private String F_CurrentApprovalRoleId;  //当前审核的角色ID
    private String F_CreatorRealName; //稿件创建者的名称
    private String F_CreatorRoleName; //稿件创建者的角色名称
    private String F_ColumnName;         //稿件通道名称
    /**
     * Both lists are null until set, and their getters hand out these same list objects.
     */
    private List<FLinkInfoBean> F_LinkInfo;
    private List<FThumbnailListBean> F_ThumbnailList;


    /**
     * One thumbnail entry whose url is an unchecked string; the outer F_Thumbnail is a separate
     * single string and is not derived from this list.
     */
    public static class FThumbnailListBean implements Serializable{
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One linked item; type and playtime are ints that default to 0, and this class fixes no unit
     * for playtime and no meaning for the type codes.
     */
    public static class FLinkInfoBean implements Serializable{

        private String id;
        private String name;
        private String description;
        private String url;
        private String playerimg;
        private int type;
        private int playtime;
        private String thumbnailurl;


        public int getPlaytime() {
            return playtime;
        }

        public void setPlaytime(int playtime) {
            this.playtime = playtime;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPlayerimg() {
            return playerimg;
        }

        public void setPlayerimg(String playerimg) {
            this.playerimg = playerimg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getThumbnailurl() {
            return thumbnailurl;
        }

        public void setThumbnailurl(String thumbnailurl) {
            this.thumbnailurl = thumbnailurl;
        }
    }

    /**
     * Holds a role id and an organize id as plain strings, with no check that either is non-null.
     */
    public static class OperatorjsonBean implements Serializable{
        private String roleid;
        private String organizeid;

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

    public String getOrganizeid() {
        return organizeid;
    }

    public void setOrganizeid(String organizeid) {
        this.organizeid = organizeid;
    }



}
    /**
     * Vote record reached through F_InteractionData. Its creator and delete fields are its own and
     * are not tied to the outer bean's fields of the same names, so each set has to be filled
     * separately.
     */
    public static class FInteractionData implements Serializable{
        private String F_VoteId;
        private String F_Title;
        private String F_EnCode;
        private String F_SubTitle;
        private String F_BeginTime;
        private String F_EndTime;
        private String F_RuleType;
        /**
         * F_VoteCount and F_MaxSelect read 0 until set, and no check keeps F_MaxSelect at least 1
         * or in any range.
         */
        private int F_VoteCount;
        private String F_VoteType;
        private int F_MaxSelect;
        private String F_Memo;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        /**
         * Unlike the outer bean's F_DeleteTime, which is an Object, this delete time is a String.
         */
        private String F_DeleteTime;
        /**
         * Both are Object-typed: callers must check the runtime type before casting, and
         * serializing the vote record fails if either holds a value that is not serializable.
         */
        private Object userid;
        private Object VoteDetails;

        public String getF_VoteId() {
            return F_VoteId;
        }

        public void setF_VoteId(String f_VoteId) {
            F_VoteId = f_VoteId;
        }

        public String getF_Title() {
            return F_Title;
        }

        public void setF_Title(String f_Title) {
            F_Title = f_Title;
        }

        public String getF_EnCode() {
            return F_EnCode;
        }

        public void setF_EnCode(String f_EnCode) {
            F_EnCode = f_EnCode;
        }

        public String getF_SubTitle() {
            return F_SubTitle;
        }

        public void setF_SubTitle(String f_SubTitle) {
            F_SubTitle = f_SubTitle;
        }

        public String getF_BeginTime() {
            return F_BeginTime;
        }

        public void setF_BeginTime(String f_BeginTime) {
            F_BeginTime = f_BeginTime;
        }

        public String getF_EndTime() {
            return F_EndTime;
        }

        public void setF_EndTime(String f_EndTime) {
            F_EndTime = f_EndTime;
        }

        public String getF_RuleType() {
            return F_RuleType;
        }

        public void setF_RuleType(String f_RuleType) {
            F_RuleType = f_RuleType;
        }

        public int getF_VoteCount() {
            return F_VoteCount;
        }

        public void setF_VoteCount(int f_VoteCount) {
            F_VoteCount = f_VoteCount;
        }

        public String getF_VoteType() {
            return F_VoteType;
        }

        public void setF_VoteType(String f_VoteType) {
            F_VoteType = f_VoteType;
        }

        public int getF_MaxSelect() {
            return F_MaxSelect;
        }

        public void setF_MaxSelect(int f_MaxSelect) {
            F_MaxSelect = f_MaxSelect;
        }

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String f_Memo) {
            F_Memo = f_Memo;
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

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Returns the stored value as it is, with no conversion; null means no vote details were
         * set.
         */
        public Object getVoteDetails() {
            return VoteDetails;
        }

        public void setVoteDetails(Object voteDetails) {
            VoteDetails = voteDetails;
        }
    }

}
