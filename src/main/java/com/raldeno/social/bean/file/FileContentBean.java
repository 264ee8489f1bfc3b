/*
 * Describes one linked content item with an id, name, description, url and player image. It has
 * two constructors whose argument orders differ, and getters and setters for each field.
 */
package com.raldeno.social.bean.file;

/**
 * One linked content item of a manuscript (picture or video), sent in the "linkcontent" list.
 */
public class FileContentBean {

    private String id;
    private String name;
    private String description;
    private String url;
    private String playerimg;

    /** Note the order: the description comes second and the name last. */
    public FileContentBean(String id, String description, String url, String name) {
        this.id = id;
        this.description = description;
        this.url = url;
        this.name = name;
    }

    /**
     * Here the name comes second and the description fourth, the reverse of the four-argument
     * form. For example, (id, "a", url, "b") sets name "a" here but description "a" there.
     */
    public FileContentBean(String id, String name, String url, String description, String playerimg) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.description = description;
        this.playerimg = playerimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayerimg() {
        return playerimg;
    }

    public void setPlayerimg(String playerimg) {
        this.playerimg = playerimg;
    }
}
