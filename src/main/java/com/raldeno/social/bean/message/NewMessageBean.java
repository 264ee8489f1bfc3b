/*
 * Holds a message count and a separate new-message flag; nothing ties them, so a count of 3 with
 * the flag false is storable.
 */
package com.raldeno.social.bean.message;

public class NewMessageBean {
    private int msgcount;

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public boolean isNewmsgflag() {
        return newmsgflag;
    }

    public void setNewmsgflag(boolean newmsgflag) {
        this.newmsgflag = newmsgflag;
    }

    private boolean newmsgflag;
}
