/*
 * Holds a robot account's username, which is set in the constructor and only read after that.
 */
package com.raldeno.social.chat.domain;

/**
 * 机器人账号，DemoHelper.getRobotList() 以用户名为键保存。
 */
public class RobotUser {

    private String username;

    public RobotUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
