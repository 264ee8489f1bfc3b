/*
 * String names such as "is_login" and "baseUrl" gathered in one place; code that matches on them
 * depends on these exact texts, so editing a value changes what it matches.
 */
package com.raldeno.social.constent;

public class ShareConst {

    public static final String ACOUNT="acount";
    public static final String IMACOUNT="imacount";
    public static final String BaseUrl="baseUrl";
    public static final String SECRET="secret";
    public static final String IS_LOGIN="is_login";
    public static final String SIG="sig";
    public static final String IDENTIFY_ID="identify_id";
    public static final String ISGETAPPMENU="isgetappmenu";
}
