/*
 * Groups a crontab id and a time string with a list of column records, each held in the static
 * nested ColumnListBean. The outer setters store the given values as they are. getColumnList
 * returns the very list passed to setColumnList, so adding or removing through either reference
 * changes what the other sees. Before setColumnList is called the list is null, so callers must
 * check for null before iterating it.
 */
package com.raldeno.social.bean.release;

import java.util.List;

public class IssuanceColumnsListBean {

    private String crontabId;
    private String crontabTime;
    /**
     * Starts null. Nothing in the class replaces it with an empty list, and no copy is taken when
     * it is set.
     */
    private List<ColumnListBean> columnList;

    public String getCrontabId() {
        return crontabId;
    }

    public void setCrontabId(String crontabId) {
        this.crontabId = crontabId;
    }

    public String getCrontabTime() {
        return crontabTime;
    }

    public void setCrontabTime(String crontabTime) {
        this.crontabTime = crontabTime;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    /**
     * Static, so it can be created on its own with new IssuanceColumnsListBean.ColumnListBean()
     * and holds no reference to an outer instance. Its fields follow ColumnsListBean but differ in
     * type: F_LastModifyTime is a String and nocheck is an Object. It also adds F_IsHomePage and
     * nid.
     */
    public static class ColumnListBean {

        private String F_Id;
        private String F_ParentId;
        private int F_Layers;
        private String F_FullName;
        private String F_EnCode;
        private String F_ContentModel;
        private String F_WorkflowId;
        /**
         * F_Layers and F_SortCode are primitive ints and read 0 when never set.
         */
        private int F_SortCode;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        private String F_LastModifyUserId;
        private String F_LastModifyTime;
        /**
         * Primitive boolean, so a record never given this value reads false.
         */
        private boolean F_IsHomePage;
        private String nid;
        /**
         * Typed Object, so it starts null and may hold a Boolean or any other value. Code that
         * reads it must check the type before treating it as a flag; for example, a null here is
         * not the same as false.
         */
        private Object nocheck;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            this.F_Id = f_Id;
        }

        public String getF_ParentId() {
            return F_ParentId;
        }

        public void setF_ParentId(String f_ParentId) {
            this.F_ParentId = f_ParentId;
        }

        public int getF_Layers() {
            return F_Layers;
        }

        public void setF_Layers(int f_Layers) {
            this.F_Layers = f_Layers;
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

        public String getF_ContentModel() {
            return F_ContentModel;
        }

        public void setF_ContentModel(String f_ContentModel) {
            this.F_ContentModel = f_ContentModel;
        }

        public String getF_WorkflowId() {
            return F_WorkflowId;
        }

        public void setF_WorkflowId(String f_WorkflowId) {
            this.F_WorkflowId = f_WorkflowId;
        }

        public int getF_SortCode() {
            return F_SortCode;
        }

        public void setF_SortCode(int f_SortCode) {
            this.F_SortCode = f_SortCode;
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

        public boolean isF_IsHomePage() {
            return F_IsHomePage;
        }

        public void setF_IsHomePage(boolean f_IsHomePage) {
            this.F_IsHomePage = f_IsHomePage;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public Object getNocheck() {
            return nocheck;
        }

        public void setNocheck(Object nocheck) {
            this.nocheck = nocheck;
        }
    }
}
