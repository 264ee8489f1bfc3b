/*
 * Keeps login data, user info and menu lists in SharedPreferenceUtil as JSON made by GsonUtil,
 * with static fields as an in-memory layer. LoginBean and UserInfosBean are both written under
 * LOGIN_INFO. Each of their getters parses that stored text into its own type only while its
 * static field is null. From then on the cached object is returned until a setter replaces it or a
 * clean method nulls it. The menu getters, by contrast, re-parse storage on every call and each
 * overwrite the one shared appMenuBeanList. The file preview and download addresses are read
 * straight from storage each time.
 */
package com.raldeno.social.cache;

import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.utils.GsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;

import java.util.List;

public class LoginContext {

    /**
     * Filled lazily by getUserInfoBean; setUserInfoBean and cleanUserInfoBean are the only methods
     * here that change it.
     */
    public static UserInfosBean userInfoBean;
    public static LoginBean mBean;
    /**
     * Shared by all six menu getters, so after any call it holds whichever list was read last,
     * whatever its key.
     */
    public static List<AppMenuBean> appMenuBeanList;
    public static String filePreviewIP;

    /**
     * Stores the caller's exact text, then caches Gson's parse of it as mBean. A userInfoBean
     * cached earlier is left as it was, so it can differ from what is now stored.
     */
    public static void setLoginBean(String loginBeanString) { // 用户登录信息 ：
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, loginBeanString);
        mBean = GsonUtil.GsonToBean(loginBeanString, LoginBean.class);
    }

    public static void setFilePreviewIP(String filePreviewIP){// 文件预览地址 ：
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEPREVIEW, filePreviewIP);
    }

    /**
     * Reads storage on every call and passes "" as the fallback, which is also what
     * cleanFilePreviewIP writes.
     */
    public static  String getFilePreviewIP(){ // 获取文件预览地址 ：
        return SharedPreferenceUtil.getInstance().getString(CachePath.FILEPREVIEW, "");
    }


    public static void setFileDownloadIP(String fileDownloadIP){// 文件下载地址 ：
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEDOWNLOAD, fileDownloadIP);
    }

    /**
     * Like the preview getter, it reads storage on each call; nothing in this class clears this
     * key.
     */
    public static  String getFileDownloadIP(){ // 获取文件下载地址 ：
        return SharedPreferenceUtil.getInstance().getString(CachePath.FILEDOWNLOAD, "");
    }

    /**
     * Writes the same LOGIN_INFO key that the LoginBean setters use, so the last writer wins. The
     * cached userInfoBean is updated to the new value as well.
     */
    public static void setUserInfoBean(UserInfosBean mBean) { // 用户登录信息 ：
        String strings = GsonUtil.GsonString(mBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, strings);
        userInfoBean = mBean;
    }

    /**
     * Once set, the cache is kept even after cleanLoginBean blanks LOGIN_INFO. Until
     * cleanUserInfoBean runs, this keeps returning the old object.
     */
    public static UserInfosBean getUserInfoBean() {
        if (userInfoBean == null) {
            // LOGIN_INFO may hold JSON written from a LoginBean, so the result depends on how Gson
            // maps that text onto UserInfosBean fields.
            userInfoBean = GsonUtil.GsonToBean(SharedPreferenceUtil.getInstance().getString(CachePath.LOGIN_INFO, "")
                , UserInfosBean.class);
        }
        return userInfoBean;
    }



    /**
     * Persists the value and updates the cached mBean, like the String overload.
     */
    public static void setLoginBean(LoginBean mBean) { // 用户登录信息 ：
        String strings = GsonUtil.GsonString(mBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, strings);
        LoginContext.mBean = mBean;
    }

    /**
     * @param appBean app功能菜单
     */
    public static void setAppMenuBean(List<AppMenuBean> appBean) {//app功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_MENU, strings);
    }
    /**
     * This setter and the four that follow work like setAppMenuBean and differ only in the
     * CachePath key.
     */
    public static void setAppTaskMenuBean(List<AppMenuBean> appBean) {//任务功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_TASK_MENU, strings);
    }
    public static void setAppTopicMenuBean(List<AppMenuBean> appBean) {//主题功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_TOPIC_MENU, strings);
    }
    public static void setAppGjMenuBean(List<AppMenuBean> appBean) {//工具功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_GJ_MENU, strings);
    }

    public static void setAppCluesMenuBean(List<AppMenuBean> appBean) {//线索功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_CLUES_MENU, strings);
    }

    public static void setAppReviewProcessMenuBean(List<AppMenuBean> appBean) {//review功能List集合菜单
        String strings = GsonUtil.GsonString(appBean);
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_RREVIEWPROCESS_MENU, strings);
    }

    public static LoginBean getLoginBean() {
        // Reads from storage only while mBean is null. The setLoginBean overloads update the
        // cache directly.
        if (mBean == null) {
            mBean = GsonUtil.GsonToBean(SharedPreferenceUtil.getInstance().getString(CachePath.LOGIN_INFO, ""), LoginBean.class);
        }
        return mBean;
    }

    /**
     * @return 获取app功能菜单
     */
    public static List<AppMenuBean> getAppMenuBean() {
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }

    public static List<AppMenuBean> getAppTaskMenuBean() {//任务菜单列表
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_TASK_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppTopicMenuBean() {//主题菜单列表
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_TOPIC_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }
    public static List<AppMenuBean> getAppGjMenuBean() { //工具菜单列表
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_GJ_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }

    public static List<AppMenuBean> getAppCluesMenuBean() { //线索菜单列表
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_CLUES_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }

    public static List<AppMenuBean> getAppReviewProcessMenuBean() { //review菜单列表
        appMenuBeanList = GsonUtil.jsonToList(
            SharedPreferenceUtil.getInstance().getString(CachePath.APP_RREVIEWPROCESS_MENU, ""), AppMenuBean.class);
        return appMenuBeanList;
    }
    /**
     * 清空用户信息
     */
    public static void cleanLoginBean() {
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, "");
        mBean = null;
    }

    /**
     * 清空app功能信息
     */
    public static void cleanAppMenuBean() {
        SharedPreferenceUtil.getInstance().setString(CachePath.APP_MENU, "");
        appMenuBeanList = null;
    }
    /**
     * 清空文件预览地址
     */
    public static void cleanFilePreviewIP() {
        SharedPreferenceUtil.getInstance().setString(CachePath.FILEPREVIEW, "");
        appMenuBeanList = null;
    }

    /**
     * 清空用户信息
     */
    public static void cleanUserInfoBean() {
        SharedPreferenceUtil.getInstance().setString(CachePath.LOGIN_INFO, "");
        userInfoBean = null;
    }

}
