package com.raldeno.social.bean.raldeno.bean;

/**
 * My contact information (WeChat) and whether it is hidden.
 */
public class MyCotactBean {

    private String wechat;
    /**
     * A boolean, so it reads false whenever it was never set; its getter is isIs_hide.
     */
    private boolean is_hide;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public boolean isIs_hide() {
        return is_hide;
    }

    public void setIs_hide(boolean is_hide) {
        this.is_hide = is_hide;
    }
}
