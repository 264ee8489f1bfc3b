/*
 * Converts epoch-millisecond timestamps to and from date text, either day-only or with hours and
 * minutes, using the device's default time zone.
 */
package com.raldeno.social.ui.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间戳与 "yyyy-MM-dd" / "yyyy-MM-dd HH:mm" 互转
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * @param showTimeFormat 是否带时分
     */
    public static String long2Str(long timestamp, boolean showTimeFormat) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state; the
        // long is boxed and formatted as a Number.
        return new SimpleDateFormat(showTimeFormat ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD,
                Locale.CHINA).format(timestamp);
    }

    /**
     * 解析失败返回 0
     */
    public static long str2Long(String dateStr, boolean showTimeFormat) {
        try {
            return new SimpleDateFormat(showTimeFormat ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD,
                    Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
