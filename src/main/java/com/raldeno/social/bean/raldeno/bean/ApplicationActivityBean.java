package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to signing up for an activity; the app reads no field of it.
 */
public class ApplicationActivityBean {
}
