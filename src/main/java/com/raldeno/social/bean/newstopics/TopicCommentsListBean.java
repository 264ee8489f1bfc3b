/*
 * Carries one comment record as private fields, each with a plain getter and setter. With no
 * constructor declared, Java supplies a no-argument one, so every string starts null and the
 * status starts at 0 until the setters fill them.
 */
package com.raldeno.social.bean.newstopics;

/**
 * 评论列表实体类
 */
public class TopicCommentsListBean {
    private String F_Id;
    /**
     * 主题id
     */
    private String F_ContentId;
    /**
     * 评论状态
     */
    private int F_ContentStatus;
    /**
     * 评论人id
     */
    private String F_CreatorUserId;
    /**
     * 评论时间
     */
    private String F_CreatorTime;
    /**
     * 评论内容
     */
    private String Notes;
    /**
     * 评论人
     */
    private String F_CreatorRealName;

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

    /**
     * Returns a primitive int, so a status that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public int getF_ContentStatus() {
        return F_ContentStatus;
    }

    public void setF_ContentStatus(int f_ContentStatus) {
        F_ContentStatus = f_ContentStatus;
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

    /**
     * getNotes and setNotes access the capitalised field Notes; they do no trimming or null
     * handling.
     */
    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getF_CreatorRealName() {
        return F_CreatorRealName;
    }

    public void setF_CreatorRealName(String f_CreatorRealName) {
        F_CreatorRealName = f_CreatorRealName;
    }
}
