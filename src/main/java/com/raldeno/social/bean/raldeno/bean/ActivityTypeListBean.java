/*
 * Holds one activity type shown as a tab: an int id, a title and an icon string. The id is an int
 * here, while many other beans in this package keep ids as strings.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One activity type (tab) of the dating events.
 */
public class ActivityTypeListBean {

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
