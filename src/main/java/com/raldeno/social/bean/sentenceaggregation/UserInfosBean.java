/*
 * Holds the data of a signed-in user as plain fields with one getter and one setter each, added on
 * top of what LoginBean already carries. The account fields sit at the top level. The profile
 * (nickname, avatar, gender, birth, two flags and two purpose lists) sits in the nested
 * ExtraDataBean, which in turn holds lists of PurposeBean and PurposeWomanBean. No accessor
 * validates, converts or copies anything, so each value reads back exactly as it was last set, and
 * any object field that was never set reads as null.
 */
package com.raldeno.social.bean.sentenceaggregation;

import com.raldeno.social.bean.login.LoginBean;

import java.util.List;

/**
 * The signed-in user (password or SMS login): the dating account and, through LoginBean, the
 * newsroom F_* fields; status "202" means a phone number must be bound.
 */
public class UserInfosBean extends LoginBean {

    private String accid;
    private String token;
    private String qiniu_token;
    private String qiniu_domain;
    private String status;
    /**
     * Null until set, so callers must check it before reading any profile value through it.
     */
    private ExtraDataBean extra_data;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQiniu_token() {
        return qiniu_token;
    }

    public void setQiniu_token(String qiniu_token) {
        this.qiniu_token = qiniu_token;
    }

    public String getQiniu_domain() {
        return qiniu_domain;
    }

    public void setQiniu_domain(String qiniu_domain) {
        this.qiniu_domain = qiniu_domain;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ExtraDataBean getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(ExtraDataBean extra_data) {
        this.extra_data = extra_data;
    }

    /**
     * The int and boolean fields start at 0 and false, so an ExtraDataBean whose gender was never
     * set reads as 0, the not-chosen value.
     */
    public static class ExtraDataBean {

        private String nickname;
        private String avatar;
        /** 0 not chosen yet, 1 male, 2 female */
        private int gender;
        private int birth;
        private boolean need_living;
        private boolean isvip;
        /**
         * The getters return the stored list itself, not a copy, so changing a returned list
         * changes this bean; both lists are null until set.
         */
        private List<PurposeBean> purpose;
        private List<PurposeWomanBean> purpose_woman;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getBirth() {
            return birth;
        }

        public void setBirth(int birth) {
            this.birth = birth;
        }

        public boolean isNeed_living() {
            return need_living;
        }

        public void setNeed_living(boolean need_living) {
            this.need_living = need_living;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public List<PurposeBean> getPurpose() {
            return purpose;
        }

        public void setPurpose(List<PurposeBean> purpose) {
            this.purpose = purpose;
        }

        public List<PurposeWomanBean> getPurpose_woman() {
            return purpose_woman;
        }

        public void setPurpose_woman(List<PurposeWomanBean> purpose_woman) {
            this.purpose_woman = purpose_woman;
        }

        /**
         * One purpose entry: a single answers string together with a list of question strings.
         */
        public static class PurposeBean {

            private String answers;
            private List<String> questions;

            public String getAnswers() {
                return answers;
            }

            public void setAnswers(String answers) {
                this.answers = answers;
            }

            public List<String> getQuestions() {
                return questions;
            }

            public void setQuestions(List<String> questions) {
                this.questions = questions;
            }
        }

        /**
         * Adds no fields or methods, so it carries exactly the answers and questions of
         * PurposeBean and can be used wherever a PurposeBean is expected.
         */
        public static class PurposeWomanBean extends PurposeBean {
        }
    }
}
