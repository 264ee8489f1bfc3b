/*
 * Carries the data of one map marker: a position as latitude and longitude, a title and content
 * text, and an int period. The constructor fills all five fields at once, and setters allow each
 * one to change later.
 */
package com.raldeno.social.bean.mapmode;

/**
 * One marker of the task map.
 */
public class MapModeBean {

    /**
     * Latitude and longitude are plain doubles, and nothing here checks their ranges.
     */
    private double latitude;
    private double longitude;
    private String title;
    private String content;
    /**
     * period is a plain int with no range check, so zero and negative values are accepted like any
     * other.
     */
    private int period;

    /**
     * Arguments go in the order latitude, longitude, title, content, period. Swapping the two
     * doubles still compiles but puts the marker in the wrong place.
     */
    public MapModeBean(double latitude, double longitude, String title, String content, int period) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.content = content;
        this.period = period;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
