/*
 * Carries one vote record as a plain data holder: text fields, two int values, a boolean, an
 * untyped userid value and a list of item records of the nested VoteDetailsBean type. Nothing here
 * computes or validates; each setter stores its argument unchanged and each getter hands it back.
 * The outer record and its items are linked only by the list reference. Each item also carries its
 * own F_VoteId string, which nothing in this class compares with the outer one. No call order is
 * needed, since every field starts at its Java default.
 */
package com.raldeno.social.bean.ActivityListBean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every String, Object
 * and List field null, both ints at 0 and the boolean false, and is then filled through the
 * setters.
 */
public class VoteDetailBean {

    private String F_VoteId;
    private String F_Title;
    private String F_EnCode;
    private String F_SubTitle;
    private String F_BeginTime;
    private String F_EndTime;
    private String F_RuleType;
    /**
     * Being an int, this reads 0 when never set, so an unset count and a real count of zero look
     * the same to callers.
     */
    private int F_VoteCount;
    private String F_VoteType;
    /**
     * Also an int with default 0; nothing here checks it against the size of VoteDetails or any
     * other field, so any int, negative included, is accepted.
     */
    private int F_MaxSelect;
    private String F_Memo;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    /**
     * A primitive boolean, false by default, so a record whose flag was never set reads the same
     * as one set to false.
     */
    private boolean F_DeleteMark;
    private String F_DeleteUserId;
    private String F_DeleteTime;
    /**
     * Typed as Object, so it can hold a value of any type; callers that need a concrete type must
     * check or cast it themselves.
     */
    private Object userid;
    /**
     * Null until setVoteDetails is called, so readers of getVoteDetails must allow for null as
     * well as an empty list.
     */
    private List<VoteDetailsBean> VoteDetails;

    public String getF_VoteId() {
        return F_VoteId;
    }

    public void setF_VoteId(String F_VoteId) {
        this.F_VoteId = F_VoteId;
    }

    public String getF_Title() {
        return F_Title;
    }

    public void setF_Title(String F_Title) {
        this.F_Title = F_Title;
    }

    public String getF_EnCode() {
        return F_EnCode;
    }

    public void setF_EnCode(String F_EnCode) {
        this.F_EnCode = F_EnCode;
    }

    public String getF_SubTitle() {
        return F_SubTitle;
    }

    public void setF_SubTitle(String F_SubTitle) {
        this.F_SubTitle = F_SubTitle;
    }

    public String getF_BeginTime() {
        return F_BeginTime;
    }

    public void setF_BeginTime(String F_BeginTime) {
        this.F_BeginTime = F_BeginTime;
    }

    public String getF_EndTime() {
        return F_EndTime;
    }

    public void setF_EndTime(String F_EndTime) {
        this.F_EndTime = F_EndTime;
    }

    public String getF_RuleType() {
        return F_RuleType;
    }

    public void setF_RuleType(String F_RuleType) {
        this.F_RuleType = F_RuleType;
    }

    public int getF_VoteCount() {
        return F_VoteCount;
    }

    public void setF_VoteCount(int F_VoteCount) {
        this.F_VoteCount = F_VoteCount;
    }

    public String getF_VoteType() {
        return F_VoteType;
    }

    public void setF_VoteType(String F_VoteType) {
        this.F_VoteType = F_VoteType;
    }

    public int getF_MaxSelect() {
        return F_MaxSelect;
    }

    public void setF_MaxSelect(int F_MaxSelect) {
        this.F_MaxSelect = F_MaxSelect;
    }

    public String getF_Memo() {
        return F_Memo;
    }

    public void setF_Memo(String F_Memo) {
        this.F_Memo = F_Memo;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String F_CreatorTime) {
        this.F_CreatorTime = F_CreatorTime;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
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

    public String getF_DeleteTime() {
        return F_DeleteTime;
    }

    public void setF_DeleteTime(String F_DeleteTime) {
        this.F_DeleteTime = F_DeleteTime;
    }

    public Object getUserid() {
        return userid;
    }

    public void setUserid(Object userid) {
        this.userid = userid;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this bean.
     */
    public List<VoteDetailsBean> getVoteDetails() {
        return VoteDetails;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setVoteDetails(List<VoteDetailsBean> VoteDetails) {
        this.VoteDetails = VoteDetails;
    }

    /**
     * Declared static, so items can be created on their own without an enclosing VoteDetailBean;
     * it follows the same plain getter and setter pattern and has the same defaults as the outer
     * class.
     */
    public static class VoteDetailsBean {

        private String F_Id;
        private String F_VoteId;
        private String F_Title;
        private String F_SubTitle;
        /**
         * An int holding 0 when unset; nothing in this class sorts VoteDetails by it, so any
         * ordering is up to the code that reads the list.
         */
        private int F_Sort;
        private String F_Link;
        private String F_Image;
        /**
         * Per-item count, separate from the outer F_VoteCount; no code here sums item counts or
         * keeps the two in step.
         */
        private int F_VoteCount;
        private String F_Memo;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private boolean F_DeleteMark;
        private String F_DeleteUserId;
        private String F_DeleteTime;
        /**
         * Like the outer userid, an untyped Object that callers must cast.
         */
        private Object userid;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_VoteId() {
            return F_VoteId;
        }

        public void setF_VoteId(String F_VoteId) {
            this.F_VoteId = F_VoteId;
        }

        public String getF_Title() {
            return F_Title;
        }

        public void setF_Title(String F_Title) {
            this.F_Title = F_Title;
        }

        public String getF_SubTitle() {
            return F_SubTitle;
        }

        public void setF_SubTitle(String F_SubTitle) {
            this.F_SubTitle = F_SubTitle;
        }

        public int getF_Sort() {
            return F_Sort;
        }

        public void setF_Sort(int F_Sort) {
            this.F_Sort = F_Sort;
        }

        public String getF_Link() {
            return F_Link;
        }

        public void setF_Link(String F_Link) {
            this.F_Link = F_Link;
        }

        public String getF_Image() {
            return F_Image;
        }

        public void setF_Image(String F_Image) {
            this.F_Image = F_Image;
        }

        public int getF_VoteCount() {
            return F_VoteCount;
        }

        public void setF_VoteCount(int F_VoteCount) {
            this.F_VoteCount = F_VoteCount;
        }

        public String getF_Memo() {
            return F_Memo;
        }

        public void setF_Memo(String F_Memo) {
            this.F_Memo = F_Memo;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String F_CreatorUserId) {
            this.F_CreatorUserId = F_CreatorUserId;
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

        public String getF_DeleteTime() {
            return F_DeleteTime;
        }

        public void setF_DeleteTime(String F_DeleteTime) {
            this.F_DeleteTime = F_DeleteTime;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }
    }
}
