/*
 * Formats dates with a pattern in the China locale and shifts them by whole hours as fixed
 * 3,600,000 ms steps.
 */
package com.raldeno.social.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期加减与格式化，时间段以小时计(收益图表按周/月/年翻页)
 */
public class AppDateMgr {

    private static final long HOUR_MILLIS = 60L * 60 * 1000;

    /**
     * 形如"2024/03/05"
     */
    public static String formatDateForExcelDate(Date date) {
        return formatDateTime(date, "yyyy/MM/dd");
    }

    public static String formatDateTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call; a null date gives "".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * date往前推hours小时
     */
    public static Date subDateTime(Date date, int hours) {
        // The multiply widens hours to long, so large spans do not overflow int; 168 hours moves
        // back one week. date must not be null.
        return new Date(date.getTime() - hours * HOUR_MILLIS);
    }

    /**
     * date往后推hours小时
     */
    public static Date addDateTime(Date date, int hours) {
        return new Date(date.getTime() + hours * HOUR_MILLIS);
    }
}
