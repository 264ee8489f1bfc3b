/*
 * Static string helpers: removing a substring, copying to and pasting from the system clipboard,
 * and joining request parameters into a string that begins with the app version and a timestamp.
 * None of them keep state between calls.
 */
package com.raldeno.social.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.raldeno.social.App;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StringUtils {
    /**
     * 从str中去掉str1第一次出现的部分
     *
     * @param str
     *            原始字符串
     * @param str1
     *            要去掉的字符串
     * @return 去掉后的字符串
     */
    public static String getString(String str, String str1) {
        // If str1 is absent, index is -1 and substring throws StringIndexOutOfBoundsException.
        // Example: str "abcabc" and str1 "bc" give index 1, so the result is "a" + "abc" = "aabc".
        int index = str.indexOf(str1);
        int length1 = str1.length();
        int length2 = str.length();
        return str.substring(0, index) + str.substring(index + length1, length2);
    }


    public static void copy(Context context, String TextContent) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, TextContent));
        // The toast text is the same whatever was copied.
        CustomToast.showShortGravityCenter("该地址已复制到粘贴板!");
    }

    /**
     * 粘贴剪贴板内容到TextView上
     *
     * @param context
     *            上下文（Activity对象）
     * @param view
     */
    public static void paste(Context context, TextView view) {
        ClipboardManager cmb1 = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb1.getPrimaryClip();
        // Only the first clip item is used, and the view is left unchanged when the clipboard
        // holds nothing.
        if (clipData != null && clipData.getItemCount() > 0) {
            view.setText(clipData.getItemAt(0).getText());
        }

    }

    public static boolean isNotEmpty(String str){
        return str != null && str.length() > 0;
    }



    /**
     * 拼接用于签名的字符串
     * <p/>
     * 以版本号和时间戳开头，再按Map的遍历顺序拼接key=value，以&分隔
     *
     * @param timestamp
     * @param param
     * @return 拼接好的签名字符串
     */
    public static String getMD5Signature(String timestamp,Map<Object, Object>param) {
        // No hashing is done here; the joined string itself is returned. Entry order follows the
        // map's iteration order, so the caller's map type decides it. Example: timestamp "100" and
        // params {a=1} give the version name + "mslw_javer_timestamp=100&a=1".
        String resultMd5Signature = CheckVersionUtils.getVersionName(App.getContext()) + "mslw_javer_timestamp=" + timestamp + "&";
        Log.d("getMD5Signature", resultMd5Signature);

        Set<Map.Entry<Object, Object>> set = param.entrySet();

        for (Map.Entry<Object, Object> entry : set) {
            resultMd5Signature += entry.getKey() + "=" + entry.getValue() + "&";
        }
        Log.d("getMD5Signature", resultMd5Signature.substring(0, resultMd5Signature.length() - 1));
        // Drops the trailing '&' left by the last pair, or by the prefix when param is empty.
        return resultMd5Signature.substring(0, resultMd5Signature.length() - 1);
    }

    //将Map对象转化成String

    public static String getMapToString(){
        String map = "";
        Map<String, String> hashMap = new HashMap<>();
        // Pairs are appended as key=value with no separator between entries.
        for (Map.Entry entry : hashMap.entrySet()) {
            map += entry.getKey() + "=" + entry.getValue();
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        return map;
    }



}
