package com.raldeno.social;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：保存全局 Context，供工具类和网络层使用
 */
public class App extends Application {

    private static App instance;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static App instance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }
}
