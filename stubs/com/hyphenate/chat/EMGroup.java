/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMGroup: a chat group. The app's chats are
 * one-to-one, so the in-process replacement holds no groups and never makes one.
 */
package com.hyphenate.chat;

public class EMGroup {

    private EMGroup() {
    }
}
