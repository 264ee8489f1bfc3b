package com.raldeno.social.bean.file;

/**
 * One cover picture of a manuscript, sent in the "thumbnaillist" list.
 */
public class FileFMBean {

    private String id;
    private String url;

    /**
     * There is no no-argument constructor; each cover is built in code with its id and url.
     */
    public FileFMBean(String id, String url) {
        this.id = id;
        this.url = url;
    }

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
