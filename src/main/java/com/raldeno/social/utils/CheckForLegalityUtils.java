/*
 * Checks input strings; isValidUrl trims the value and requires all of it to match one URL
 * pattern.
 */
package com.raldeno.social.utils;

import java.util.regex.Pattern;

/**
 * 输入合法性校验
 */
public class CheckForLegalityUtils {

    /**
     * 网址：可带http/https/ftp前缀，域名(或IP)加可选端口、路径和参数
     */
    private static final Pattern URL_PATTERN = Pattern.compile(
            "^((https?|ftp)://)?"
                    + "(([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}"
                    + "|localhost"
                    + "|(\\d{1,3}\\.){3}\\d{1,3})"
                    + "(:\\d{1,5})?"
                    + "(/[^\\s]*)?$");

    /**
     * 是否为合法网址
     */
    public static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        String value = url.trim();
        if (value.length() == 0) {
            return false;
        }
        return URL_PATTERN.matcher(value).matches();
    }
}
