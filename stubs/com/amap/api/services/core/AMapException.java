/*
 * Stand-in for the AMap search SDK's AMapException: the result codes the search stand-ins report
 * (1000 = success).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
