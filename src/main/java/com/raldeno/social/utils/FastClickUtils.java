package com.raldeno.social.utils;

/**
 * 防重复点击，与聊天模块共用 com.hyphenate.easeui.utils.FastClickUtils 的实现
 */
public class FastClickUtils extends com.hyphenate.easeui.utils.FastClickUtils {
}
