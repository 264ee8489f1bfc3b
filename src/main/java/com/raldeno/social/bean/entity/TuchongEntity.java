/*
 * Holds a feed list in which each item carries a type string and an entry. EntryBean declares no
 * fields, so no entry content is held on it.
 */
package com.raldeno.social.bean.entity;

import java.util.List;

/**
 * Wallpaper feed of the demo banner; only "post" entries are kept.
 */
public class TuchongEntity {

    private List<FeedListBean> feedList;

    public List<FeedListBean> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<FeedListBean> feedList) {
        this.feedList = feedList;
    }

    /**
     * The type and entry are stored as given; nothing here filters by type.
     */
    public static class FeedListBean {

        private String type;
        private EntryBean entry;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public EntryBean getEntry() {
            return entry;
        }

        public void setEntry(EntryBean entry) {
            this.entry = entry;
        }

        public static class EntryBean {
        }
    }
}
