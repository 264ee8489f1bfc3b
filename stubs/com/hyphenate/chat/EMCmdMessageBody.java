/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMCmdMessageBody: a command message's action.
 * Command messages reach the receiver's listeners (onCmdMessageReceived) but no conversation.
 */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action == null ? "" : action;
    }

    public String action() {
        return action;
    }

    @Override
    EMMessageBody copy() {
        return new EMCmdMessageBody(action);
    }
}
