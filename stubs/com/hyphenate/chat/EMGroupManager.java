/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMGroupManager. The app's chats are one-to-one:
 * the in-process replacement has no groups, so a group is never found.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Nothing to load: there are no groups. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }
}
