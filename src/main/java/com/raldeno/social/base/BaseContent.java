/*
 * Holds the shared server addresses and the expected success response code as mutable static
 * values.
 */
package com.raldeno.social.base;

public class BaseContent {
    //请求地址
    public static String baseUrl = "http://im.app.example/";

    public static String baseSocketUrl = "ws://cr.app.example:8132/msgsocket?linktype=0&id=";
    /**
     * 正常返回码。
     */
    public static int basecode = 200;

}
