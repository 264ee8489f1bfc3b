package com.raldeno.social.entity;

/**
 * Posted on EventBus to enter one of my rooms: the room name and its token.
 */
public class GoMyRoomEntity {

    private String roomname;
    private String roomtoken;

    /**
     * Both values are stored as given and null is not rejected, so subscribers have to check them
     * before entering the room.
     */
    public GoMyRoomEntity(String roomname, String roomtoken) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomtoken() {
        return roomtoken;
    }

    public void setRoomtoken(String roomtoken) {
        this.roomtoken = roomtoken;
    }
}
