/*
 * Holds one comment on a post, plus the reply fields when it answers another comment, together
 * with the commenter's profile, audit and membership state. Every field is private with one getter
 * and one setter, none of which check or derive anything. reply_id, reply_content,
 * replyed_nickname and replyed_avatar are separate fields that nothing here keeps consistent, so
 * callers must set them together. Fields that are never set read as 0, false or null.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * No constructor is declared, so instances start with default values and are filled only through
 * the setters.
 */
public class DynamicCommentListBean {
    /**
     * id, square_id and reply_id are ints, so an absent reply_id reads as 0.
     */
    private int id;
    private int square_id;
    private int reply_id;
    private String content;
    private String reply_content;
    /**
     * face_auditing_state is an int, while face_url beside it is text.
     */
    private int face_auditing_state;
    private String face_url;
    private int gender;
    /**
     * create_time is kept as a String and never parsed here, so any ordering by time needs
     * conversion in the caller.
     */
    private String create_time;
    /**
     * like_count and reply_count accept any int and are never adjusted by this class.
     */
    private int like_count;
    private int reply_count;
    private String nickname;
    private String avatar;
    private String replyed_avatar;
    private String member_accid;
    private String mv_url;
    /**
     * assets_audit_way and assets_audit_state are separate ints that read 0 when unset.
     */
    private int assets_audit_way;
    private int assets_audit_state;
    /**
     * diamond_vip_expire, gold_vip_expire and vip_expire are independent ints; this class never
     * compares them with the current time.
     */
    private int diamond_vip_expire;
    private int gold_vip_expire;
    private boolean isliked;
    private String replyed_nickname;
    private int vip_expire;
    /**
     * isauthor reads false until set.
     */
    private boolean isauthor;
    /**
     * isvip, isgold, isdiamond and is_honey are independent flags; setting one changes none of the
     * others.
     */
    private boolean isvip;
    private boolean isgold;
    private boolean isdiamond;
    private boolean is_honey;
    /**
     * isfaced is an int while the flags above are boolean, so it can hold more than two states.
     */
    private int isfaced;
    /**
     * out_time is kept as text exactly as set.
     */
    private String out_time;

    public String getReplyed_avatar() {
        return replyed_avatar;
    }

    public void setReplyed_avatar(String replyed_avatar) {
        this.replyed_avatar = replyed_avatar;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSquare_id() {
        return square_id;
    }

    public void setSquare_id(int square_id) {
        this.square_id = square_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getReplyed_nickname() {
        return replyed_nickname;
    }

    public void setReplyed_nickname(String replyed_nickname) {
        this.replyed_nickname = replyed_nickname;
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

    public int getFace_auditing_state() {
        return face_auditing_state;
    }

    public void setFace_auditing_state(int face_auditing_state) {
        this.face_auditing_state = face_auditing_state;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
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

    public String getMember_accid() {
        return member_accid;
    }

    public void setMember_accid(String member_accid) {
        this.member_accid = member_accid;
    }

    public String getMv_url() {
        return mv_url;
    }

    public void setMv_url(String mv_url) {
        this.mv_url = mv_url;
    }

    public int getAssets_audit_way() {
        return assets_audit_way;
    }

    public void setAssets_audit_way(int assets_audit_way) {
        this.assets_audit_way = assets_audit_way;
    }

    public int getAssets_audit_state() {
        return assets_audit_state;
    }

    public void setAssets_audit_state(int assets_audit_state) {
        this.assets_audit_state = assets_audit_state;
    }

    public int getDiamond_vip_expire() {
        return diamond_vip_expire;
    }

    public void setDiamond_vip_expire(int diamond_vip_expire) {
        this.diamond_vip_expire = diamond_vip_expire;
    }

    public int getGold_vip_expire() {
        return gold_vip_expire;
    }

    public void setGold_vip_expire(int gold_vip_expire) {
        this.gold_vip_expire = gold_vip_expire;
    }

    public boolean isIsliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }

    public int getVip_expire() {
        return vip_expire;
    }

    public void setVip_expire(int vip_expire) {
        this.vip_expire = vip_expire;
    }

    public boolean isIsauthor() {
        return isauthor;
    }

    public void setIsauthor(boolean isauthor) {
        this.isauthor = isauthor;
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
     * Uses get because isfaced is an int, unlike the boolean flags whose getters use is.
     */
    public int getIsfaced() {
        return isfaced;
    }

    public void setIsfaced(int isfaced) {
        this.isfaced = isfaced;
    }


    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }
}
