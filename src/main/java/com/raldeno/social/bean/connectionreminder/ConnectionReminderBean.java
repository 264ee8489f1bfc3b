/*
 * Holds seven string values about a room and an invitation, each null until set and returned
 * unchanged by its getter; InvitationTime is kept as text, with no parsing or format check.
 */
package com.raldeno.social.bean.connectionreminder;

public class ConnectionReminderBean {

    private String RoomAlias;
    private String OriginatorId;
    private String OriginatorNick;
    private String InviteeId;
    private String RoomName;
    /**
     * RoomToken is stored and returned as given; nothing here checks it.
     */
    private String RoomToken;
    private String InvitationTime;

    /**
     * The accessors are named getRoomalias and setRoomalias with a lowercase a, so accessor-based
     * tools see a property called roomalias, not roomAlias, while the field itself is RoomAlias.
     */
    public String getRoomalias() {
        return RoomAlias;
    }

    public void setRoomalias(String roomalias) {
        this.RoomAlias = roomalias;
    }

    public String getOriginatorId() {
        return OriginatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.OriginatorId = originatorId;
    }

    public String getOriginatorNick() {
        return OriginatorNick;
    }

    public void setOriginatorNick(String originatorNick) {
        this.OriginatorNick = originatorNick;
    }

    public String getInviteeId() {
        return InviteeId;
    }

    public void setInviteeId(String inviteeId) {
        this.InviteeId = inviteeId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        this.RoomName = roomName;
    }

    public String getRoomToken() {
        return RoomToken;
    }

    public void setRoomToken(String roomToken) {
        this.RoomToken = roomToken;
    }

    public String getInvitationTime() {
        return InvitationTime;
    }

    public void setInvitationTime(String invitationTime) {
        this.InvitationTime = invitationTime;
    }
}
