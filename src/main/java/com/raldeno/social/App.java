/*
 * Keeps the running Application and its application Context in static fields for code that has no
 * Context of its own. Both are null until onCreate runs, and both are set before DemoHelper is
 * first created.
 */
package com.raldeno.social;

import android.app.Application;
import android.content.Context;

import com.raldeno.social.chat.DemoHelper;

/**
 * 应用入口：保存全局 Context（工具类、网络层用），注册聊天监听
 */
public class App extends Application {

    private static App instance;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // 聊天消息、来电监听从启动起生效
        DemoHelper.getInstance();
    }

    public static App instance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }
}
