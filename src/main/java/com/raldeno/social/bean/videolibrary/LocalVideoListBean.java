/*
 * Holds one video entry as mutable fields, each with a getter and setter that read or overwrite it
 * directly. Besides the stored data, it carries a selection flag, isSelect, which callers change
 * through setSelect. Several fields are typed Object, so their values can be any type or null, and
 * readers have to check or cast before use. The class does not implement Serializable.
 */
package com.raldeno.social.bean.videolibrary;

public class LocalVideoListBean {

    private String F_Id;
    private String F_EnCode;
    private String F_FullName;
    private String F_Thumbnail_Url;
    private String F_File_Url;
    private String F_Stream_Url;
    private String F_FileName;
    private String F_Ext;
    private String F_FileSize;
    private int Type;
    private int Status;
    /**
     * F_BitRate is an Object rather than a number. Any arithmetic on it first needs an instanceof
     * check, or a parse of whatever type was stored.
     */
    private Object F_BitRate;
    private String F_Resolution;
    private String F_Description;
    private String F_Format;
    private String F_PlayerImage;
    /**
     * isSelect has package-private access, so classes in this package can read or change it
     * directly and bypass isSelect() and setSelect(). It defaults to false and is separate from
     * every other field.
     */
    boolean isSelect;
    /**
     * Inpoint and Outpoint are typed Object and are unrelated to length. Nothing here checks that
     * Inpoint comes before Outpoint or that either one fits within length.
     */
    private Object Inpoint;
    private Object Outpoint;
    /**
     * length is the only lower-case field name and is an int that stays 0 until set. F_FileSize,
     * by contrast, is a String, so size comparisons need the caller to parse it.
     */
    private int length;
    private String F_Flag;
    private String F_MD5;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    /**
     * F_DeleteTime and F_LastModifyTime are Object here, while the task bean stores its fields of
     * the same names as String. Code that moves values between the two types needs a cast or
     * conversion.
     */
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private Object F_LastModifyTime;
    private Object F_Memo;

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String f_Description) {
        F_Description = f_Description;
    }

    /**
     * The getter for isSelect is named isSelect() and the setter setSelect(). Under JavaBeans
     * naming, the pair therefore reads as a property named select rather than isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getF_Thumbnail_Url() {
        return F_Thumbnail_Url;
    }

    public void setF_Thumbnail_Url(String F_Thumbnail_Url) {
        this.F_Thumbnail_Url = F_Thumbnail_Url;
    }

    public String getF_FileName() {
        return F_FileName;
    }

    public void setF_FileName(String F_FileName) {
        this.F_FileName = F_FileName;
    }

    public String getF_Ext() {
        return F_Ext;
    }

    public void setF_Ext(String F_Ext) {
        this.F_Ext = F_Ext;
    }

    public String getF_FileSize() {
        return F_FileSize;
    }

    public void setF_FileSize(String F_FileSize) {
        this.F_FileSize = F_FileSize;
    }

    public String getF_Format() {
        return F_Format;
    }

    public void setF_Format(String f_Format) {
        F_Format = f_Format;
    }

    public String getF_File_Url() {
        return F_File_Url;
    }

    public void setF_File_Url(String F_File_Url) {
        this.F_File_Url = F_File_Url;
    }

    public String getF_Stream_Url() {
        return F_Stream_Url;
    }

    public void setF_Stream_Url(String F_Stream_Url) {
        this.F_Stream_Url = F_Stream_Url;
    }

    public String getF_PlayerImage() {
        return F_PlayerImage;
    }

    public void setF_PlayerImage(String f_PlayerImage) {
        F_PlayerImage = f_PlayerImage;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getF_BitRate() {
        return F_BitRate;
    }

    public void setF_BitRate(Object F_BitRate) {
        this.F_BitRate = F_BitRate;
    }

    public String getF_Resolution() {
        return F_Resolution;
    }

    public void setF_Resolution(String F_Resolution) {
        this.F_Resolution = F_Resolution;
    }

    public Object getInpoint() {
        return Inpoint;
    }

    public void setInpoint(Object Inpoint) {
        this.Inpoint = Inpoint;
    }

    public Object getOutpoint() {
        return Outpoint;
    }

    public void setOutpoint(Object Outpoint) {
        this.Outpoint = Outpoint;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getF_Flag() {
        return F_Flag;
    }

    public void setF_Flag(String f_Flag) {
        F_Flag = f_Flag;
    }

    public String getF_MD5() {
        return F_MD5;
    }

    public void setF_MD5(String f_MD5) {
        F_MD5 = f_MD5;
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

    public void setF_DeleteUserId(String F_DeleteUserId) {
        this.F_DeleteUserId = F_DeleteUserId;
    }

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

    public Object getF_Memo() {
        return F_Memo;
    }

    /**
     * F_Memo accepts any Object, while the task bean keeps its F_Memo as a String. A value read
     * here may need toString or a cast before it can be shown as text.
     */
    public void setF_Memo(Object F_Memo) {
        this.F_Memo = F_Memo;
    }
}
