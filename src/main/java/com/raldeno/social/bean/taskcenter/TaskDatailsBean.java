/*
 * Holds the full detail of one task: a TaskBean with the task's own record fields, display names,
 * attachment and executor lists, linked content and type entries, each kept in its own static
 * nested class. Each setter stores what it is given and each getter returns the stored reference,
 * so the returned lists are the same objects that were passed in, and they start null until set.
 * No code ties the fields together. executorName, the executor list and TaskBean's F_Executor are
 * separate values, as are the top-level content fields and the linkcontent entries, so changing
 * one leaves the others as they were.
 */
package com.raldeno.social.bean.taskcenter;

import java.util.List;

public class TaskDatailsBean {

    /**
     * Starts null, so calling getTask().getF_Id() before setTask throws a NullPointerException.
     */
    private TaskBean task;
    private String assignorName;
    private String reportTitleName;
    private String executorName;
    /**
     * Iterating this list without a null check throws a NullPointerException when setAttachments
     * was never called.
     */
    private List<AttachmentsBean> attachments;
    private List<ExecutorBean> executor;
    /**
     * An int here, defaulting to 0, while LinkContentBean keeps its own contentType as a String.
     * Values moving between the two need converting.
     */
    private int contentType;
    private String contentName;
    private String contentLinkUrl;
    /**
     * urlpath, contentLinkUrl and the URLs inside the attachments are stored separately. Nothing
     * here builds one from another.
     */
    private String urlpath ;
    private List<LinkContentBean >linkcontent ;

    /**
     * Kept as a String, like the other times in this class, so no parsing or format check happens
     * when it is set.
     */
    private String applyFinishTime;
    private List<TypeInfoBean>typeinfo;


    public List<TypeInfoBean> getTypeinfo() {
        return typeinfo;
    }

    public void setTypeinfo(List<TypeInfoBean> typeinfo) {
        this.typeinfo = typeinfo;
    }

    public String getApplyFinishTime() {
        return applyFinishTime;
    }

    public void setApplyFinishTime(String applyFinishTime) {
        this.applyFinishTime = applyFinishTime;
    }

    public List<LinkContentBean> getLinkcontent() {
        return linkcontent;
    }

    public void setLinkcontent(List<LinkContentBean> linkcontent) {
        this.linkcontent = linkcontent;
    }

    public List<ExecutorBean> getExecutor() {
        return executor;
    }

