/*
 * Wraps the string map a pay call returns, keeping only the resultStatus, result and memo entries
 * for the getters and a log-friendly toString.
 */
package com.raldeno.social.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝payV2的同步返回：resultStatus(9000成功、6001取消…)、result、memo
 */
public class PayResulttwo {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResulttwo(Map<String, String> rawResult) {
        // A null map leaves all three fields null; other keys are ignored, and an absent key
        // leaves its field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
