/*
 * Carries the result of a version check: an int status, a version_id, a message and a
 * download_link, each behind a plain getter and setter.
 */
package com.raldeno.social.bean.raldeno.bean;

public class CheckVersionBean {
    private int status;
    /**
     * version_id is a String, so it compares as text: "10".compareTo("9") is negative.
     */
    private String version_id;
    private String msg;
    private String download_link;

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVersion_id() {
        return version_id;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
