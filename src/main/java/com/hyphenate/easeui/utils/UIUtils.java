package com.hyphenate.easeui.utils;

/**
 * 与应用共用 com.raldeno.social.utils.UIUtils 的实现
 */
public class UIUtils extends com.raldeno.social.utils.UIUtils {
}
