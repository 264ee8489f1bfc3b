/*
 * Holds invite and reward data as a plain mutable bean: display strings, current level and rate
 * counters for two parallel tracks named red and coin, a progress object and a level list for each
 * track, and several lists of rule text. The red and coin sides mirror each other: RedProgressBean
 * and CoinProgressBean have the same now_cnt and all_cnt fields, and the level entries differ only
 * in set_cnt versus coin_cnt. Accessors only read or write one field; nothing computes progress,
 * checks that a level appears in its list, or keeps the counters consistent.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * Does not implement Serializable, and neither do its nested types.
 */
public class InviteGiftBean {

    private String invite_descr;
    private String invite_url;
    private String invite_pic;
    private String invite_title;
    private String red_title;
    private String coin_title;
    /**
     * The bean does not look this level up in red_level_list; matching it to a RedLevelListBean by
     * that entry's level field has to happen outside this class.
     */
    private int now_red_level;
    /**
     * Stored as an int, so a rate holds whole numbers only.
     */
    private int now_red_rate;
    private int now_coin_level;
    private int now_coin_rate;
    /**
     * red_progress and coin_progress start as null and stay null until their setters run, so their
     * getters can return null.
     */
    private RedProgressBean red_progress;
    private CoinProgressBean coin_progress;
    private int is_star;
    private int invite_cnt;
    private int invite_amount;
    /**
     * invite_amount and invite_cnt are separate ints; neither is derived from the other or from
     * the level lists.
     */
    public int getInvite_amount() {
        return invite_amount;
    }

    public void setInvite_amount(int invite_amount) {
        this.invite_amount = invite_amount;
    }

    public int getInvite_cnt() {
        return invite_cnt;
    }

    public void setInvite_cnt(int invite_cnt) {
        this.invite_cnt = invite_cnt;
    }

    public String getInvite_descr() {
        return invite_descr;
    }

    public void setInvite_descr(String invite_descr) {
        this.invite_descr = invite_descr;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public String getWechat_helper() {
        return wechat_helper;
    }

    public void setWechat_helper(String wechat_helper) {
        this.wechat_helper = wechat_helper;
    }

    public CoinProgressBean getCoin_progress() {
        return coin_progress;
    }

    public void setCoin_progress(CoinProgressBean coin_progress) {
        this.coin_progress = coin_progress;
    }

    public RedProgressBean getRed_progress() {
        return red_progress;
    }

    public void setRed_progress(RedProgressBean red_progress) {
        this.red_progress = red_progress;
    }

    /**
     * Declared below the accessors that use it; it is an ordinary instance field that starts as
     * null.
     */
    private String wechat_helper;
    private List<RedLevelListBean> red_level_list;
    private List<CoinLevelListBean> coin_level_list;
    /**
     * Each of these lists starts as null, and its setter stores the caller's reference without
     * copying it.
     */
    private List<String> reward_list;
    private List<String> invite_red_rule;
    private List<String> invite_coin_rule;
    private List<String> invite_star_rule;
    private List<String> invite_rule;


    public int getNow_red_level() {
        return now_red_level;
    }

    public void setNow_red_level(int now_red_level) {
        this.now_red_level = now_red_level;
    }

    public int getNow_red_rate() {
        return now_red_rate;
    }

    public void setNow_red_rate(int now_red_rate) {
        this.now_red_rate = now_red_rate;
    }

    public int getNow_coin_level() {
        return now_coin_level;
    }

    public void setNow_coin_level(int now_coin_level) {
        this.now_coin_level = now_coin_level;
    }

    public int getNow_coin_rate() {
        return now_coin_rate;
    }

    public void setNow_coin_rate(int now_coin_rate) {
        this.now_coin_rate = now_coin_rate;
    }

    public String getInvite_pic() {
        return invite_pic;
    }

    public void setInvite_pic(String invite_pic) {
        this.invite_pic = invite_pic;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }


    public String getRed_title() {
        return red_title;
    }

    public void setRed_title(String red_title) {
        this.red_title = red_title;
    }

    public String getCoin_title() {
        return coin_title;
    }

    public void setCoin_title(String coin_title) {
        this.coin_title = coin_title;
    }

    public List<RedLevelListBean> getRed_level_list() {
        return red_level_list;
    }

    public void setRed_level_list(List<RedLevelListBean> red_level_list) {
        this.red_level_list = red_level_list;
    }

    public List<CoinLevelListBean> getCoin_level_list() {
        return coin_level_list;
    }

    public void setCoin_level_list(List<CoinLevelListBean> coin_level_list) {
        this.coin_level_list = coin_level_list;
    }

    public List<String> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<String> reward_list) {
        this.reward_list = reward_list;
    }

