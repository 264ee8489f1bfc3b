/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMGroup: a chat group. The app's chats are
 * one-to-one, so the in-process replacement holds no groups.
 */
package com.hyphenate.chat;

public class EMGroup {

    private final String groupId;
    private final String groupName;

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
