/*
 * Bundles one clue record with its list of attachments, both as nested types. The outer class and
 * both nested classes implement Serializable, so the whole object graph can be written by Java
 * serialization. This works as long as the list and the Object-typed fields hold serializable
 * values at runtime. ClueBean carries the same sixteen fields as CluesListBean plus F_SourceType,
 * and AttachmentsBean describes one file with its type, size and several URLs. All accessors store
 * and return values unchanged.
 */
package com.raldeno.social.bean.newsclues;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and data serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class CluesDetailBean implements Serializable{

    private ClueBean clue;
    /**
     * Null until set. When serialized, the list object itself must be serializable, which
     * ArrayList is.
     */
    private List<AttachmentsBean> attachments;

    public ClueBean getClue() {
        return clue;
    }

    public void setClue(ClueBean clue) {
        this.clue = clue;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Serializable is needed here as well: serializing the outer bean also serializes its clue
     * field, and a non-serializable type would make that throw NotSerializableException.
     */
    public static class ClueBean implements Serializable{

        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private String F_Source;
        private String F_DetailInfo;
        private String F_Address;
        private String F_Coordinate;
        /**
         * F_Status and F_Type are primitive ints that read 0 when unset, so 0 cannot be told from
         * an explicit zero.
         */
        private int F_Status;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        private boolean F_DeleteMark;
        private int F_Type;
        /**
         * Typed Object, so serialization works only when the runtime value is itself serializable,
         * as a String or a boxed number is; AdoptorName follows the same rule.
         */
        private Object F_AdoptTime;
        private String F_AdoptUserId;
        private String CreatorName;
        private Object AdoptorName;
        /**
         * Only ClueBean has this field; CluesListBean has no matching member, so copying between
         * the two leaves it unset.
         */
        private String F_SourceType;

        public String getF_SourceType() {
            return F_SourceType;
        }

        /**
         * The parameter name differs in case from the field, so this bare assignment writes the
         * field.
         */
        public void setF_SourceType(String f_SourceType) {
            F_SourceType = f_SourceType;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter shadows the field, so this. is what makes the assignment reach the field;
         * without it the parameter would be assigned to itself and the field would stay null.
         * Every setter here whose parameter has the field's exact name depends on this in the same
         * way.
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

    /**
     * Serializable for the same reason as ClueBean: each element of the attachments list is
     * serialized along with the outer bean.
     */
    public static class AttachmentsBean implements Serializable {

        private String F_Id;
        private String F_ReportTitelId;
        private String F_FullName;
        private String F_EnCode;
        private int F_Type;
        /**
         * F_Url, F_PlayerImage, normalThumbnial, F_Source_Url, F_Stream_Url and F_Thumbnail_Url
         * are independent strings. None is derived from another, so setting one leaves the rest
         * untouched.
         */
        private String F_Url;
        private String F_PlayerImage;
        /**
         * A long, so sizes above the int limit of 2,147,483,647 are held without overflow; when
         * unset it reads 0.
         */
        private long Length;
        private String F_SpecialDescription;

        public String getF_SpecialDescription() {
            return F_SpecialDescription;
        }

        public void setF_SpecialDescription(String f_SpecialDescription) {
            F_SpecialDescription = f_SpecialDescription;
        }

        public String getNormalThumbnial() {
            return normalThumbnial;
        }

        public void setNormalThumbnial(String normalThumbnial) {
            this.normalThumbnial = normalThumbnial;
        }

        /**
         * Declared between accessors, as the three URL fields below are; placement does not matter
         * because the accessors refer to fields by name.
         */
        private String normalThumbnial;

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

        private String F_Source_Url;
        private String F_Stream_Url;
        private String F_Thumbnail_Url;

        public long getLength() {
            return Length;
        }

        public void setLength(long length) {
            Length = length;
        }

        public String getF_PlayerImage() {
            return F_PlayerImage;
        }

        public void setF_PlayerImage(String F_PlayerImage) {
            this.F_PlayerImage = F_PlayerImage;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_ReportTitelId() {
            return F_ReportTitelId;
        }

        public void setF_ReportTitelId(String F_ReportTitelId) {
            this.F_ReportTitelId = F_ReportTitelId;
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

        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int F_Type) {
            this.F_Type = F_Type;
        }

        public String getF_Url() {
            return F_Url;
        }

        public void setF_Url(String F_Url) {
            this.F_Url = F_Url;
        }


    }
}
