/*
 * Holds one page of the community feed: a list of banners and a list of posts. Each post in
 * ListBean repeats the fields of DynamicDetailsBean and adds cover_url. ListBean is neither
 * Serializable nor a subclass of that bean, so a feed item can't be passed where a
 * DynamicDetailsBean is expected unless its fields are copied across. Only the nested ContentBean
 * is shared, and that is by extending the one in the details bean.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * A page of community dynamics, with the banner shown above the list.
 */
public class DynamicListBean {

    /**
     * Both lists stay null until their setters run, so callers should check for null as well as
     * for empty.
     */
    private List<BannerBean> banner;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One banner: an image URL in cover_url and a target in link_url. Nothing here checks either
     * string.
     */
    public static class BannerBean {

        private String cover_url;
        private String link_url;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }

    /**
     * Feed item whose fields must be kept in step with DynamicDetailsBean by hand when the reply
     * changes, because nothing ties the two classes together.
     */
    public static class ListBean {

        private String id;
        private String accid;
        private String nickname;
        private String avatar;
        /**
         * isgold, isdiamond and is_honey are independent booleans that default to false.
         */
        private boolean isgold;
        private boolean isdiamond;
        private boolean is_honey;
        /**
         * isfaced is an int code, not a flag, so compare it with numbers.
         */
        private int isfaced;
        /** 0 text, 1 pictures, 2 video */
        private int type;
        private String descr;
        /**
         * cover_url exists only on the feed item, not on DynamicDetailsBean, so copying a feed
         * item into a details bean loses it.
         */
        private String cover_url;
        private String city_name;
        private String out_time;
        /**
         * like_cnt and comment_cnt are plain ints. When a like is toggled, update them together
         * with isliked so the counts and the flag agree.
         */
        private int like_cnt;
        private int comment_cnt;
        private boolean isliked;
        /**
         * content is null until set, so check it before reading the first media URL.
         */
        private List<ContentBean> content;
        /**
         * topic_list holds topic names as plain strings and is null until set.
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

        /**
         * The boolean getters are isIsgold, isIsdiamond, isIs_honey and isIsliked, because the
         * JavaBean pattern puts "is" before each field name.
         */
        public boolean isIsgold() {
            return isgold;
        }

        public void setIsgold(boolean isgold) {
            this.isgold = isgold;
        }

        public boolean isIsdiamond() {
            return isdiamond;
        }

        public void setIsdiamond(boolean isdiamond) {
            this.isdiamond = isdiamond;
        }

        public boolean isIs_honey() {
            return is_honey;
        }

        public void setIs_honey(boolean is_honey) {
            this.is_honey = is_honey;
        }

        public int getIsfaced() {
            return isfaced;
        }

        public void setIsfaced(int isfaced) {
            this.isfaced = isfaced;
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

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getOut_time() {
            return out_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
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
         * Empty subclass of the details ContentBean, so it inherits url and is Serializable
         * through that class.
         */
        public static class ContentBean extends DynamicDetailsBean.ContentBean {
        }
    }
}
