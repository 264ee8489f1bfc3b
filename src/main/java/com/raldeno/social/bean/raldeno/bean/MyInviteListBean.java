/*
 * Holds an invite summary: a title, the current level and rate as strings, a progress pair and the
 * list of invited people. ProgressBean holds two ints that a caller can turn into a ratio, and
 * ListBean rows hold account, nickname and avatar strings. Values are stored and returned
 * unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.util.List;

/**
 * People I invited, with my invite level and its progress.
 */
public class MyInviteListBean {

    private String title;
    /**
     * now_level and now_rate are text, so any numeric use needs parsing first.
     */
    private String now_level;
    private String now_rate;
    /**
     * Null until set, so read it with a null check before taking its counts.
     */
    private ProgressBean progress;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNow_level() {
        return now_level;
    }

    public void setNow_level(String now_level) {
        this.now_level = now_level;
    }

    public String getNow_rate() {
        return now_rate;
    }

    public void setNow_rate(String now_rate) {
        this.now_rate = now_rate;
    }

    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * With invite_cnt 3 and all_cnt 10, a caller's ratio is 3/10. Both read as 0 when unset, and
     * no check here stops a division by an all_cnt of 0.
     */
    public static class ProgressBean {

        private int invite_cnt;
        private int all_cnt;

        public int getInvite_cnt() {
            return invite_cnt;
        }

        public void setInvite_cnt(int invite_cnt) {
            this.invite_cnt = invite_cnt;
        }

        public int getAll_cnt() {
            return all_cnt;
        }

        public void setAll_cnt(int all_cnt) {
            this.all_cnt = all_cnt;
        }
    }

    public static class ListBean {

        private String account;
        private String nickname;
        private String avatar;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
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
    }
}
