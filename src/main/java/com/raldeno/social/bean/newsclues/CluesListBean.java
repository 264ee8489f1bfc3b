/*
 * Holds one clue as a flat record: identity, name, code, source, detail, address and coordinate
 * strings, status and type codes, and creation and adoption data with creator and adoptor names.
 * Its fields match CluesDetailBean.ClueBean except for F_SourceType. The two classes share no base
 * type, so a field added to one must be added to the other by hand. Unlike ClueBean, this class
 * does not implement Serializable.
 */
package com.raldeno.social.bean.newsclues;

public class CluesListBean {
    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_Source;
    private String F_DetailInfo;
    private String F_Address;
    private String F_Coordinate;
    /**
     * F_Status, F_Type and F_DeleteMark are primitives, so an unset bean reads 0, 0 and false,
     * indistinguishable from those values set explicitly.
     */
    private int F_Status;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    private boolean F_DeleteMark;
    private int F_Type;
    /**
     * Object-typed, like AdoptorName, so it may hold null, a string or another type; callers must
     * check the runtime type before casting.
     */
    private Object F_AdoptTime;
    private String F_AdoptUserId;
    private String CreatorName;
    private Object AdoptorName;


    public String getF_Id() {
        return F_Id;
    }

    /**
     * The parameter shadows the field, so this. is required; each setter in this class relies on
     * it, and without it the assignment would hit the parameter and the field would stay unset.
     */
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

    public String getF_Source() {
        return F_Source;
    }

    public void setF_Source(String F_Source) {
        this.F_Source = F_Source;
    }

    public String getF_DetailInfo() {
        return F_DetailInfo;
    }

    public void setF_DetailInfo(String F_DetailInfo) {
        this.F_DetailInfo = F_DetailInfo;
    }

    public String getF_Address() {
        return F_Address;
    }

    public void setF_Address(String F_Address) {
        this.F_Address = F_Address;
    }

    public String getF_Coordinate() {
        return F_Coordinate;
    }

    public void setF_Coordinate(String F_Coordinate) {
        this.F_Coordinate = F_Coordinate;
    }

    public int getF_Status() {
        return F_Status;
    }

    public void setF_Status(int F_Status) {
        this.F_Status = F_Status;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String F_CreatorTime) {
        this.F_CreatorTime = F_CreatorTime;
    }

    public boolean isF_DeleteMark() {
        return F_DeleteMark;
    }

    public void setF_DeleteMark(boolean F_DeleteMark) {
        this.F_DeleteMark = F_DeleteMark;
    }

    public int getF_Type() {
        return F_Type;
    }

    public void setF_Type(int F_Type) {
        this.F_Type = F_Type;
    }

    public Object getF_AdoptTime() {
        return F_AdoptTime;
    }

    public void setF_AdoptTime(Object F_AdoptTime) {
        this.F_AdoptTime = F_AdoptTime;
    }

    public String getF_AdoptUserId() {
        return F_AdoptUserId;
    }

    public void setF_AdoptUserId(String F_AdoptUserId) {
        this.F_AdoptUserId = F_AdoptUserId;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String CreatorName) {
        this.CreatorName = CreatorName;
    }

    public Object getAdoptorName() {
        return AdoptorName;
    }

    public void setAdoptorName(Object AdoptorName) {
        this.AdoptorName = AdoptorName;
    }

}
