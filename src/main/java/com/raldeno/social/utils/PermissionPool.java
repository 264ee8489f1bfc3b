/*
 * Holds int codes for Android runtime permissions, grouped by permission area, plus two marker
 * annotations kept only in source. The codes are plain constants; this class holds no mapping from
 * a code to its permission string.
 */
package com.raldeno.social.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限统计
 */

public class PermissionPool {


    /**
     * 联系人相关
     */
    public static final int WRITE_CONTACTS = 0;
    public static final int GET_ACCOUNTS = 1;
    public static final int READ_CONTACTS = 2;
    /**
     * 电话相关
     */
    public static final int READ_CALL_LOG = 3;
    public static final int READ_PHONE_STATE = 4;
    public static final int CALL_PHONE = 5;
    public static final int WRITE_CALL_LOG = 6;
    public static final int USE_SIP = 7;
    public static final int PROCESS_OUTGOING_CALLS = 8;
    public static final int ADD_VOICEMAIL = 9;
    /**
     * 日历
     */
    public static final int READ_CALENDAR = 10;
    public static final int WRITE_CALENDAR = 11;
    /**
     * 相机
     */
    public static final int CAMERA = 12;
    /**
     * 传感器
     */
    public static final int BODY_SENSORS = 13;
    /**
     * 位置
     */
    public static final int ACCESS_FINE_LOCATION = 14;
    public static final int ACCESS_COARSE_LOCATION = 15;
    /**
     * 存储
     */
    public static final int READ_EXTERNAL_STORAGE = 16;
    public static final int WRITE_EXTERNAL_STORAGE = 17;
    /**
     * 麦克风
     */
    public static final int RECORD_AUDIO = 18;

    /**
     * 短信相关
     */
    public static final int RECEIVE_WAP_PUSH = 20;
    /**
     * The SMS codes start at 20, so 19 is not assigned; codes run 0 to 18 and 20 to 23.
     */
    public static final int RECEIVE_MMS = 21;
    public static final int RECEIVE_SMS = 22;
    public static final int SEND_SMS = 23;

    /**
     * SOURCE retention keeps this memberless annotation only in source files, not in class files,
     * so it can only mark code for readers and source tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionName {
    }



    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionCode {
    }



}
