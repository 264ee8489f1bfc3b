/*
 * Wraps a list of UsersBean entries that each hold only a user id; the list is returned as stored
 * and is null until set.
 */
package com.raldeno.social.bean.videoconnection;

import java.util.List;

/**
 * The users in a video room.
 */
public class UserList {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
