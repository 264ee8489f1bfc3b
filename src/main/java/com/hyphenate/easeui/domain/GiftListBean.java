/*
 * A plain data holder for the gift list: the user's coin balance plus one ListBean per gift.
 * EaseChatInputMenu parses it from the cached JSON to show the balance and build the gift pages.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * The gift list with my coin balance; cached as JSON under "giftListBean" for the gift panel.
 */
public class GiftListBean {

    /**
     * Passed to setAmount as a string to be shown on the gift panel.
     */
    private int my_coin_amount;
    private List<ListBean> list;

    public int getMy_coin_amount() {
        return my_coin_amount;
    }

    public void setMy_coin_amount(int my_coin_amount) {
        this.my_coin_amount = my_coin_amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Describes one gift by its id, title, icon and amount. The gift pager hands the whole list to
     * each page's adapter.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String icon;
        private int amount;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
