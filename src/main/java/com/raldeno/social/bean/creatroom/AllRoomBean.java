/*
 * Holds seven String attributes of a room, including a name, an alias and a token, each behind a
 * plain getter and setter that store and return the value unchanged. All fields start as null and
 * nothing is validated.
 */
package com.raldeno.social.bean.creatroom;

/**
 *  查询所有房间名称和token
 */

public class AllRoomBean {

    private String F_RoomAlias;
    private String F_Id;
    private String F_RoomName;
    /**
     * The token is stored verbatim with no length or format check, and a null argument simply
     * clears it.
     */
    private String F_RoomToken;
    private String F_CreatorUserId;
    /**
     * Both time fields are kept as text and are never parsed here, so comparing or checking them
     * is left to the caller.
     */
    private String F_CreatorTime;
    private String F_FailureTime;

    public String getF_RoomAlias() {
        return F_RoomAlias;
    }

    public void setF_RoomAlias(String F_RoomAlias) {
        this.F_RoomAlias = F_RoomAlias;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_RoomName() {
        return F_RoomName;
    }

    public void setF_RoomName(String F_RoomName) {
        this.F_RoomName = F_RoomName;
    }

    public String getF_RoomToken() {
        return F_RoomToken;
    }

    public void setF_RoomToken(String F_RoomToken) {
        this.F_RoomToken = F_RoomToken;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
    }

    public String getF_CreatorTime() {
        return F_CreatorTime;
    }

    public void setF_CreatorTime(String F_CreatorTime) {
        this.F_CreatorTime = F_CreatorTime;
    }

    public String getF_FailureTime() {
        return F_FailureTime;
    }

    public void setF_FailureTime(String F_FailureTime) {
        this.F_FailureTime = F_FailureTime;
    }
}
