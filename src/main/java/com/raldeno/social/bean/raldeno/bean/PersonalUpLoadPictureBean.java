/*
 * Pairs an id string with a url string for one uploaded photo, each stored and returned unchanged
 * and null until set.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One uploaded profile photo.
 */
public class PersonalUpLoadPictureBean {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
