/*
 * Holds one page of posts with a cursor string for the next page. Each DataBean row holds a nested
 * author holder, a long update time, text fields, an int originality flag and a list of label
 * holders. A caller reads data, then passes last_end_id on to request the page after it. No
 * accessor checks or converts anything.
 */
package com.raldeno.social.bean.sentenceaggregation;

import java.util.List;

/**
 * A page of the latest posts; last_end_id is the cursor of the next page.
 */
public class LatestListBean {

    /**
     * Null until set; a caller must decide what a null or repeated cursor means before asking for
     * another page.
     */
    private String last_end_id;
    /**
     * Null until set; the setter keeps the given list reference.
     */
    private List<DataBean> data;

    public String getLast_end_id() {
        return last_end_id;
    }

    public void setLast_end_id(String last_end_id) {
        this.last_end_id = last_end_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean user_info;
        /**
         * A long that reads as 0 when unset; no unit conversion or formatting happens here.
         */
        private long updated_at;
        private String content;
        /**
         * An int rather than a boolean, so callers compare it against a number.
         */
        private int is_original;
        private String author;
        private String source;
        private String experience;
        /**
         * A list of one-field holders, not plain strings, so callers read each name through
         * getName.
         */
        private List<LabelsBean> labels;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_original() {
            return is_original;
        }

        public void setIs_original(int is_original) {
            this.is_original = is_original;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        /**
         * Holds two strings, nickname and head_portrait, both null unless set, so check user_info
         * itself for null before reading them.
         */
        public static class UserInfoBean {

            private String nickname;
            private String head_portrait;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public void setHead_portrait(String head_portrait) {
                this.head_portrait = head_portrait;
            }
        }

        /**
         * One label name per holder, stored and returned unchanged.
         */
        public static class LabelsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
