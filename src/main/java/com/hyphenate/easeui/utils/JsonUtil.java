package com.hyphenate.easeui.utils;

/**
 * 与应用共用 com.raldeno.social.utils.JsonUtil 的实现
 */
public class JsonUtil extends com.raldeno.social.utils.JsonUtil {
}
