/*
 * Holds one response as a plain mutable bean: an is_honey flag, a list of ListBean entries with
 * per-entry profile fields such as nickname, age, avatar and gender, and a ProgressBean reached
 * through the progress field. Every accessor in the outer class and both nested types only reads
 * or writes one field, with no checks, conversion or defaults beyond Java's own 0, false and null.
 * All three types implement Serializable and declare no serialVersionUID, so the JVM computes one
 * from the class shape, and adding, removing or retyping a field makes older serialized forms
 * unreadable.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Writing an instance with ObjectOutputStream also writes list and progress, so the write throws
 * NotSerializableException if the list implementation, or anything it holds, is not Serializable.
 */
public class IndexDoughnutListBean implements Serializable {

    /**
     * Primitive, so it reads false until setIs_honey is called and can never be null, unlike list
     * and progress.
     */
    private boolean is_honey;
    /**
     * Null until setList is called; the setter stores the caller's reference as-is, so later
     * changes to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The accessor keeps the field's snake_case and adds the is prefix, giving isIs_honey;
     * renaming the field without renaming this method leaves the two names out of step.
     */
    public boolean isIs_honey() {
        return is_honey;
    }

    public void setIs_honey(boolean is_honey) {
        this.is_honey = is_honey;
    }

    /**
     * One element of list; its fields are independent, so nothing keeps related flags such as
     * isvip, is_gold_vip and is_diamond_vip consistent with one another.
     */
    public static class ListBean implements Serializable {

        private boolean isvip;
        /**
         * juli is an int while distance is a separate String; the bean never derives one from the
         * other, so each has to be set on its own.
         */
        private int juli;
        private int age;
        private String avatar;
        private String accid;
        private String nickname;
        private int contact_way;
        private String assets_audit_descr;
        private boolean isfriend;
        /**
         * Kept as a String with no parsing, so any format a caller stores is returned unchanged.
         */
        private String online_time;
        private int gender;
        private boolean is_gold_vip;
        private boolean is_diamond_vip;
        /**
         * A boolean here, while MySetBean stores a field of the same name as an int; moving a
         * value between the two needs an explicit mapping.
         */
        private boolean private_chat_state;
        private String face_descr;
        private String distance;
        private int faced;
        private String sign;
        private String video_url;
        private String constellation;
        private String want_one;
        private String want_two;
        private String want_three;
        private String dating_title;
        private String dating_type;
        private int dating_id;
        private int assets_audit_way;

        /**
         * These accessors come before the title field they use; Java allows a field to be declared
         * anywhere in the class body, so title is an ordinary instance field that starts as null.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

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

        /**
         * Named isIsvip for the same reason as isIs_honey: the is prefix is added in front of a
         * field name that already starts with is.
         */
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


        public String getFace_descr() {
            return face_descr;
        }

        public void setFace_descr(String face_descr) {
            this.face_descr = face_descr;
        }


    }

    /**
     * Separate from ListBean and not referenced by list; in this class it is reached only through
     * the outer progress field.
     */
    public static class ProgressBean implements Serializable {
        private int assets_audit_state;
        private int assets_audit_way;
        private int female_video_state;

        private boolean needpay;
        /**
         * normal_money and now_money are double while current_money is an int; nothing converts
         * between them or keeps them in step.
         */
        private double normal_money;
        private int isfaced;
        private int current_money;
        private int audit_id;
        private double now_money;

        /**
         * img is declared below these accessors and, like title in ListBean, is still a normal
         * instance field that starts as null.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private String img;

        public int getAssets_audit_way() {
            return assets_audit_way;
        }

        public void setAssets_audit_way(int assets_audit_way) {
            this.assets_audit_way = assets_audit_way;
        }

        public boolean isNeedpay() {
            return needpay;
        }

        public void setNeedpay(boolean needpay) {
            this.needpay = needpay;
        }

        public int getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(int audit_id) {
            this.audit_id = audit_id;
        }

        public double getNormal_money() {
            return normal_money;
        }

        public double getNow_money() {
            return now_money;
        }

        public void setNow_money(double now_money) {
            this.now_money = now_money;
        }

        public void setNormal_money(double normal_money) {
            this.normal_money = normal_money;
        }

        public int getIsfaced() {
            return isfaced;
        }

        public void setIsfaced(int isfaced) {
            this.isfaced = isfaced;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Declared after its accessors, like img; it is serialized along with the other
         * ProgressBean fields.
         */
        private int gender;

        public int getAssets_audit_state() {
            return assets_audit_state;
        }

        public void setAssets_audit_state(int assets_audit_state) {
            this.assets_audit_state = assets_audit_state;
        }

        public int getFemale_video_state() {
            return female_video_state;
        }

        public void setFemale_video_state(int female_video_state) {
            this.female_video_state = female_video_state;
        }


    }
    /**
     * Returns null until setProgress has been called, so callers must check before reading any
     * ProgressBean field.
     */
    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    /**
     * Declared at the end of the class but serialized with the rest of the instance, which works
     * because ProgressBean also implements Serializable.
     */
    private ProgressBean progress;
}
