package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to completing the profile at sign-up; the app reads no field of it.
 */
public class ImprovePersonalInformationBean {
}