    public List<String> getInvite_red_rule() {
        return invite_red_rule;
    }

    public void setInvite_red_rule(List<String> invite_red_rule) {
        this.invite_red_rule = invite_red_rule;
    }

    public List<String> getInvite_coin_rule() {
        return invite_coin_rule;
    }

    public void setInvite_coin_rule(List<String> invite_coin_rule) {
        this.invite_coin_rule = invite_coin_rule;
    }

    public List<String> getInvite_star_rule() {
        return invite_star_rule;
    }

    public void setInvite_star_rule(List<String> invite_star_rule) {
        this.invite_star_rule = invite_star_rule;
    }

    public List<String> getInvite_rule() {
        return invite_rule;
    }

    public void setInvite_rule(List<String> invite_rule) {
        this.invite_rule = invite_rule;
    }

    /**
     * An int rather than a boolean, so it is read with getIs_star and compared as a number.
     */
    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    /**
     * now_cnt and all_cnt are independent ints; nothing enforces now_cnt <= all_cnt or all_cnt >
     * 0, and a caller that computes a ratio with all_cnt = 0, for example 3 / 0 in int arithmetic,
     * gets an ArithmeticException.
     */
    public static class RedProgressBean {

        private int now_cnt;
        private int all_cnt;

        public int getNow_cnt() {
            return now_cnt;
        }

        public void setNow_cnt(int now_cnt) {
            this.now_cnt = now_cnt;
        }

        public int getAll_cnt() {
            return all_cnt;
        }

        public void setAll_cnt(int all_cnt) {
            this.all_cnt = all_cnt;
        }
    }

    /**
     * Has the same shape as RedProgressBean but is a distinct type, so an object of one cannot be
     * used as the other.
     */
    public static class CoinProgressBean {

        private int now_cnt;
        private int all_cnt;

        public int getNow_cnt() {
            return now_cnt;
        }

        public void setNow_cnt(int now_cnt) {
            this.now_cnt = now_cnt;
        }

        public int getAll_cnt() {
            return all_cnt;
        }

        public void setAll_cnt(int all_cnt) {
            this.all_cnt = all_cnt;
        }
    }

    /**
     * One element of red_level_list; the bean keeps entries in whatever order the setter received
     * and does not sort them by level.
     */
    public static class RedLevelListBean {

        private int set_cnt;
        private String title;
        private int commission_rate;
        private int level;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * A plain int with no range check; the coin counterpart stores coin_cnt instead.
         */
        public int getSet_cnt() {
            return set_cnt;
        }

        public void setSet_cnt(int set_cnt) {
            this.set_cnt = set_cnt;
        }

        public int getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(int commission_rate) {
            this.commission_rate = commission_rate;
        }
    }

    /**
     * Matches RedLevelListBean except that set_cnt is replaced by coin_cnt.
     */
    public static class CoinLevelListBean {

        private int coin_cnt;
        private String title;
        private int commission_rate;
        private int level;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCoin_cnt() {
            return coin_cnt;
        }

        public void setCoin_cnt(int coin_cnt) {
            this.coin_cnt = coin_cnt;
        }

        /**
         * Stored as an int, like now_coin_rate, so it holds whole numbers only.
         */
        public int getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(int commission_rate) {
            this.commission_rate = commission_rate;
        }
    }


}
