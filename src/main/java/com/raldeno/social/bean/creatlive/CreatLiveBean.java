package com.raldeno.social.bean.creatlive;

/**
 * A created live stream: the push address and the stream id.
 */
public class CreatLiveBean {

    /**
     * Address to push the stream to; streamid names the same stream.
     */
    private String publishurl;
    private String streamid;

    public String getPublishurl() {
        return publishurl;
    }

    public void setPublishurl(String publishurl) {
        this.publishurl = publishurl;
    }

    public String getStreamid() {
        return streamid;
    }

    public void setStreamid(String streamid) {
        this.streamid = streamid;
    }
}
