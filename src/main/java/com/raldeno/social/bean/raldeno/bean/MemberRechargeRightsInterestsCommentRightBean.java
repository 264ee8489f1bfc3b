/*
 * Holds one VIP right row for either tier: a String id, a title, a rule text and a url, with no
 * checks. The gold and diamond right types in the VIP bean extend it unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One VIP right row, gold or diamond.
 */
public class MemberRechargeRightsInterestsCommentRightBean {

    private String id;
    private String title;
    private String rule;
    private String url;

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

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
