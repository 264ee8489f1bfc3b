/*
 * Holds one user entry with an id, a nick, a phone, a link type int and three boolean flags.
 */
package com.raldeno.social.bean.connectionreminder;

/**
 * 指挥中心列表
 */

public class CommandCenterListBean {

    /**
     * All fields are public and the setters only assign, so writing a field directly and calling
     * its setter leave the object in the same state.
     */
    public String UserId;
    public String UserNick;
    public String UserPhone;
    public boolean IsCommandCenter;
    public int LinkType;

    /**
     * 用户状态
     */
    public boolean InCall;
    public boolean IsCommandHall;

    public boolean isInCall() {
        return InCall;
    }

    public void setInCall(boolean inCall) {
        InCall = inCall;
    }

    public boolean isCommandHall() {
        return IsCommandHall;
    }

    public void setCommandHall(boolean commandHall) {
        IsCommandHall = commandHall;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    /**
     * isCommandCenter, isCommandHall and isInCall follow the JavaBeans boolean pattern, so
     * accessor-based tools see the properties commandCenter, commandHall and inCall, while the
     * fields keep their own names.
     */
    public boolean isCommandCenter() {
        return IsCommandCenter;
    }

    public void setCommandCenter(boolean CommandCenter) {
        IsCommandCenter = CommandCenter;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }
}
