/*
 * Holds one row of an activity list: every field it stores except show_type also exists in
 * ActivityDetailsBean, and each sits behind a plain getter and setter with no logic. The two
 * classes share no parent, so a field added to one must be added to the other by hand if both need
 * it. Fields that are never set read as 0, false or null.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * No constructor is declared; instances start with default values and are filled through the
 * setters.
 */
public class ActivityListBean {
    /**
     * id is an int, so an id that was never set reads as 0.
     */
    private int id;
    private String title;
    private String dating_title;
    /**
     * isfaced is an int here as in ActivityDetailsBean, so its accessors use get and set rather
     * than is.
     */
    private int isfaced;
    /**
     * cost_type and cost_money are Strings, so any arithmetic on the amount needs parsing by the
     * caller.
     */
    private String cost_type;
    private String cost_money;
    private String subsequent;
    private int content_type;
    private String content;
    private String dating_target;
    /**
     * like_cnt and apply_cnt accept any int and are never adjusted by this class.
     */
    private int like_cnt;
    private int apply_cnt;
    private int duration;
    private String accid;
    private String nickname;
    private String private_chat_state;
    private String avatar;
    /**
     * isgold and isdiamond are independent flags; nothing here keeps them consistent with each
     * other.
     */
    private boolean isgold;
    private int gender;
    private String distance;
    private String dating_distance;
    private String online_time;
    /**
     * is_honey reads false until set; its getter is named isIs_honey.
     */
    private boolean is_honey;
    private boolean isdiamond;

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




    /**
     * Reads show_type, which is declared at the bottom of the class; Java resolves fields
     * regardless of where they are declared, so their placement has no effect on behaviour.
     */
    public boolean isShow_type() {
        return show_type;
    }

    public void setShow_type(boolean show_type) {
        this.show_type = show_type;
    }

    public int getIsfaced() {
        return isfaced;
    }

    public void setIsfaced(int isfaced) {
        this.isfaced = isfaced;
    }

    /**
     * isformal is declared between methods, which Java allows; it still starts as false like every
     * other boolean here.
     */
    private boolean isformal;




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

    public String getPrivate_chat_state() {
        return private_chat_state;
    }

    public void setPrivate_chat_state(String private_chat_state) {
        this.private_chat_state = private_chat_state;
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

    public boolean isIsformal() {
        return isformal;
    }

    public void setIsformal(boolean isformal) {
        this.isformal = isformal;
    }

    public boolean isIsgold() {
        return isgold;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
    }

    /**
     * distance and dating_distance are kept as separate Strings and are never derived from each
     * other.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDating_distance() {
        return dating_distance;
    }

    public void setDating_distance(String dating_distance) {
        this.dating_distance = dating_distance;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }




    /**
     * show_type starts as false and changes only through setShow_type.
     */
    private boolean show_type;
}
