package com.raldeno.social.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 数据存储封装
 */

public class SharedPreferenceUtil {

    private static final String CONFIG_FILE_NAME = "config_data";
    private static SharedPreferenceUtil sInstance;

    public static SharedPreferenceUtil getInstance() {
        // The instance is created lazily without synchronization; it holds no state of its own, so
        // a duplicate instance only reads and writes the same file.
        if (sInstance == null) sInstance = new SharedPreferenceUtil();
        return sInstance;
    }

    private SharedPreferences.Editor getEditor() {
        SharedPreferences pref = getSettings();
        return pref.edit();
    }

    private SharedPreferences getSettings(){

        Context context = UIUtils.getContext();
       // The preferences are looked up again on every call, so each read or write goes through the
       // single "config_data" file.
       return context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_MULTI_PROCESS);

    }

    /**
     * 存取String数据
     *
     * @param key      键
     * @param defValue 默认值
     * @return 返回存取后的String数据
     */
    public String getString(String key, final String defValue) {
        // Returns the stored value unless it is null or equal to defValue; in both of those cases
        // the caller's own defValue object is returned.
        String value = getSettings().getString(key, defValue);
        // A stored value that equals defValue cannot be told apart from an absent key by the
        // caller.
        if (value == null || value.equals(defValue)) {
            return defValue;
        }
        return value;
    }

    /**
     * 获取String数据，默认值为""
     *
     * @param key 键
     * @return 返回存取后的String数据
     */
    public String getString(String key) {
        // A missing key reads as the empty string, never null.
        return getString(key, "");
    }

    /**
     * 设置String
     *
     * @param key   键
     * @param value 值
     * @return 是否存取成功
     */
    public boolean setString(String key, String value) {
        Editor editor = getEditor();
        editor.putString(key, value);
        // The write is synchronous, and the returned flag is false when the change could not be
        // written to disk.
        return editor.commit();
    }

    /**
     * 根据key删除数据
     *
     * @param key 键
     * @return 是否删除成功
     */
    public boolean removeValue(String key) {
        Editor editor = getEditor();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 获取int类型的键值对数据
     *
     * @param key      键
     * @param defValue 默认值
     * @return 返回存取后的int数据
     */
    public int getInt(String key, int defValue) {
        return getSettings().getInt(key, defValue);
    }

    /**
     * 设置Int类型
     *
     * @param key     键
     * @param defalut 值
     * @return 是否存取成功
     */
    public boolean setInt(String key, int defalut) {
        Editor editor = getEditor();
        editor.putInt(key, defalut);
        return editor.commit();
    }

    /**
     * 设置Long类型
     *
     * @param key     键
     * @param defalut 值
     * @return 是否存取成功
     */
    public boolean setLong(String key, long defalut) {
        Editor editor = getEditor();
        editor.putLong(key, defalut);
        return editor.commit();
    }

    /**
     * 获取Long类型的值
     *
     * @param key     键
     * @param defalut 默认值
     * @return 返回存取后的long数据
     */
    public long getLong(String key, long defalut) {
        return getSettings().getLong(key, defalut);
    }

    /**
     * 设置Float类型值
     *
     * @param key     键
     * @param defalut 值
     * @return 是否存取成功
     */
    public boolean setFloat(String key, Float defalut) {
        Editor editor = getEditor();
        // Unboxing a null Float throws a NullPointerException here.
        editor.putFloat(key, defalut);
        return editor.commit();
    }

    /**
     * 获取Float类型的值
     *
     * @param key     键
     * @param defalut 默认值
     * @return 返回存取后的Float数据
     */
    public Float getFloat(String key, Float defalut) {
        // A null default unboxes to a NullPointerException even when the key exists; the result is
        // re-boxed on return.
        return getSettings().getFloat(key, defalut);
    }

    /**
     * 获取Boolean键值类型
     *
     * @param key      键
     * @param defValue 默认值
     * @return 返回存取后的boolean数据
     */
    public boolean getBoolean(String key, boolean defValue) {
        return getSettings().getBoolean(key, defValue);
    }

    /**
     * 设置Boolean类型值
     *
     * @param key     键
     * @param value   值
     * @return 是否存取成功
     */
    public boolean setBoolean(String key, boolean value) {
        Editor editor = getEditor();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 清空保存在本地的所有数据
     */
    public void clearData() {
        Editor editor = getEditor();
        editor.clear();
        // The result of commit is ignored here, so a failed clear is not reported.
        editor.commit();
    }
}
