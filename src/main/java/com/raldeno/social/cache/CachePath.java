/*
 * Declares String constants used as storage keys; LoginContext passes them to SharedPreferenceUtil
 * to read and write cached values. Since keys match only by exact text, callers should refer to
 * the constant rather than retype its value.
 */
package com.raldeno.social.cache;

public class CachePath {

	/**
	 * 用户信息
	 */
	public static final String LOGIN_INFO = "login_info";
	/**
	 * 用户手机号码
	 */
	public static final String LOGIN_MOBILE = "login_mobile";
	/**
	 * 验证码
	 */
	public static final String LOGIN_VCODE = "login_vcode";
	/**
	 * 网址
	 */
	public static final String APP_ADDRESS = "app_address";
	/**
	 * app功能菜单
	 */
	public static final String APP_MENU = "app_menu";
	/**
	 * The constant's name and its value are spelled differently, so code must use the name, while
	 * stored data sits under the value string.
	 */
	public static final String APP_RREVIEWPROCESS_MENU = "app_reviewprocess_menu";
	public static final String APP_TASK_MENU = "app_task_menu"; //任务菜单列表
	public static final String APP_TOPIC_MENU = "app_topic_menu"; //主题菜单列表
	public static final String APP_GJ_MENU = "app_gj_menu"; //工具菜单列表
	public static final String APP_CLUES_MENU = "app_clues_menu"; //线索菜单列表
	/**
	 * app功能Config
	 */
	public static final String USER_INFO = "app_config";

	/*SOS 紧急呼叫*/
	public static final String IS_SOS_KEY = "isSosKey";

	/*消息中心提醒开关*/
	public static final String SOCKETID = "socket_id";

	/*消息中心关闭状态存储*/
	public static final String SOCKETISBANNED = "socket_isbanned";

	/*文件下载地址*/
	public static final String FILEDOWNLOAD = "FILEDOWNLOAD"; //文件下载地址

	/*文件预览地址*/
	public static final String FILEPREVIEW = "FILEPREVIEW"; //文件预览地址

	public static final String ROOMISOPEN = "ROOMISOPEN";

	/*声音开关*/
	public static final String ISUNLING = "ISUNLING";

}
