/*
 * Holds one other user's profile as private fields with a getter and setter for each, plus four
 * nested static types: a dating entry, received gifts, labelled profile lines and company details.
 * No method computes or checks anything. Each setter stores its argument as given and each getter
 * returns the stored value, so nulls, empty lists and out-of-range codes pass straight through to
 * callers. Unset fields keep Java defaults (false, 0 or null), and no setter depends on another
 * being called first.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * An instance is a plain mutable holder with no synchronisation and no overridden equals, hashCode
 * or toString. Two beans with identical field values still compare unequal, because equals is
 * inherited from Object and compares identity.
 */
public class OthersPersonalInformationBean {
    private String accid;
    private String avatar;
    private int age;
    private int gender;
    /**
     * distance is a String, not a number, so a caller that needs arithmetic must parse it and
     * handle null or non-numeric text itself.
     */
    private String distance;
    private boolean faced;
    private String video_url;
    private boolean wechat;
    private boolean isvip;
    private boolean isgold;
    private boolean isdiamond;
    private boolean isfriend;//是否好友
    /**
     * dating is a single nested object and stays null unless setDating is called, so callers must
     * check it before reading its fields.
     */
    private DatingBean dating;
    private String approve_desc;
    private String online_time; // 上次在线时间
    /**
     * The three lists are held by reference: each setter stores the caller's list and each getter
     * returns that same object. Adding to or clearing a returned list therefore changes this
     * bean's contents, and any of the lists may be null rather than empty.
     */
    private List<String> photo_list;
    private List<GiftListBean> gift_list;
    private List<PersonInfoBean> person_info;
    private CompanyDataBean company_data; // 企业信息
    /**
     * iscompany and company_data are independent fields, and nothing here keeps them consistent.
     * company_data may be null while iscompany is true, or the reverse.
     */
    private boolean iscompany; // 是否为企业认证
    private boolean is_gold_vip; // 是否为金V
    private boolean is_diamond_vip; // 是否为钻V
    private String sign; //签名

    private String assets_audit_descr;//资产描述

    public String getAssets_audit_descr() {
        return assets_audit_descr;
    }

    public void setAssets_audit_descr(String assets_audit_descr) {
        this.assets_audit_descr = assets_audit_descr;
    }

    /**
     * Boolean getters formed as "is" plus the field name produce doubled prefixes such as
     * isIscompany. JavaBeans introspection reads the pair isIscompany/setIscompany as the property
     * "iscompany", which matches the field name.
     */
    public boolean isIscompany() {
        return iscompany;
    }

    public void setIscompany(boolean iscompany) {
        this.iscompany = iscompany;
    }

    public CompanyDataBean getCompany_data() {
        return company_data;
    }

    public void setCompany_data(CompanyDataBean company_data) {
        this.company_data = company_data;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * assets_audit_state is a plain int with no range check. A value outside the listed codes is
     * stored and returned unchanged, and a bean that was never set reports 0.
     */
    private int assets_audit_state;//0未认证, 1认证中, 2认证失败, 3认证成功,
    private int assets_audit_way;//认证方式1-2-3


    /**
     * This outer isliked is separate from the isliked field of DatingBean, and setting one does
     * not touch the other.
     */
    private boolean isliked;//是否喜欢

    public int getAssets_audit_state() {
        return assets_audit_state;
    }

    public void setAssets_audit_state(int assets_audit_state) {
        this.assets_audit_state = assets_audit_state;
    }

    public int getAssets_audit_way() {
        return assets_audit_way;
    }

    public void setAssets_audit_way(int assets_audit_way) {
        this.assets_audit_way = assets_audit_way;
    }

    public boolean isIsliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }

    /**
     * The three contact_way fields, puppet and hide_distance are stored as plain ints without
     * checks. No method here turns them into booleans, so callers must compare them against the
     * integer values they expect.
     */
    private int contact_way;
    private int contact_way_hide;
    private int contact_way_state;
    private int puppet; //马甲号
    private int hide_distance;//是否显示距离


    /**
     * hb_city, hb_lat and hb_lng are all Strings, so coordinates reach callers as text. For
     * example, Double.parseDouble("31.2") yields 31.2, but a null or empty value must be handled
     * before parsing or it throws.
     */
    private String hb_city;

    public int getContact_way() {
        return contact_way;
    }

    public void setContact_way(int contact_way) {
        this.contact_way = contact_way;
    }

    public int getContact_way_hide() {
        return contact_way_hide;
    }

    public void setContact_way_hide(int contact_way_hide) {
        this.contact_way_hide = contact_way_hide;
    }

    public int getContact_way_state() {
        return contact_way_state;
    }

    public void setContact_way_state(int contact_way_state) {
        this.contact_way_state = contact_way_state;
    }

    public int getPuppet() {
        return puppet;
    }

    public void setPuppet(int puppet) {
        this.puppet = puppet;
    }

    public int getHide_distance() {
        return hide_distance;
    }

    public void setHide_distance(int hide_distance) {
        this.hide_distance = hide_distance;
    }

    public String getHb_city() {
        return hb_city;
    }

    public void setHb_city(String hb_city) {
        this.hb_city = hb_city;
    }

    /**
     * hb_lat is declared further down the class body. Java resolves fields wherever they are
     * declared, so the position has no effect on this accessor.
     */
    public String getHb_lat() {
        return hb_lat;
    }

