/*
 * Confirm-only callback; MyMeetingActivity uses it to send a room deletion request.
 */
package com.raldeno.social.ui.act.myroom;

public interface DialogTipBack {
    void sure();
}
