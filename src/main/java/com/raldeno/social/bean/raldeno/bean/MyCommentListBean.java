/*
 * Wraps a page of comment rows in one list field, and each row is a nested bean of strings plus an
 * int type. A row joins a comment to the dynamic it sits on: square_id, square_descr and cover_url
 * describe that dynamic, while content, reply_content and replyed_nickname hold the comment and
 * the reply it answers. Getters return what setters stored, with no checks and no copies.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * A page of my comments on dynamics.
 */
public class MyCommentListBean {

    /**
     * Null until set, so code walking the page must guard against null as well as against an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built on their own without an outer page instance.
     */
    public static class ListBean {

        /**
         * Kept apart from square_id; neither value is derived from or checked against the other
         * here.
         */
        private String id;
        private String square_id;
        private String nickname;
        private String avatar;
        /** 0 text, 1 pictures, 2 video */
        private int type;
        private String square_descr;
        private String cover_url;
        private String content;
        /**
         * reply_content and replyed_nickname stay null unless set, so a row without them must be
         * handled before either value is shown.
         */
        private String reply_content;
        private String replyed_nickname;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSquare_id() {
            return square_id;
        }

        public void setSquare_id(String square_id) {
            this.square_id = square_id;
        }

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSquare_descr() {
            return square_descr;
        }

        public void setSquare_descr(String square_descr) {
            this.square_descr = square_descr;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public String getReplyed_nickname() {
            return replyed_nickname;
        }

        public void setReplyed_nickname(String replyed_nickname) {
            this.replyed_nickname = replyed_nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
