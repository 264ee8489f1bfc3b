package com.raldeno.social.bean.issuancerecord;

/**
 * One WeChat or Weibo account to publish to; select is the local check mark.
 */
public class WeChatWeiBoListBean {

    private String id;
    private String name;
    /**
     * Starts false, so every account is unchecked until setSelect(true) is called. Unlike
     * SelectColumnsBean, this bean is not Serializable.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
