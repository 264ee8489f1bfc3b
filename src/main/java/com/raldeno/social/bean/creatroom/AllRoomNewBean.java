/*
 * Pairs one RoomInfoBean with a members value, each held in its own field behind a getter and
 * setter that store and return references as given. RoomInfoBean is a static nested class holding
 * a room's identifiers, creation data and a banned flag.
 */
package com.raldeno.social.bean.creatroom;

/**
 * 房间信息及其成员
 */

public class AllRoomNewBean {

    private RoomInfoBean roomInfo;
    /**
     * A single String, not a collection, so any list of members inside it has to be split or
     * parsed by the caller.
     */
    private String members;

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    /**
     * Declared static, so an instance can be built on its own without an enclosing AllRoomNewBean
     * and then attached with setRoomInfo.
     */
    public static class RoomInfoBean {

        private String F_Id;
        private String F_RoomName;
        private String F_RoomAlias;
        private String F_CreatorUserId;
        private String F_CreatorTime;
        /**
         * Primitive boolean that reads false until setIsBanned is called, so an unset room looks
         * not banned.
         */
        private boolean IsBanned;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_RoomName() {
            return F_RoomName;
        }

        public void setF_RoomName(String f_RoomName) {
            F_RoomName = f_RoomName;
        }

        public String getF_RoomAlias() {
            return F_RoomAlias;
        }

        public void setF_RoomAlias(String f_RoomAlias) {
            F_RoomAlias = f_RoomAlias;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String f_CreatorUserId) {
            F_CreatorUserId = f_CreatorUserId;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String f_CreatorTime) {
            F_CreatorTime = f_CreatorTime;
        }

        /**
         * The accessor name doubles the prefix because the "is" getter prefix is placed in front
         * of a field already named IsBanned.
         */
        public boolean isIsBanned() {
            return IsBanned;
        }

        public void setIsBanned(boolean isBanned) {
            IsBanned = isBanned;
        }
    }
}
