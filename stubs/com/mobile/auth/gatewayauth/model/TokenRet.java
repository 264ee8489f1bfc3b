/*
 * Stand-in for the Aliyun number-auth SDK's TokenRet: the JSON result of a token request (code,
 * token), as the app parses it with fastjson (which needs the no-argument constructor and the
 * setters).
 */
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

public class TokenRet {

    private String code;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String token) {
        this.code = code;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
