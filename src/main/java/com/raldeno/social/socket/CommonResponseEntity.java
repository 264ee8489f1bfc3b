/*
 * Carries a response made of a datatype string and a nested DatacontentBean holding user, socket,
 * room, apply, report and operator values. Both classes only store and return values through
 * getters and setters, with no checks. Every field is a reference that stays null until set,
 * except isagree, a boolean that defaults to false.
 */
package com.raldeno.social.socket;

public class CommonResponseEntity {

    private String datatype;
    /**
     * Null until setDatacontent is called, so callers must check it before reading payload fields.
     */
    private DatacontentBean datacontent;

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public DatacontentBean getDatacontent() {
        return datacontent;
    }

    public void setDatacontent(DatacontentBean datacontent) {
        this.datacontent = datacontent;
    }

    /**
     * Static nested, so it can be created without an outer CommonResponseEntity instance.
     */
    public static class DatacontentBean {

        private String usernick;
        private String socketid;

        /**
         * Stored as a String, unlike isagree, so any yes-or-no meaning here is carried as text.
         */
        private String roomexist;

        /**
         * A boolean getter takes the is prefix, which gives the doubled name isIsagree; bean tools
         * derive the property name isagree from it.
         */
        public boolean isIsagree() {
            return isagree;
        }

        public void setIsagree(boolean isagree) {
            this.isagree = isagree;
        }

        /**
         * A primitive, so an unset value reads as false, never null.
         */
        private boolean isagree;

        /**
         * Capitalised field names such as MatlVideoId, ReportTitleId and Operator differ from
         * their lower-case setter parameters, which is why those setters assign without this.
         */
        private String MatlVideoId;

        private String userid;

        private String applyid;

        private String result;

        private String roomname;

        private String ReportTitleId;

        private String ReportTitleName;

        private String Operator;

        public String getMatlVideoId() {
            return MatlVideoId;
        }

        public void setMatlVideoId(String matlVideoId) {
            MatlVideoId = matlVideoId;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getApplyid() {
            return applyid;
        }

        public void setApplyid(String applyid) {
            this.applyid = applyid;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSocketid() {
            return socketid;
        }

        public void setSocketid(String socketid) {
            this.socketid = socketid;
        }

        public String getReportTitleId() {
            return ReportTitleId;
        }

        public void setReportTitleId(String reportTitleId) {
            ReportTitleId = reportTitleId;
        }

        public String getReportTitleName() {
            return ReportTitleName;
        }

        public void setReportTitleName(String reportTitleName) {
            ReportTitleName = reportTitleName;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String operator) {
            Operator = operator;
        }

        public String getRoomexist() {
            return roomexist;
        }

        public void setRoomexist(String roomexist) {
            this.roomexist = roomexist;
        }
    }
}
