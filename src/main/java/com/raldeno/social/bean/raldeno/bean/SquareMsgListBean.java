/*
 * Holds one notice row as strings plus an int type that tells a like from a comment. All values
 * are stored and returned unchanged.
 */
package com.raldeno.social.bean.raldeno.bean;

/**
 * One community notice: a like (type 1) or a comment (type 2) on my dynamic.
 */
public class SquareMsgListBean {

    private String id;
    private String nickname;
    private String avatar;
    private String cover_url;
    /**
     * A primitive int that reads as 0 when unset, which is neither the like nor the comment value,
     * so callers need a fallback branch.
     */
    private int type;
    private String descr;
    /**
     * content sits beside descr; both are plain strings, and neither is filled from the other.
     */
    private String content;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
