package com.hyphenate.easeui.utils;

/**
 * 与应用共用 com.raldeno.social.utils.SharedPreferenceUtil：getInstance() 返回同一个实例，读写同一份数据
 */
public class SharedPreferenceUtil extends com.raldeno.social.utils.SharedPreferenceUtil {
}
