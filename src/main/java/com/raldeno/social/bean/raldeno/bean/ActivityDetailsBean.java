/*
 * Holds the full details of one activity together with the posting member's profile and membership
 * flags, as a plain mutable object. Each private field is exposed through one getter and one
 * setter, and no accessor checks, converts or derives anything. Nothing links one field to
 * another, so callers must keep related values in step themselves. Fields that are never set keep
 * Java's defaults: 0 for int, false for boolean and null for String.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled only through the setters.
 */
public class ActivityDetailsBean {
    /**
     * id and dating_type are int, so a value that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int id;
    private int dating_type;
    private String title;
    private String dating_title;
    private String province_name;
    private String city_name;
    /**
     * cost_type and cost_money are Strings, so any numeric use needs parsing by the caller; an
     * unset value is null.
     */
    private String cost_type;
    private String cost_money;
    private String subsequent;
    /**
     * content_type and content are separate fields that nothing here checks against each other.
     */
    private int content_type;
    private String content;
    private String dating_target;
    /**
     * like_cnt and apply_cnt are only stored: the setters accept any int, negatives included, and
     * nothing in this class increments them.
     */
    private int like_cnt;
    private int apply_cnt;
    private int duration;
    /**
     * distance and dating_distance are both text and are never derived from each other or from
     * province_name and city_name.
     */
    private String distance;
    private String accid;
    private String nickname;
    /**
     * isapplyed and isliked read false until set, so a freshly built instance reports neither.
     */
    private boolean isapplyed;
    private boolean isliked;
    private String avatar;
    private int gender;
    /**
     * isfaced is an int while the neighbouring flags are boolean, so it can hold more than two
     * states; its getter therefore uses get rather than is.
     */
    private int isfaced;
    private boolean isformal;
    private boolean is_honey;
    private String dating_distance;
    private String online_time;
    /**
     * isgold, is_gold_vip, is_diamond_vip and isdiamond are four independent flags; setting one
     * changes none of the others.
     */
    private boolean isgold;
    private boolean is_gold_vip;
    private boolean is_diamond_vip;
    /**
     * gold_vip_expire is an int and reads 0 when unset.
     */
    private int gold_vip_expire;
    /**
     * private_chat_state is held as text, so callers compare it as a String, not as a number.
     */
    private String private_chat_state;
    private boolean isdiamond;

    /**
     * Boolean getters put the is prefix in front of the field name unchanged, so is_honey becomes
     * isIs_honey and isdiamond becomes isIsdiamond.
     */
    public boolean isIs_honey() {
        return is_honey;
    }

    public void setIs_honey(boolean is_honey) {
        this.is_honey = is_honey;
    }

    public boolean isIsdiamond() {
        return isdiamond;
    }

    public void setIsdiamond(boolean isdiamond) {
        this.isdiamond = isdiamond;
    }


    /**
     * Uses get because isfaced is an int, unlike the boolean flags around it.
     */
    public int getIsfaced() {
        return isfaced;
    }

    public void setIsfaced(int isfaced) {
        this.isfaced = isfaced;
    }

    public boolean isIs_gold_vip() {
        return is_gold_vip;
    }

    public void setIs_gold_vip(boolean is_gold_vip) {
        this.is_gold_vip = is_gold_vip;
    }

    public boolean isIs_diamond_vip() {
        return is_diamond_vip;
    }

    public void setIs_diamond_vip(boolean is_diamond_vip) {
        this.is_diamond_vip = is_diamond_vip;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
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

    /**
     * Returns the stored int exactly as set, with no check against the current time.
     */
    public int getGold_vip_expire() {
        return gold_vip_expire;
    }

    public void setGold_vip_expire(int gold_vip_expire) {
        this.gold_vip_expire = gold_vip_expire;
    }

    public String getPrivate_chat_state() {
        return private_chat_state;
    }

    public void setPrivate_chat_state(String private_chat_state) {
        this.private_chat_state = private_chat_state;
    }

    public boolean isIsliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }

    public boolean isIsapplyed() {
        return isapplyed;
    }

    public void setIsapplyed(boolean isapplyed) {
        this.isapplyed = isapplyed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDating_type() {
        return dating_type;
    }

    public void setDating_type(int dating_type) {
        this.dating_type = dating_type;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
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

    /**
     * isformal is read and written only through this pair; no other method in the class consults
     * it.
     */
    public boolean isIsformal() {
        return isformal;
    }

    public void setIsformal(boolean isformal) {
        this.isformal = isformal;
    }
}
