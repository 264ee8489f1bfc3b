/*
 * Mutable holder pairing an int pos with an agreeorcancel string; the constructor sets both,
 * setters can change either later, and neither value is checked for range or null.
 */
package com.raldeno.social.entity;

public class AgreeOrCancelEntity {
    int pos;
    String agreeorcancel;

    public AgreeOrCancelEntity(int pos,String agreeorcancel) {
        this.pos=pos;
        this.agreeorcancel = agreeorcancel;
    }

    public String getAgreeorcancel() {
        return agreeorcancel;
    }

    public void setAgreeorcancel(String agreeorcancel) {
        this.agreeorcancel = agreeorcancel;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