    public void setHb_lat(String hb_lat) {
        this.hb_lat = hb_lat;
    }

    public String getHb_lng() {
        return hb_lng;
    }

    public void setHb_lng(String hb_lng) {
        this.hb_lng = hb_lng;
    }

    private String hb_lat;
    private String hb_lng;

    private String nickname;//昵称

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

    /**
     * age and gender are ints that default to 0, so an unset bean cannot be told apart from one
     * explicitly set to 0.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isFaced() {
        return faced;
    }

    public void setFaced(boolean faced) {
        this.faced = faced;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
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

    public boolean isIsfriend() {
        return isfriend;
    }

    public void setIsfriend(boolean isfriend) {
        this.isfriend = isfriend;
    }

    public DatingBean getDating() {
        return dating;
    }

    public void setDating(DatingBean dating) {
        this.dating = dating;
    }

    public String getApprove_desc() {
        return approve_desc;
    }

    public void setApprove_desc(String approve_desc) {
        this.approve_desc = approve_desc;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public List<String> getPhoto_list() {
        return photo_list;
    }

    public void setPhoto_list(List<String> photo_list) {
        this.photo_list = photo_list;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    public List<PersonInfoBean> getPerson_info() {
        return person_info;
    }

    public void setPerson_info(List<PersonInfoBean> person_info) {
        this.person_info = person_info;
    }

    /**
     * DatingBean is a static nested class, so it holds no reference to an enclosing
     * OthersPersonalInformationBean and can be created and filled on its own. Its isliked is a
     * boolean, whereas the field of the same name in PersonalHomePageBean.EventListBean is an int.
     */
    public static class DatingBean {

        private boolean isliked;//是否喜欢

        private int id;
        private int dating_type;
        private String title;
        private String dating_title;
        private String province_name;
        private String city_name;
        private String place;
        /**
         * cost_type and cost_money are Strings, so cost_money must be parsed before any
         * arithmetic.
         */
        private String cost_type;
        private String cost_money;
        private String subsequent;
        /**
         * date is held as a String with no format enforced, so sorting or comparing dates requires
         * parsing them first.
         */
        private String date;
        private int content_type;
        private String dating_target;
        /**
         * like_cnt and apply_cnt are never adjusted by this class. Changing a count means reading
         * it, computing the new value and calling the matching setter.
         */
        private int like_cnt;    //喜欢数
        private int apply_cnt;
        private int duration;

        public boolean isIsliked() {
            return isliked;
        }

        public void setIsliked(boolean isliked) {
            this.isliked = isliked;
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

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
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
    }

    /**
     * In GiftListBean, cnt is a String even though the sample shows a count. Totalling gifts needs
     * parsing: parsing "1" and "3" gives 4, while joining the strings gives "13".
     */
    public static class GiftListBean {
        /**
         * icon : resource/icons/gift/rose.png
         * title : 玫瑰
         * cnt : 1
         */

        private String icon;
        private String title;
        private String cnt;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }
    }

    /**
     * PersonInfoBean pairs a label with its text. Both are Strings that may be null, and the
     * person_info list keeps whatever order the setter received.
     */
    public static class PersonInfoBean {
        /**
         * title : 教育程度
         * content : 大学本科
         */

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * CompanyDataBean keeps registration and location details side by side. Every field is a
     * String, including latitude and longitude, and nothing checks that the coordinate pair is
     * either both set or both null.
     */
    public static class CompanyDataBean {
        private String company_name; // 企业名称
        private String trade; // 企业行业
        private String register_province; // 注册-省份
        private String register_city; // 注册-城市
        private String register_address; // 注册-详细地址
        private String manage_province; // 所在地-省份
        private String manage_lat; // 所在地-纬度
        private String manage_lng; // 所在地-经度
        private String manage_city; // 所在地-城市
        private String manage_address; // 所在地-详细地址
        private String web_url; // 企业网址
        private String tel_phone; // 企业电话

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getRegister_province() {
            return register_province;
        }

        public void setRegister_province(String register_province) {
            this.register_province = register_province;
        }

        public String getRegister_city() {
            return register_city;
        }

        public void setRegister_city(String register_city) {
            this.register_city = register_city;
        }

        public String getRegister_address() {
            return register_address;
        }

        public void setRegister_address(String register_address) {
            this.register_address = register_address;
        }

        public String getManage_province() {
            return manage_province;
        }

        public void setManage_province(String manage_province) {
            this.manage_province = manage_province;
        }

        public String getManage_lat() {
            return manage_lat;
        }

        public void setManage_lat(String manage_lat) {
            this.manage_lat = manage_lat;
        }

        public String getManage_lng() {
            return manage_lng;
        }

        public void setManage_lng(String manage_lng) {
            this.manage_lng = manage_lng;
        }

        public String getManage_city() {
            return manage_city;
        }

        public void setManage_city(String manage_city) {
            this.manage_city = manage_city;
        }

        public String getManage_address() {
            return manage_address;
        }

        public void setManage_address(String manage_address) {
            this.manage_address = manage_address;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public String getTel_phone() {
            return tel_phone;
        }

        public void setTel_phone(String tel_phone) {
            this.tel_phone = tel_phone;
        }
    }
}
