/*
 * Holds data for a user's home page: counters, membership flags, expiration times and a list of
 * entries of the nested EventListBean type. As in the other beans, each accessor only stores or
 * returns a field, so there is no derived value and no required call order. Unset fields read as
 * 0, false or null.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * The class does not implement Serializable, so passing an instance to ObjectOutputStream throws
 * NotSerializableException.
 */
public class PersonalHomePageBean {

    private int assets_audit_way;

    public int getAssets_audit_way() {
        return assets_audit_way;
    }

    public void setAssets_audit_way(int assets_audit_way) {
        this.assets_audit_way = assets_audit_way;
    }

    /**
     * The counters and coin_amount are plain ints that this class never updates. A new value takes
     * effect only through its setter.
     */
    private int footprint_cnt;
    /**
     * isvideo and isfaced are ints while isvip, isgold and isdiamond are booleans. Callers test
     * the first pair against numeric values and test the rest directly.
     */
    private int isvideo;
    private String avatar;
    private String nickname;
    private int gender;
    private int coin_amount;
    private int visited_all_cnt;
    private int liked_all_cnt;
    private int comment_all_cnt;
    private boolean isvip;
    private boolean isgold;
    private boolean free_show;
    /**
     * event_list is stored and returned by reference, so changes made through the getter's result
     * show up in this bean. The field is null until setEvent_list runs.
     */
    private List<EventListBean> event_list;
    private String sign;
    private boolean isdiamond;
    /**
     * Both expiration times are Strings with no format check and are not tied to isdiamond or
     * isgold. A bean can report isgold as true while gold_expiration_time is null.
     */
    private String diamond_expiration_time;
    private String gold_expiration_time;
    private int isfaced;
    /**
     * contact_way is a boolean here but an int in OthersPersonalInformationBean, so a value cannot
     * be copied between the two classes without converting it.
     */
    private boolean contact_way;

    private String id_code;

    public int getFootprint_cnt() {
        return footprint_cnt;
    }

    public void setFootprint_cnt(int footprint_cnt) {
        this.footprint_cnt = footprint_cnt;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public boolean isContact_way() {
        return contact_way;
    }

    public void setContact_way(boolean contact_way) {
        this.contact_way = contact_way;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getGold_expiration_time() {
        return gold_expiration_time;
    }

    public void setGold_expiration_time(String gold_expiration_time) {
        this.gold_expiration_time = gold_expiration_time;
    }

    public String getDiamond_expiration_time() {
        return diamond_expiration_time;
    }

    public void setDiamond_expiration_time(String diamond_expiration_time) {
        this.diamond_expiration_time = diamond_expiration_time;
    }

    public int getIsfaced() {
        return isfaced;
    }

    public void setIsfaced(int isfaced) {
        this.isfaced = isfaced;
    }

    public boolean isIsdiamond() {
        return isdiamond;
    }

    public void setIsdiamond(boolean isdiamond) {
        this.isdiamond = isdiamond;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCoin_amount() {
        return coin_amount;
    }

    public void setCoin_amount(int coin_amount) {
        this.coin_amount = coin_amount;
    }

    public int getVisited_all_cnt() {
        return visited_all_cnt;
    }

    public void setVisited_all_cnt(int visited_all_cnt) {
        this.visited_all_cnt = visited_all_cnt;
    }

    public int getLiked_all_cnt() {
        return liked_all_cnt;
    }

    public void setLiked_all_cnt(int liked_all_cnt) {
        this.liked_all_cnt = liked_all_cnt;
    }

    public int getComment_all_cnt() {
        return comment_all_cnt;
    }

    public void setComment_all_cnt(int comment_all_cnt) {
        this.comment_all_cnt = comment_all_cnt;
    }

    public boolean isIsvip() {
        return isvip;
    }

    public void setIsvip(boolean isvip) {
        this.isvip = isvip;
    }

    public boolean isIsgold() {
        return isgold;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isFree_show() {
        return free_show;
    }

    public void setFree_show(boolean free_show) {
        this.free_show = free_show;
    }

    public List<EventListBean> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(List<EventListBean> event_list) {
        this.event_list = event_list;
    }

    /**
     * EventListBean is a static nested class with no link to an enclosing instance. It carries
     * user fields and event fields in one object, and nothing links the entries of a list to each
     * other.
     */
    public static class EventListBean {

        private String accid; // 我的accid
        private String nickname; // 用户的昵称
        private String avatar; // 用户的头像
        /**
         * private_chat_state is a String, so it must be compared with equals on text, for example
         * "1".equals(state), not with ==.
         */
        private String private_chat_state; // 私信权限:1VIP免费，20付费，3NO不能发起
        private boolean isgold; // 金标
        private int gender; // 用户的性别
        private boolean show_type; // true为完美活动，false为普通活动
        private int id;
        private String title;
        private String dating_title;
        private String cost_type;
        private String cost_money;
        private String subsequent;
        private int content_type;
        private String content;
        private String dating_target;
        private int like_cnt;
        /**
         * isliked is an int here, unlike the boolean isliked in
         * OthersPersonalInformationBean.DatingBean. like_cnt is not adjusted when isliked changes,
         * so a caller toggling a like must update both.
         */
        private int isliked;
        private int apply_cnt;
        private int duration;
        /**
         * dating_distance and distance are separate String fields. Nothing here derives one from
         * the other or chooses between them.
         */
        private String dating_distance; // 距离
        private String distance; // 距离
        private String online_time; // 在线时间

        public int getIsliked() {
            return isliked;
        }

        public void setIsliked(int isliked) {
            this.isliked = isliked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDating_title() {
            return dating_title;
        }

        public void setDating_title(String dating_title) {
            this.dating_title = dating_title;
        }

        public String getCost_type() {
            return cost_type;
        }

        public void setCost_type(String cost_type) {
            this.cost_type = cost_type;
        }

        public String getCost_money() {
            return cost_money;
        }

        public void setCost_money(String cost_money) {
            this.cost_money = cost_money;
        }

        public String getSubsequent() {
            return subsequent;
        }

        public void setSubsequent(String subsequent) {
            this.subsequent = subsequent;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDating_target() {
            return dating_target;
        }

        public void setDating_target(String dating_target) {
            this.dating_target = dating_target;
        }

        public int getLike_cnt() {
            return like_cnt;
        }

        public void setLike_cnt(int like_cnt) {
            this.like_cnt = like_cnt;
        }

        public int getApply_cnt() {
            return apply_cnt;
        }

        public void setApply_cnt(int apply_cnt) {
            this.apply_cnt = apply_cnt;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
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

        public String getPrivate_chat_state() {
            return private_chat_state;
        }

        public void setPrivate_chat_state(String private_chat_state) {
            this.private_chat_state = private_chat_state;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isIsgold() {
            return isgold;
        }

        public void setIsgold(boolean isgold) {
            this.isgold = isgold;
        }

        public String getDating_distance() {
            return dating_distance;
        }

        public void setDating_distance(String dating_distance) {
            this.dating_distance = dating_distance;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public boolean isShow_type() {
            return show_type;
        }

        public void setShow_type(boolean show_type) {
            this.show_type = show_type;
        }
    }
}
