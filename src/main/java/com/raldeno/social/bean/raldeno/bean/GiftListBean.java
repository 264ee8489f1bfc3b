package com.raldeno.social.bean.raldeno.bean;

/**
 * The gift list reply; the same data the chat gift panel reads.
 */
public class GiftListBean extends com.hyphenate.easeui.domain.GiftListBean {
}
