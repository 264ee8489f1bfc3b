/*
 * Holds a second response shape as a plain mutable bean: top-level flags and counters such as
 * isvip, faced, force_avatar and my_coin_amount, plus a list of ListBean entries with profile
 * fields. Each accessor only reads or writes one field, so values start at Java's defaults of 0,
 * false and null. Its ListBean has the same field names and types as
 * IndexDoughnutListBean.ListBean except that it has no title, yet the two are distinct types and
 * one cannot be assigned to the other.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Unlike IndexDoughnutListBean, neither this class nor its ListBean implements Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException.
 */
public class IndexRecommendListBean {

    /**
     * isvip, isgold and isdiamond are three separate booleans; nothing here ties them together, so
     * a caller may see any combination of them.
     */
    private boolean isvip;
    private int faced;

    public int getFaced() {
        return faced;
    }

    public void setFaced(int faced) {
        this.faced = faced;
    }

    /**
     * The name isIsvip comes from adding the is prefix to a field name that already begins with
     * is.
     */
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

    /**
     * Declared after the accessors that use them; Java treats them as ordinary instance fields
     * that start as false.
     */
    private boolean isgold;
    private boolean isdiamond;

    /**
     * force_avatar and avatar_level are ints, not booleans, so callers compare numbers; the bean
     * gives no meaning to any particular value.
     */
    private int force_avatar;
    private int avatar_level;
    private int my_coin_amount;

    /**
     * has_face is a boolean while faced above is an int; the two are stored independently, and
     * setting one leaves the other unchanged.
     */
    private boolean has_face;
    private boolean my_video;

    /**
     * Null until setList is called; setList keeps the caller's reference, so later changes to that
     * list show through getList.
     */
    private List<ListBean> list;

    public int getForce_avatar() {
        return force_avatar;
    }

    public void setForce_avatar(int force_avatar) {
        this.force_avatar = force_avatar;
    }

    public int getAvatar_level() {
        return avatar_level;
    }

    public void setAvatar_level(int avatar_level) {
        this.avatar_level = avatar_level;
    }

    public int getMy_coin_amount() {
        return my_coin_amount;
    }

    public void setMy_coin_amount(int my_coin_amount) {
        this.my_coin_amount = my_coin_amount;
    }

    public boolean isHas_face() {
        return has_face;
    }

    public void setHas_face(boolean has_face) {
        this.has_face = has_face;
    }

    public boolean isMy_video() {
        return my_video;
    }

    public void setMy_video(boolean my_video) {
        this.my_video = my_video;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Mirrors IndexDoughnutListBean.ListBean field for field but has no title; code that handles
     * both kinds of entry needs separate handling for each type.
     */
    public static class ListBean {

        private int age;
        private String avatar;
        private String accid;
        private String nickname;
        private int contact_way;
        private String assets_audit_descr;
        /**
         * juli is an int while distance is a String; neither is computed from the other.
         */
        private int juli;
        /**
         * A boolean here, unlike the int field of the same name in MySetBean.
         */
        private boolean private_chat_state;
        private int assets_audit_way;
        private int dating_id;
        private String dating_type;
        private String dating_title;
        private String want_one;
        private String want_two;
        private String want_three;
        private String constellation;
        private String video_url;
        /**
         * Per-entry flags use the names is_gold_vip and is_diamond_vip, while the outer class uses
         * isgold and isdiamond; these are different fields on different objects.
         */
        private boolean is_gold_vip;
        private boolean is_diamond_vip;
        private boolean isfriend;
        private boolean isvip;
        private String distance;
        private int faced;
        private String sign;
        private int gender;
        /**
         * Held as a String and never parsed by the bean.
         */
        private String online_time;
        private String face_descr;


        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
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


        public int getContact_way() {
            return contact_way;
        }

        public void setContact_way(int contact_way) {
            this.contact_way = contact_way;
        }

        public String getAssets_audit_descr() {
            return assets_audit_descr;
        }

        public void setAssets_audit_descr(String assets_audit_descr) {
            this.assets_audit_descr = assets_audit_descr;
        }

        public int getJuli() {
            return juli;
        }

        public void setJuli(int juli) {
            this.juli = juli;
        }

        public boolean isPrivate_chat_state() {
            return private_chat_state;
        }

        public void setPrivate_chat_state(boolean private_chat_state) {
            this.private_chat_state = private_chat_state;
        }


        public int getAssets_audit_way() {
            return assets_audit_way;
        }

        public void setAssets_audit_way(int assets_audit_way) {
            this.assets_audit_way = assets_audit_way;
        }

        public int getDating_id() {
            return dating_id;
        }

        public void setDating_id(int dating_id) {
            this.dating_id = dating_id;
        }

        public String getDating_type() {
            return dating_type;
        }

        public void setDating_type(String dating_type) {
            this.dating_type = dating_type;
        }

        public String getDating_title() {
            return dating_title;
        }

        public void setDating_title(String dating_title) {
            this.dating_title = dating_title;
        }

        public String getWant_one() {
            return want_one;
        }

        public void setWant_one(String want_one) {
            this.want_one = want_one;
        }

        public String getWant_two() {
            return want_two;
        }

        public void setWant_two(String want_two) {
            this.want_two = want_two;
        }

        public String getWant_three() {
            return want_three;
        }

        public void setWant_three(String want_three) {
            this.want_three = want_three;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }


        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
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

        public boolean isIsfriend() {
            return isfriend;
        }

        public void setIsfriend(boolean isfriend) {
            this.isfriend = isfriend;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * An int here, whereas the outer class also has its own faced field; the two are not
         * linked.
         */
        public int getFaced() {
            return faced;
        }

        public void setFaced(int faced) {
            this.faced = faced;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        /**
         * Starts as null and is returned exactly as set.
         */
        public String getFace_descr() {
            return face_descr;
        }

        public void setFace_descr(String face_descr) {
            this.face_descr = face_descr;
        }

    }
}
