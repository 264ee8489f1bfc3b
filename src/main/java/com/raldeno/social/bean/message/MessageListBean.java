package com.raldeno.social.bean.message;

/**
 * One message of a sender's message list (same item as MessageNewBean).
 */
public class MessageListBean extends MessageNewBean {
}
