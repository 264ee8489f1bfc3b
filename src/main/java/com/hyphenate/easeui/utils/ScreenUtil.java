package com.hyphenate.easeui.utils;

/**
 * 与应用共用 com.raldeno.social.utils.ScreenUtil 的实现
 */
public class ScreenUtil extends com.raldeno.social.utils.ScreenUtil {
}
