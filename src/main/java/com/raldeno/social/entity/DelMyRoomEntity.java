/*
 * Mutable holder for two strings, roomname and roomnikename, which the constructor sets together;
 * neither value is checked, so null or empty values pass through and the getters return whatever
 * was last set.
 */
package com.raldeno.social.entity;

public class DelMyRoomEntity {
    String roomname;
    String roomnikename;

    public DelMyRoomEntity(String roomname,String roomnikename) {
        this.roomname = roomname;
        this.roomnikename = roomnikename;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomnikename() {
        return roomnikename;
    }

    public void setRoomnikename(String roomnikename) {
        this.roomnikename = roomnikename;
    }
}
