/*
 * A reply bean holding a created room's name and token, with plain getters and setters and no
 * other logic.
 */
package com.raldeno.social.bean.creatroom;

/**
 * A created video room: its name and token.
 */
public class CreatRoomBean {

    private String roomname;
    private String roomtoken;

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
