/*
 * Groups the full detail of one topic: a list of NotesBean entries, a single ReportTitleBean and a
 * list of AttachmentsBean entries, each reached through its own getter and setter. The outer class
 * and all three nested static classes implement Serializable, which Java serialization requires of
 * every object reachable from a serialized TopicDetailsBean; otherwise writing it throws
 * NotSerializableException. The JVM computes each class's serialVersionUID from its structure, so
 * adding, removing or retyping a field makes previously serialized data fail to deserialize. Every
 * field starts null, 0 or false until set.
 */
package com.raldeno.social.bean.newstopics;

import java.io.Serializable;
import java.util.List;

/**
 * 主题详情
 */
public class TopicDetailsBean implements Serializable {


    /**
     * These three references are null until their setters run, so callers must check them before
     * iterating or dereferencing.
     */
    private List<NotesBean> notes;
    private ReportTitleBean reportTitle;
    private List<AttachmentsBean> attachments;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this object.
     */
    public List<NotesBean> getNotes() {
        return notes;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setNotes(List<NotesBean> notes) {
        this.notes = notes;
    }

    /**
     * Returns the single ReportTitleBean held, or null before setReportTitle has been called.
     */
    public ReportTitleBean getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(ReportTitleBean reportTitle) {
        this.reportTitle = reportTitle;
    }

    /**
     * Like getNotes, returns the stored list directly; an empty list and a never-set null are
     * different results.
     */
    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Its seven fields match TopicCommentsListBean field for field, except that F_ReportTitle_Id
     * and F_ReportTitle_Status stand where that class has F_ContentId and F_ContentStatus.
     */
    public static class NotesBean implements Serializable {

        private String F_Id;
        private String F_ReportTitle_Id;
        /**
         * A primitive int, so a status never set reads as 0.
         */
        private int F_ReportTitle_Status;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        private String F_CreatorRealName;
        private String Notes;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_ReportTitle_Id() {
            return F_ReportTitle_Id;
        }

        public void setF_ReportTitle_Id(String f_ReportTitle_Id) {
            F_ReportTitle_Id = f_ReportTitle_Id;
        }

        public int getF_ReportTitle_Status() {
            return F_ReportTitle_Status;
        }

        public void setF_ReportTitle_Status(int f_ReportTitle_Status) {
            F_ReportTitle_Status = f_ReportTitle_Status;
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

        public String getF_CreatorRealName() {
            return F_CreatorRealName;
        }

        public void setF_CreatorRealName(String f_CreatorRealName) {
            F_CreatorRealName = f_CreatorRealName;
        }

        /**
         * getNotes and setNotes here access the capitalised String field Notes, not the outer
         * class's lower-case notes list of the same accessor name.
         */
        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }
    }

    /**
     * Has the same 20 fields, types and accessor names as TopicListBean, plus Reserve3 and TaskId.
     */
    public static class ReportTitleBean implements Serializable {

        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_DetailInfo;
        private String F_SpecialDescription;
        /**
         * Status and Order are primitive ints, read as 0 until set, and their setters accept any
         * value.
         */
        private int Status;
        private int Order;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_SelectorUserId;
        private String F_SelectorTime;
        /**
         * Both booleans are primitive, so they read as false until set and can never be null.
         */
        private boolean IsActive;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        private String F_DeleteTime;
        private String F_LastModifyUserId;
        private String F_LastModifyTime;
        private String Reserve1;
        private String Reserve2;
        private String Reserve3;
        private String CreatorName;
        private String TaskId;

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
         * Under the JavaBeans convention isIsActive and setIsActive together describe a property
         * named isActive, while the field itself is IsActive.
         */
        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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

        public String getReserve3() {
            return Reserve3;
        }

        public void setReserve3(String reserve3) {
            Reserve3 = reserve3;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }
    }

    /**
     * Shares F_Id, F_FullName, F_EnCode, F_Url and F_SpecialDescription with AccessoriesTopicBean,
     * but keeps F_Type as an int rather than a String and, declaring no constructor, is built with
     * the default no-argument one and filled through setters.
     */
    public static class AttachmentsBean implements Serializable {

        private String F_Id;
        /**
         * The field is spelled F_ReportTitelId and its accessors getF_ReportTitelId and
         * setF_ReportTitelId follow that spelling, so a lookup by the name F_ReportTitleId used in
         * AccessoriesTopicBean does not reach it.
         */
        private String F_ReportTitelId;
        private String F_FullName;
        private String F_EnCode;
        /**
         * A primitive int, so F_Type reads as 0 until set.
         */
        private int F_Type;
        private String F_Url;
        private String F_SpecialDescription;
        private String F_Source_Url;
        private String F_Stream_Url;
        private String F_Thumbnail_Url;
        private String F_PlayerImage;
        /**
         * Length is a long and reads as 0 until set, so an unset length and a zero length look the
         * same.
         */
        private long Length;
        /**
         * The only field in this class that starts in lower case; its accessors are
         * getNormalThumbnial and setNormalThumbnial.
         */
        private String normalThumbnial;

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
            F_Source_Url = f_Source_Url;
        }

        public String getF_Stream_Url() {
            return F_Stream_Url;
        }

        public void setF_Stream_Url(String f_Stream_Url) {
            F_Stream_Url = f_Stream_Url;
        }

        public String getF_Thumbnail_Url() {
            return F_Thumbnail_Url;
        }

        public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
            F_Thumbnail_Url = f_Thumbnail_Url;
        }

        public String getF_PlayerImage() {
            return F_PlayerImage;
        }

        public void setF_PlayerImage(String f_PlayerImage) {
            F_PlayerImage = f_PlayerImage;
        }

        public long getLength() {
            return Length;
        }

        public void setLength(long length) {
            Length = length;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_ReportTitelId() {
            return F_ReportTitelId;
        }

        public void setF_ReportTitelId(String f_ReportTitelId) {
            F_ReportTitelId = f_ReportTitelId;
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

        /**
         * Returns the int type code exactly as stored; neither this getter nor the setter checks
         * its range.
         */
        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int f_Type) {
            F_Type = f_Type;
        }

        public String getF_Url() {
            return F_Url;
        }

        public void setF_Url(String f_Url) {
            F_Url = f_Url;
        }

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String f_SpecialDescription) {
            F_SpecialDescription = f_SpecialDescription;
        }

    }
}
