package com.raldeno.social.bean.raldeno.bean;

/**
 * One photo of a user's banner.
 */
public class OthersPersonalInformationPhotoListBean {

    /**
     * The only field; it stays null until setUrl is called.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
