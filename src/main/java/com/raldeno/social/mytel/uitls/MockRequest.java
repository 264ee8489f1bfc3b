/*
 * Returns an empty string for any token; the token is never read.
 */
package com.raldeno.social.mytel.uitls;

/**
 * 用一键登录的token换取手机号。
 * 换号要走号码认证服务，这里没有这项服务，拿不到号码，返回空串；
 * 随后的登录请求(type 4)会带上token，由服务端识别号码。
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        return "";
    }
}
