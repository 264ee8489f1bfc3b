/*
 * Holds one stream as six strings (id, title, playurl, demandurl, playerimage and updatetime),
 * each with a getter and setter that store and return the value unchanged, so any field never set
 * stays null.
 */
package com.raldeno.social.bean.videolibrary;

/**
 * One live stream of the stream library.
 */
public class LiveStreamingListBean {

    private String id;
    private String title;
    private String playurl;
    private String demandurl;
    private String playerimage;
    /**
     * Kept as a string rather than a parsed time, so no format is checked when it is set.
     */
    private String updatetime;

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

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getDemandurl() {
        return demandurl;
    }

    public void setDemandurl(String demandurl) {
        this.demandurl = demandurl;
    }

    public String getPlayerimage() {
        return playerimage;
    }

    public void setPlayerimage(String playerimage) {
        this.playerimage = playerimage;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
