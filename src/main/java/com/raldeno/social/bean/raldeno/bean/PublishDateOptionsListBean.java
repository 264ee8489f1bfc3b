/*
 * Carries five option lists: event types as objects with an id, a title and an icon, and four
 * lists of plain strings for cost type, cost money, event target and subsequent. Each list is
 * stored and returned by reference and may be null, and nothing checks for duplicates or order.
 */
package com.raldeno.social.bean.raldeno.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing a field changes it. Serialization succeeds only if each stored list
 * implementation is serializable; EventTypeBean implementing Serializable lets a non-empty
 * event_type list be written.
 */
public class PublishDateOptionsListBean implements Serializable {

    private List<EventTypeBean> event_type;

    private List<String> cost_type;
    private List<String> cost_money;
    private List<String> event_target;
    private List<String> subsequent;

    public List<EventTypeBean> getEvent_type() {
        return event_type;
    }

    public void setEvent_type(List<EventTypeBean> event_type) {
        this.event_type = event_type;
    }

    public List<String> getCost_type() {
        return cost_type;
    }

    public void setCost_type(List<String> cost_type) {
        this.cost_type = cost_type;
    }

    public List<String> getCost_money() {
        return cost_money;
    }

    public void setCost_money(List<String> cost_money) {
        this.cost_money = cost_money;
    }

    public List<String> getEvent_target() {
        return event_target;
    }

    public void setEvent_target(List<String> event_target) {
        this.event_target = event_target;
    }

    public List<String> getSubsequent() {
        return subsequent;
    }

    public void setSubsequent(List<String> subsequent) {
        this.subsequent = subsequent;
    }

    /**
     * 活动类型
     */
    public static class EventTypeBean implements Serializable {
        private int id;
        private String title;
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

}
