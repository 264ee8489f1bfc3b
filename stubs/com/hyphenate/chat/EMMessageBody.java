/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMMessageBody: the base of the message bodies
 * of the in-process chat replacement.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {

    /** The copy that goes into the receiver's conversation. */
    abstract EMMessageBody copy();
}
