/*
 * Wraps a page of the user's own dynamics in one list field of nested rows. Each row holds ids, an
 * int type, text, place and time strings, like and comment counts, a liked flag, media items and
 * topic strings. Media items use an empty subclass of DynamicDetailsBean.ContentBean, so they
 * carry exactly the fields of that class. Every accessor stores or returns its value unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * A page of my own dynamics.
 */
public class MyDynamicListBean {

    /**
     * Null until set; the setter keeps the given list reference rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String accid;
        /** 0 text, 1 pictures, 2 video */
        private int type;
        private String descr;
        private String puber_address;
        private String create_time;
        /**
         * like_cnt and comment_cnt default to 0 and isliked defaults to false. Nothing here keeps
         * a count and the flag in step, so code that toggles a like must update both itself.
         */
        private int like_cnt;
        private int comment_cnt;
        private boolean isliked;
        /**
         * Elements are this file's ContentBean, so a list typed with
         * DynamicDetailsBean.ContentBean cannot be assigned here without conversion, although each
         * element can be used as one.
         */
        private List<ContentBean> content;
        /**
         * Plain strings, not objects; null unless set.
         */
        private List<String> topic_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getPuber_address() {
            return puber_address;
        }

        public void setPuber_address(String puber_address) {
            this.puber_address = puber_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getLike_cnt() {
            return like_cnt;
        }

        public void setLike_cnt(int like_cnt) {
            this.like_cnt = like_cnt;
        }

        public int getComment_cnt() {
            return comment_cnt;
        }

        public void setComment_cnt(int comment_cnt) {
            this.comment_cnt = comment_cnt;
        }

        public boolean isIsliked() {
            return isliked;
        }

        public void setIsliked(boolean isliked) {
            this.isliked = isliked;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public List<String> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<String> topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * Adds no members: it inherits every field and accessor of DynamicDetailsBean.ContentBean
         * and only gives this list its own element type.
         */
        public static class ContentBean extends DynamicDetailsBean.ContentBean {
        }
    }
}
