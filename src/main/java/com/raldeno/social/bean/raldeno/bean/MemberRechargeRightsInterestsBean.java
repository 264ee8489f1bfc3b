package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * VIP packages and rights (gold and diamond), the payment ways, and the state of the user.
 */
public class MemberRechargeRightsInterestsBean {

    private String avatar;
    private boolean isgold;
    private boolean isdiamond;
    private int isfaced;
    private int isvideo;
    private boolean contact_way;
    private boolean living_state;
    private List<List<String>> female_vipright;
    private List<GoldListBean> gold_list;
    private List<GoldRightBean> gold_right;
    private List<DiamondListBean> diamond_list;
    private List<DiamondRightBean> diamond_right;
    private List<PaymentWayBean> payment_way;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getIsfaced() {
        return isfaced;
    }

    public void setIsfaced(int isfaced) {
        this.isfaced = isfaced;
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

    public boolean isLiving_state() {
        return living_state;
    }

    public void setLiving_state(boolean living_state) {
        this.living_state = living_state;
    }

    public List<List<String>> getFemale_vipright() {
        return female_vipright;
    }

    public void setFemale_vipright(List<List<String>> female_vipright) {
        this.female_vipright = female_vipright;
    }

    public List<GoldListBean> getGold_list() {
        return gold_list;
    }

    public void setGold_list(List<GoldListBean> gold_list) {
        this.gold_list = gold_list;
    }

    public List<GoldRightBean> getGold_right() {
        return gold_right;
    }

    public void setGold_right(List<GoldRightBean> gold_right) {
        this.gold_right = gold_right;
    }

    public List<DiamondListBean> getDiamond_list() {
        return diamond_list;
    }

    public void setDiamond_list(List<DiamondListBean> diamond_list) {
        this.diamond_list = diamond_list;
    }

    public List<DiamondRightBean> getDiamond_right() {
        return diamond_right;
    }

    public void setDiamond_right(List<DiamondRightBean> diamond_right) {
        this.diamond_right = diamond_right;
    }

    public List<PaymentWayBean> getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(List<PaymentWayBean> payment_way) {
        this.payment_way = payment_way;
    }

    public static class GoldListBean {

        private int id;
        private String title;
        private String descr;
        private String original_price;
        private String discount_price;
        private boolean is_promote;
        private String giving_amount;
        private String product_id;
        private String type;
        private String unit_price;
        private String duration;
        private String unit;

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

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public boolean isIs_promote() {
            return is_promote;
        }

        public void setIs_promote(boolean is_promote) {
            this.is_promote = is_promote;
        }

        public String getGiving_amount() {
            return giving_amount;
        }

        public void setGiving_amount(String giving_amount) {
            this.giving_amount = giving_amount;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public static class GoldRightBean {

        private String id;
        private String title;
        private String rule;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class DiamondListBean {

        private int id;
        private String title;
        private String descr;
        private String original_price;
        private String discount_price;
        private boolean is_promote;
        private String giving_amount;
        private String product_id;
        private String type;
        private String unit_price;
        private String duration;
        private String unit;
        private String send_gold_day;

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

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public boolean isIs_promote() {
            return is_promote;
        }

        public void setIs_promote(boolean is_promote) {
            this.is_promote = is_promote;
        }

        public String getGiving_amount() {
            return giving_amount;
        }

        public void setGiving_amount(String giving_amount) {
            this.giving_amount = giving_amount;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSend_gold_day() {
            return send_gold_day;
        }

        public void setSend_gold_day(String send_gold_day) {
            this.send_gold_day = send_gold_day;
        }
    }

    public static class DiamondRightBean {

        private String id;
        private String title;
        private String rule;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PaymentWayBean {

        private String id;
        private String descr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }
    }
}
