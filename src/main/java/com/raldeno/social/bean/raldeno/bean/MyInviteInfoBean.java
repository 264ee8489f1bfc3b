package com.raldeno.social.bean.raldeno.bean;

/**
 * My invitation info; the app reads no field of it.
 */
public class MyInviteInfoBean {
}
