package com.raldeno.social.chat;

/**
 * 聊天模块的全局数据。应用的 Application 是 com.raldeno.social.App，这里只保存当前用户昵称，
 * 由 UserProfileManager 在登录后更新，登录页用它更新推送昵称。
 */
public class DemoApplication {

    /**
     * nickname for current user, the nickname instead of ID be shown when user receive notification from APNs
     */
    public static String currentUserNick = "";

    /**
     * It holds only static state and is never instantiated.
     */
    private DemoApplication() {
    }
}
