/*
 * Holds the login page constants; the style enum has one value.
 */
package com.raldeno.social.mytel;

/**
 * 一键登录授权页的配置常量
 */
public class Constant {

    /**
     * 授权页的界面样式，BaseUIConfig.init按它选择配置类
     */
    public enum UI_TYPE {
        /**
         * The only style, so every init call resolves to it.
         */
        CUSTOM_XML
    }
}
