/*
 * Holds one comment record as a mutable JavaBean whose setters store their arguments unchanged and
 * whose getters return them, with no validation or conversion.
 */
package com.raldeno.social.bean.content;

/**
 * It does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
public class CommentsListBean {
    private String F_Id;
    private String F_ContentId;
    /**
     * A primitive int, so an unset status reads as 0.
     */
    private int F_ContentStatus;
    private String F_CreatorUserId;
    /**
     * The creation time is kept as an unparsed string in whatever format the caller supplies.
     */
    private String F_CreatorTime;
    private String Notes;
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
