package com.raldeno.social.bean.content;

/**
 * Reply to submitting or saving a manuscript: the id of the manuscript.
 */
public class ManuscriptdAddSuccessBean {

    /**
     * The only value this reply object keeps.
     */
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