    public void setExecutor(List<ExecutorBean> executor) {
        this.executor = executor;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentLinkUrl() {
        return contentLinkUrl;
    }

    public void setContentLinkUrl(String contentLinkUrl) {
        this.contentLinkUrl = contentLinkUrl;
    }

    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public String getAssignorName() {
        return assignorName;
    }

    public void setAssignorName(String assignorName) {
        this.assignorName = assignorName;
    }

    public String getReportTitleName() {
        return reportTitleName;
    }

    public void setReportTitleName(String reportTitleName) {
        this.reportTitleName = reportTitleName;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Static nested class for the task record itself, with no link back to the outer details
     * object. The outer bean reaches it only through the task field.
     */
    public static class TaskBean {

        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_Type;
        private String F_Assignor;
        private String F_AssignorTime;
        private String F_Executor;
        private String F_LinkReportTitle_Id;
        private String F_TaskDetail;
        /**
         * F_SpecialDescription and F_Memo are separate fields here, so setting one leaves the
         * other unchanged. In AccessoriesTaskBean, by contrast, both accessors share F_Memo.
         */
        private String F_SpecialDescription;
        /**
         * Staus, RegisterStatus and F_TaskStatus are three independent ints, each 0 until set. No
         * method here derives one from another or limits their range.
         */
        private int Staus;
        /**
         * Primitive boolean, so a task never given it reads false. The register address, point and
         * time fields are stored whatever its value.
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
         * IsActive and F_DeleteMark start false. F_DeleteTime here is a String, not an Object as
         * in PicLibraryListBean.
         */
        private boolean IsActive;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        private String F_DeleteTime;
        private String F_LastModifyUserId;
        private String F_LastModifyTime;
        private String F_Memo;
        /**
         * A plain String with no format check. Comparing two deadlines as Strings orders them by
         * text, not by time, unless their format happens to sort that way.
         */
        private String F_Deadline;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            this.F_Id = f_Id;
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

        public String getF_Type() {
            return F_Type;
        }

        public void setF_Type(String f_Type) {
            this.F_Type = f_Type;
        }

        public String getF_Assignor() {
            return F_Assignor;
        }

        public void setF_Assignor(String f_Assignor) {
            this.F_Assignor = f_Assignor;
        }

        public String getF_AssignorTime() {
            return F_AssignorTime;
        }

        public void setF_AssignorTime(String f_AssignorTime) {
            this.F_AssignorTime = f_AssignorTime;
        }

        public String getF_Executor() {
            return F_Executor;
        }

        public void setF_Executor(String f_Executor) {
            this.F_Executor = f_Executor;
        }

        public String getF_LinkReportTitle_Id() {
            return F_LinkReportTitle_Id;
        }

        public void setF_LinkReportTitle_Id(String f_LinkReportTitle_Id) {
            this.F_LinkReportTitle_Id = f_LinkReportTitle_Id;
        }

        public String getF_TaskDetail() {
            return F_TaskDetail;
        }

        public void setF_TaskDetail(String f_TaskDetail) {
            this.F_TaskDetail = f_TaskDetail;
        }

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String f_SpecialDescription) {
            this.F_SpecialDescription = f_SpecialDescription;
        }

        public int getStaus() {
            return Staus;
        }

        /**
         * setStaus and setF_TaskStatus take a parameter with the field's own name, so this. is
         * what reaches the field. Without it the assignment would change only the parameter.
         */
        public void setStaus(int Staus) {
            this.Staus = Staus;
        }

        public boolean isIsNeedRegister() {
            return IsNeedRegister;
        }

        public void setIsNeedRegister(boolean IsNeedRegister) {
            this.IsNeedRegister = IsNeedRegister;
        }

        public String getF_RegisterAddress() {
            return F_RegisterAddress;
        }

        public void setF_RegisterAddress(String f_RegisterAddress) {
            this.F_RegisterAddress = f_RegisterAddress;
        }

        public String getF_RegisterPoint() {
            return F_RegisterPoint;
        }

        public void setF_RegisterPoint(String f_RegisterPoint) {
            this.F_RegisterPoint = f_RegisterPoint;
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

        public void setF_RegisterTime(String f_RegisterTime) {
            this.F_RegisterTime = f_RegisterTime;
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

        public void setF_CreatorTime(String f_CreatorTime) {
            this.F_CreatorTime = f_CreatorTime;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String f_CreatorUserId) {
            this.F_CreatorUserId = f_CreatorUserId;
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

        public void setF_DeleteUserId(String f_DeleteUserId) {
            this.F_DeleteUserId = f_DeleteUserId;
        }

        public String getF_DeleteTime() {
            return F_DeleteTime;
        }

        public void setF_DeleteTime(String f_DeleteTime) {
            this.F_DeleteTime = f_DeleteTime;
        }

        public String getF_LastModifyUserId() {
            return F_LastModifyUserId;
        }

        public void setF_LastModifyUserId(String f_LastModifyUserId) {
            this.F_LastModifyUserId = f_LastModifyUserId;
        }

        public String getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public void setF_LastModifyTime(String f_LastModifyTime) {
            this.F_LastModifyTime = f_LastModifyTime;
        }

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String f_Memo) {
            this.F_Memo = f_Memo;
        }

        public String getF_Deadline() {
            return F_Deadline;
        }

        public void setF_Deadline(String f_Deadline) {
            this.F_Deadline = f_Deadline;
        }
    }

    /**
     * Static nested class for one attachment of the task. Its URL fields, F_PlayerImage and
     * normalThumbnial are independent Strings that start null, and the class computes none of
     * them. A caller that wants a fallback, say F_Url when F_Stream_Url is null, must check each
     * field itself.
     */
    public static class AttachmentsBean {

        private String F_Source_Url;
        private String F_Stream_Url;
        private String F_Thumbnail_Url;
        private String F_EnCode;
        private String F_FullName;
        /**
         * A long, so it holds sizes past the 2,147,483,647 limit of the int F_FileSize in
         * PicLibraryListBean.
         */
        private long Length;
        private String F_Task_Id;
        /**
         * An int here, while AccessoriesTaskBean stores F_Type as a String. Values copied between
         * the two must be converted, for example "2" parsed to 2.
         */
        private int F_Type;
        private String F_Url;
        private String F_Id;
        private String F_Memo;
        private String F_SpecialDescription;
        private String F_PlayerImage;
        private String normalThumbnial ;

        public String getNormalThumbnial() {
            return normalThumbnial;
        }

        public void setNormalThumbnial(String normalThumbnial) {
            this.normalThumbnial = normalThumbnial;
        }

        public String getF_Source_Url() {
            return F_Source_Url;
        }

        public void setF_Source_Url(String f_Source_Url) {
            this.F_Source_Url = f_Source_Url;
        }

        public String getF_Stream_Url() {
            return F_Stream_Url;
        }

        public void setF_Stream_Url(String f_Stream_Url) {
            this.F_Stream_Url = f_Stream_Url;
        }

        public String getF_Thumbnail_Url() {
            return F_Thumbnail_Url;
        }

        public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
            this.F_Thumbnail_Url = f_Thumbnail_Url;
        }

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String f_SpecialDescription) {
            this.F_SpecialDescription = f_SpecialDescription;
        }

        public String getF_PlayerImage() {
            return F_PlayerImage;
        }

        public void setF_PlayerImage(String f_PlayerImage) {
            this.F_PlayerImage = f_PlayerImage;
        }

        public long getLength() {
            return Length;
        }

        public void setLength(long Length) {
            this.Length = Length;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter shadows the field, so this.F_Id is what stores the value. The other
         * setters in this class take a lower-case f_ parameter, where this. is only for clarity.
         */
        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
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

        public String getF_Task_Id() {
            return F_Task_Id;
        }

        public void setF_Task_Id(String f_Task_Id) {
            this.F_Task_Id = f_Task_Id;
        }

        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int f_Type) {
            this.F_Type = f_Type;
        }

        public String getF_Url() {
            return F_Url;
        }

        public void setF_Url(String f_Url) {
            this.F_Url = f_Url;
        }

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String f_Memo) {
            this.F_Memo = f_Memo;
        }
    }


    /**
     * One entry of the linkcontent list. All four fields are Strings, including contentid and
     * contentType, and they start null.
     */
    public static  class LinkContentBean{
        private String contentid;
        private String contentType;
        private String contentName;
        private String contentLinkUrl;

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public String getContentLinkUrl() {
            return contentLinkUrl;
        }

        public void setContentLinkUrl(String contentLinkUrl) {
            this.contentLinkUrl = contentLinkUrl;
        }
    }

    /**
     * One entry of the executor list, pairing a user id and a real name with a received flag that
     * reads false until setReceived(true) is called.
     */
    public static  class ExecutorBean{
        private String userid;
        private String realname;
        private boolean received;

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

    /**
     * One entry of the typeinfo list: an id and item name pair.
     */
    public static  class TypeInfoBean{
        private String F_Id;
        private String F_ItemName;

        public String getF_Id() {
            return F_Id;
        }

        /**
         * No this. is needed because the parameter f_Id differs in case from the field F_Id, and
         * Java names are case-sensitive. Renaming the parameter to F_Id would make this line
         * assign the parameter to itself.
         */
        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_ItemName() {
            return F_ItemName;
        }

        public void setF_ItemName(String f_ItemName) {
            F_ItemName = f_ItemName;
        }
    }
}
