/*
 * Holds one picture-library record as plain fields, with a getter and a setter for each and no
 * checks or logic between them. Each setter stores its argument as given, so null and empty
 * strings pass through unchanged. Until set, references read null, the two boolean flags read
 * false and the file size reads 0. A non-static inner class holds one size and URL pair for a
 * thumbnail.
 */
package com.raldeno.social.bean.piclibrary;

public class PicLibraryListBean {

    private String F_Id;
    private String F_FullName;
    private String F_EnCode;
    private String F_FileName;
    private String F_Format;
    private String F_File_Url;
    private String F_Thumbnail_Url;
    /**
     * Stored as an int, so the largest size it can hold is 2,147,483,647. A larger value has to be
     * narrowed by the caller before setF_FileSize, because the setter accepts only an int.
     */
    private int F_FileSize;
    private String Type;
    private String F_Flag;
    private String F_CreatorUserId;
    private String F_CreatorTime;
    private String F_MD5;
    /**
     * IsActive and F_DeleteMark are primitive booleans, so a record that was never given them
     * reads false for both rather than null. The getter keeps the field's own prefix as
     * isIsActive.
     */
    private boolean IsActive;
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    /**
     * Typed Object, unlike the String time fields around it, so it accepts a value of any type.
     * Code that reads it has to check or cast the value before use.
     */
    private Object F_DeleteTime;
    private String F_LastModifyUserId;
    private String F_LastModifyTime;
    private String F_Memo;
    private String F_Description;
    /**
     * Also typed Object, so a user id may arrive as any type and starts null.
     */
    private Object userid;
    private String F_CustomType;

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

    public String getF_FileName() {
        return F_FileName;
    }

    public void setF_FileName(String f_FileName) {
        this.F_FileName = f_FileName;
    }

    public String getF_Format() {
        return F_Format;
    }

    public void setF_Format(String f_Format) {
        this.F_Format = f_Format;
    }

    public String getF_File_Url() {
        return F_File_Url;
    }

    public void setF_File_Url(String f_File_Url) {
        this.F_File_Url = f_File_Url;
    }

    public String getF_Thumbnail_Url() {
        return F_Thumbnail_Url;
    }

    public void setF_Thumbnail_Url(String f_Thumbnail_Url) {
        this.F_Thumbnail_Url = f_Thumbnail_Url;
    }

    public int getF_FileSize() {
        return F_FileSize;
    }

    public void setF_FileSize(int f_FileSize) {
        this.F_FileSize = f_FileSize;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getF_Flag() {
        return F_Flag;
    }

    public void setF_Flag(String f_Flag) {
        this.F_Flag = f_Flag;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String f_CreatorUserId) {
        this.F_CreatorUserId = f_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String f_CreatorTime) {
        this.F_CreatorTime = f_CreatorTime;
    }

    public String getF_MD5() {
        return F_MD5;
    }

    public void setF_MD5(String f_MD5) {
        this.F_MD5 = f_MD5;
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

    public void setF_DeleteMark(boolean f_DeleteMark) {
        this.F_DeleteMark = f_DeleteMark;
    }

    public String getF_DeleteUserId() {
        return F_DeleteUserId;
    }

    public void setF_DeleteUserId(String f_DeleteUserId) {
        this.F_DeleteUserId = f_DeleteUserId;
    }

    public Object getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(Object f_DeleteTime) {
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

    public String getF_Description() {
        return F_Description;
    }

    public void setF_Description(String F_Description) {
        this.F_Description = F_Description;
    }

    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
        this.userid = userid;
    }

    public String getF_CustomType() {
        return F_CustomType;
    }

    public void setF_CustomType(String f_CustomType) {
        this.F_CustomType = f_CustomType;
    }
    /**
     * Declared without static, so creating one needs an enclosing object, as in outer.new
     * ThumbnailUrlListBean(), and each instance keeps a reference to that outer object. Its two
     * fields have package access and start null. The size is a String, so a numeric size arrives
     * as text.
     */
    public class ThumbnailUrlListBean
    {
        String size;
        String url;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
