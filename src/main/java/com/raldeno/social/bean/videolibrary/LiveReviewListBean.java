/*
 * Holds one list entry with name, link, stream, duration and time fields. Each value is read and
 * overwritten only through its getter and setter, with no checks. Unlike TaskProgressListBean, it
 * does not implement Serializable, so Java object serialization of an instance throws
 * NotSerializableException.
 */
package com.raldeno.social.bean.videolibrary;

public class LiveReviewListBean {

    private String F_Id;
    private String F_FullName;
    /**
     * F_Type is an int here, while the task bean keeps its F_Type as a String. Values therefore
     * cannot be copied between the two without conversion.
     */
    private int F_Type;
    private String F_LinkId;
    private String F_StreamUrl;
    /**
     * F_Duration is an int that defaults to 0, and this class does not fix its unit. The start and
     * end times beside it are Strings, so no duration is computed from them or checked against
     * them.
     */
    private int F_Duration;
    private String F_CreateTime;
    private String F_VideoStartTime;
    private String F_VideoEndTime;
    private String F_Guid;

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

    public int getF_Type() {
        return F_Type;
    }

    public void setF_Type(int F_Type) {
        this.F_Type = F_Type;
    }

    public String getF_LinkId() {
        return F_LinkId;
    }

    public void setF_LinkId(String F_LinkId) {
        this.F_LinkId = F_LinkId;
    }

    public String getF_StreamUrl() {
        return F_StreamUrl;
    }

    public void setF_StreamUrl(String F_StreamUrl) {
        this.F_StreamUrl = F_StreamUrl;
    }

    public int getF_Duration() {
        return F_Duration;
    }

    public void setF_Duration(int F_Duration) {
        this.F_Duration = F_Duration;
    }

    public String getF_CreateTime() {
        return F_CreateTime;
    }

    public void setF_CreateTime(String F_CreateTime) {
        this.F_CreateTime = F_CreateTime;
    }

    public String getF_VideoStartTime() {
        return F_VideoStartTime;
    }

    public void setF_VideoStartTime(String F_VideoStartTime) {
        this.F_VideoStartTime = F_VideoStartTime;
    }

    public String getF_VideoEndTime() {
        return F_VideoEndTime;
    }

    public void setF_VideoEndTime(String F_VideoEndTime) {
        this.F_VideoEndTime = F_VideoEndTime;
    }

    public String getF_Guid() {
        return F_Guid;
    }

    public void setF_Guid(String F_Guid) {
        this.F_Guid = F_Guid;
    }
}
