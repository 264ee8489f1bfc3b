/*
 * Holds a position int and a like flag, set together in the constructor. Getters and setters pass
 * them through unchanged. No bound on pos is enforced here.
 */
package com.raldeno.social.bean.raldeno.entity;

public class LikeRefreshMeEntity {

    int pos;
    boolean isLike;

    public LikeRefreshMeEntity(int pos, boolean isLike) {
        this.pos = pos;
        this.isLike = isLike;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

}
