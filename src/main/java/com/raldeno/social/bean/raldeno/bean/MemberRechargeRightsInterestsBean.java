/*
 * Holds the VIP purchase page: the user's avatar and status fields, the package and right lists
 * for gold and for diamond, a nested list of female VIP rights, and the payment ways. The four
 * nested list types are empty subclasses. Gold and diamond packages share
 * MemberRechargeRightsInterestsCommentBean, and gold and diamond rights share
 * MemberRechargeRightsInterestsCommentRightBean, so code written against those base types handles
 * either tier.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * VIP packages and rights (gold and diamond), the payment ways, and the state of the user.
 */
public class MemberRechargeRightsInterestsBean {

    private String avatar;
    /**
     * isgold and isdiamond are separate booleans, and nothing here keeps them mutually exclusive.
     */
    private boolean isgold;
    private boolean isdiamond;
    /**
     * isfaced and isvideo are ints, while contact_way and living_state are booleans. Compare the
     * ints with numeric codes rather than reading them as true or false.
     */
    private int isfaced;
    private int isvideo;
    private boolean contact_way;
    private boolean living_state;
    /**
     * female_vipright is a list of lists of strings. Each inner list is one row whose length this
     * class doesn't fix, so check its size before reading by index.
     */
    private List<List<String>> female_vipright;
    /**
     * gold_list and gold_right are separate lists whose sizes need not match, so don't index one
     * by the other's position.
     */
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

    /**
     * Each empty subclass gives its list its own element type. A field added to the shared base
     * appears in both tiers.
     */
    public static class GoldListBean extends MemberRechargeRightsInterestsCommentBean {
    }

    public static class GoldRightBean extends MemberRechargeRightsInterestsCommentRightBean {
    }

    public static class DiamondListBean extends MemberRechargeRightsInterestsCommentBean {
    }

    public static class DiamondRightBean extends MemberRechargeRightsInterestsCommentRightBean {
    }

    /**
     * Adds nothing to the recharge payment way, so it carries only id and descr.
     */
    public static class PaymentWayBean extends GoldCoinsRechargeBean.PaymentWayBean {
    }
}
