/*
 * Converts between timestamps, formatted strings and Date objects, builds configured
 * CustomDatePicker dialogs bound to a TextView, and formats durations and chat-message times.
 * Every SimpleDateFormat is created locally per call and uses the default time zone and locale, so
 * the methods share no state beyond the constants. The string and long conversions chain together:
 * stringToLong goes through stringToDate and dateToLong, and longToString goes through longToDate
 * and dateToString. The picker factories all follow one pattern: compute the bounds, build a
 * picker whose callback writes the chosen timestamp into the TextView, set the display flags, and
 * return the picker. getNewChatTime combines stringToLong with getHourAndMin, getTime(long,
 * String) and getYearTime.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.datepicker.DateFormatUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    //毫秒时间戳
    public static final long ONE_MIAO_MILLISECONDS = 1000;
    /**
     * Together with the 1000 constant, these are the millisecond lengths of a minute, an hour and
     * a day. Each product is computed in int arithmetic and fits: the day is 86,400,000.
     */
    public static final long ONE_MIN_MILLISECONDS = 60 * 1000;
    public static final long ONE_HOUR_MILLISECONDS = 60 * 60 * 1000;
    public static final long ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;
    /**
     * Weekday labels indexed 0 to 6 starting from Sunday, so Calendar.DAY_OF_WEEK minus one
     * selects the entry.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Only the minute and second fields of the instant in the default time zone are used, so hours
     * are dropped and 60 minutes or more wrap. For example, 3,725,000 ms gives "02:05" in a zone
     * offset by whole hours.
     */
    public static String getProgressText(long time) {
        String s = "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        double min = (double) cal.get(Calendar.MINUTE);
        double s1 = (double) cal.get(Calendar.SECOND);
        // The "00" pattern pads single digits with a leading zero, and the fields are whole
        // numbers, so no fraction appears.
        DecimalFormat decimalFormat = new DecimalFormat("00");

        s = decimalFormat.format(min) + ":" + decimalFormat.format(s1);
        return s;
    }

    public static String TimeStringT(String str) {
        String date = "";
        // Both formats use the default time zone, so the fields are copied unchanged and only the
        // 'T' separator becomes a space.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // parse reads from the start and ignores trailing text, so fractional seconds or a zone
        // suffix still parse. Text that does not match leaves date as "" after the stack trace is
        // printed.
        try {
            date = format2.format(format.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取系统时间：格式为****年**月**日
     */
    public static String getTimeNow() {
        // The Chinese characters in the pattern are not pattern letters, so they are copied as
        // literal text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * 获取系统时间：格式为yyMMddHHmm
     */
    public static String getTime() {
        // Two-digit year followed by month, day, hour and minute gives a 10-digit string with no
        // separators.
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * 获取系统时间：格式为yyyy-MM-dd HH:mm
     */
    public static String getTimeNowYMDHM() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * 初始化今日时间或者自定义时间
     */
    public static CustomDatePicker initDatePicker(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //2010-01-01 到 2030-01-01
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        // The range is fixed between the two constant dates regardless of today. The TextView
        // shows today's date before any selection is made.
        long endTimestamp = DateFormatUtils.str2Long("2030-01-01", false);
        mTvSelectedDate.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The callback overwrites the TextView each time the picker reports a timestamp.
                // The false flag matches the picker hiding hours and minutes.
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        // The mTimerPicker argument is only reassigned locally, so callers must keep this returned
        // instance to use the configured picker.
        return mTimerPicker;
    }

    /**
     * 初始化今日时间或者自定义时间
     */
    public static CustomDatePicker initDatePickerNowMin(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //当前时间 到 2030-01-01
        long beginTimestamp = System.currentTimeMillis();
        // The lower bound is the instant of the call, so earlier dates fall outside the range.
        long endTimestamp = DateFormatUtils.str2Long("2030-01-01", false);
        //当前时间
        mTvSelectedDate.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        return mTimerPicker;
    }

    /**
     * 初始化今日时间或者自定义时间
     */
    public static CustomDatePicker initDatePickerBirthday(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //1920-01-01 到 当前时间-18年
        long beginTimestamp = DateFormatUtils.str2Long("1920-01-01", false);
        long nowTimestamp = System.currentTimeMillis();
        // Assumes the long2Str output starts with a four-digit year. The first four characters
        // minus 18 are rejoined with everything from index 4 on (separator, month and day), so the
        // latest selectable birthday is today's month and day eighteen years back. A non-numeric
        // prefix would throw NumberFormatException.
        String inputformat=DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        String str2 = inputformat.substring(4, inputformat.length());//截取月-日
        //---时间戳
        String str1 = ""+(Integer.parseInt(inputformat.substring(0, 4)) - 18);
        long endTimestamp = DateFormatUtils.str2Long(str1 + str2, false);
        //---时间戳转化时间
        mTvSelectedDate.setText(DateFormatUtils.long2Str(endTimestamp, false));
        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context,"请选择生日", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        // This is the only date picker here that passes a title string to the constructor and can
        // be dismissed.
        return mTimerPicker;
    }

    /**
     * 初始化截止日期选择时间
     */
    public static CustomDatePicker initCutoffDatePicker(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //2010-01-01 到 2030-01-01
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        // Same range and settings as initDatePicker, but the TextView is left untouched until a
        // date is picked.
        long endTimestamp = DateFormatUtils.str2Long("2030-01-01", false);

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        return mTimerPicker;
    }

    /**
     * 初始化时间年月日时分
     */
    public static CustomDatePicker initDateTimePicker(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //2010-01-01 到 2030-01-01
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        // A year-to-minute picker over the fixed range. true is passed to long2Str to match the
        // shown hours and minutes, and the TextView is not preset.
        long endTimestamp = DateFormatUtils.str2Long("2030-01-01", false);

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        return mTimerPicker;
    }

    /**
     * 初始化时间年月日时分
     */
    public static CustomDatePicker initDateTimePickerNowMin(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedDate) {
        //当前时间 到 2030-01-01
        long beginTimestamp = System.currentTimeMillis();
        // Begins at the instant of the call. As in initDateTimePicker, the TextView is written
        // only on selection.
        long endTimestamp = DateFormatUtils.str2Long("2030-01-01", false);

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
        return mTimerPicker;
    }

    /**
     * 初始化提醒时间选择
     */
    public static CustomDatePicker initTimerPicker(Context context, CustomDatePicker mTimerPicker, final TextView mTvSelectedTime) {
        // The string constructor takes both bounds as text, so the begin bound is formatted with
        // true to share the end string's format. This picker is also the only one that is
        // cancelable and animates scrolling.
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, now, "2030-01-01 00:00");
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
        return mTimerPicker;
    }

    /**
     * 时间比较大小
     **/
    public static int dateOfComparison(String endStr, String nowStr) {
        int result = 0;//0：解析失败
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Appending " 00:00" makes a date-only yyyy-MM-dd input parse as midnight. If an input
            // already has a time, parse stops after it and ignores the appended text.
            Date date_end = sdf.parse(endStr + " 00:00");
            Date date_now = sdf.parse(nowStr + " 00:00");
            // Result codes: 1 when end is later than now, 2 when they are equal, 3 when end is
            // earlier. 0 remains only when a parse fails.
            if (date_now.getTime() < date_end.getTime()) {
                //说明date_now时间比date_end小
                result = 1;//date_end>date_now
            } else if (date_now.getTime() == date_end.getTime()) {
                result = 2;//date_end=date_now
            } else if (date_now.getTime() > date_end.getTime()) {
                result = 3;//date_end<date_now
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static CharSequence formatDuration(long d) {
        // clear() leaves the calendar at the epoch, midnight local time, so adding d milliseconds
        // gives a Date whose local clock fields spell out the duration. For example, 3,725,000 ms
        // formats as "01:02:05" and 65,000 ms as "01:05".
        Calendar c = Calendar.getInstance();
        c.clear();
        // The int cast limits d to about 24.8 days, and HH wraps at 24 hours.
        c.add(Calendar.MILLISECOND, (int) d);

        String pattern = "mm:ss";
        // Hours are shown only when d is at least one full hour.
        if (d / (60 * 60 * 1000) > 0) {
            pattern = "HH:mm:ss";
        }

        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /**
     * 将秒转换到 时：分：秒  的格式，如果秒是小于10，前面自动加0
     */
    public static String getTime(int second) {
        // Under an hour the result has only minutes and seconds. For example, 754 gives 12 minutes
        // and 34 seconds, "12:34", and 3725 splits into 1 hour, 2 minutes and 5 seconds,
        // "01:02:05".
        if (second < 10) {
            return "00:0" + second;
        }
        // From 10 to 59 the seconds already have two digits, so no padding is added.
        if (second < 60) {
            return "00:" + second;
        }
        if (second < 3600) {
            int minute = second / 60;
            second = second - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":0" + second;
                }
                return "0" + minute + ":" + second;
            } else {
                if (second < 10) {
                    return minute + ":0" + second;
                }
                return minute + ":" + second;
            }

        }
        // Hours are not wrapped, so 100 hours or more print with all their digits.
        int hour = second / 3600;
        second = second - hour * 3600;
        int minute = second / 60;
        second = second - minute * 60;
        if (hour < 10) {
            if (minute < 10) {
                if (second < 10) {
                    return "0" + hour + ":0" + minute + ":0" + second;
                }
                return "0" + hour + ":0" + minute + ":" + second;
            }
            if (second < 10) {
                return "0" + hour + ":" + minute + ":0" + second;
            }
            return "0" + hour + ":" + minute + ":" + second;
        }
        if (minute < 10) {
            if (second < 10) {
                return hour + ":0" + minute + ":0" + second;
            }
            return hour + ":0" + minute + ":" + second;
        }
        if (second < 10) {
            return hour + ":" + minute + ":0" + second;
        }
        return hour + ":" + minute + ":" + second;
    }

    public static String getNewChatTime(String timesamp) throws ParseException {
        // The input must be yyyy-MM-dd HH:mm:ss, otherwise a ParseException propagates to the
        // caller.
        long longTime = stringToLong(timesamp, "yyyy-MM-dd HH:mm:ss");
        String result = "";
        // otherCalendar stays at the current time, while currentCalendar is moved to the parsed
        // message time.
        Calendar otherCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(longTime);
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        // The period-of-day label is chosen by hour: 0–5, 6–11, 12 alone, 13–17 and 18–23 each get
        // their own label.
        if (hour >= 0 && hour < 6) {
            result = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            result = "早上";
        } else if (hour == 12) {
            result = "中午";
        } else if (hour > 12 && hour < 18) {
            result = "下午";
        } else if (hour >= 18) {
            result = "晚上";
        }

        // The label is non-ASCII, so SimpleDateFormat copies it as literal text between the date
        // and HH:mm.
        String timeFormat = "MM-dd" + result + "HH:mm";
        String yearTimeFormat = "yyyy-MM-dd " + result + "HH:mm";
        boolean yearTemp = otherCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
        if (yearTemp) {
            int month = otherCalendar.get(Calendar.MONTH);
            int currentMonth = currentCalendar.get(Calendar.MONTH);
            if (month == currentMonth) {
                // The difference is today's day-of-month minus the message's, checked only within
                // the same year and month. A message from the previous month's last day therefore
                // takes the MM-dd form, and a later day this month (negative difference) falls to
                // the default.
                int days = otherCalendar.get(Calendar.DAY_OF_MONTH) - currentCalendar.get(Calendar.DAY_OF_MONTH);
                switch (days) {
                    case 0:
                        // Same day: the label, then a space and HH:mm, since getHourAndMin inserts
                        // the space.
                        result = getHourAndMin(result, longTime);
                        break;
                    case 1:
                        // The "昨天" prefix with an empty label yields that prefix, a space and
                        // HH:mm.
                        result = "昨天" + getHourAndMin("", longTime);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Both week branches, like the default, produce the MM-dd form built
                        // above.
                        int dateOfMonth = otherCalendar.get(Calendar.WEEK_OF_MONTH);
                        int currentWeek = currentCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (dateOfMonth == currentWeek) {
                            result = getTime(longTime, timeFormat);
                        } else {
                            result = getTime(longTime, timeFormat);

                        }
                        break;
                    default:
                        result = getTime(longTime, timeFormat);
                        break;
                }
            } else {
                result = getTime(longTime, timeFormat);

            }
        } else {
            // Messages from another year get the full yyyy-MM-dd form with the label.
            result = getYearTime(longTime, yearTimeFormat);

        }
        return result;
    }

    /**
     * Appends a space and the HH:mm of target to result, so an empty result still gets the leading
     * space.
     */
    public static String getHourAndMin(String result, long target) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(new Date(target));
        result = result + " " + time;
        return result;
    }

    public static String getTime(long target, String timeFormatStr) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormatStr);
        String time = format.format(new Date(target));
        return time;
    }

    public static String getYearTime(long target, String timeFormatStr) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormatStr);
        String time = format.format(new Date(target));
        return time;
    }

    /**
     * Seconds-based counterpart of stringToLong.
     */
    public static long stringToLongNew(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            // Integer division truncates to whole seconds, so 90,500 ms gives 90.
            long currentTime = dateToLong(date) / 1000; // date类型转成long类型
            return currentTime;
        }
    }


    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * longToDate truncates the instant to the pattern's precision and the result is formatted
     * again, so the text equals formatting currentTime directly with formatType.
     */
    public static String longToString(long currentTime, String formatType) throws ParseException {
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型
        String strTime = dateToString(date, formatType); // date类型转成String
        return strTime;
    }

    public static String longToString(long currentTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input is in seconds. It is scaled to milliseconds and moved back eight hours
        // (28,800,000 ms) before formatting in the default time zone.
        String dateString = sdf.format(new Date(currentTime * 1000 - 8 * 60 * 60 * 1000));
        return dateString;
    }

    public static String longToStringYMD(long currentTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Same seconds input and eight-hour shift as longToString(long), keeping only the date
        // part.
        String dateString = sdf.format(new Date(currentTime * 1000 - 8 * 60 * 60 * 1000));
        return dateString;
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        // parse throws on unparsable text and ignores any trailing text after the pattern.
        date = formatter.parse(strTime);
        return date;
    }

    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        // Formatting and then parsing drops every field the pattern does not show. With
        // "yyyy-MM-dd", the result is local midnight of that day.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public static String getWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and these labels differ from the
        // dayNames entries.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "";
        }
    }

    public static String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Logs the millisecond value before returning the yyyy-MM-dd string.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return formatter.format(date);
    }


    public static int getExpiredMin(String dateStr) {
        // "HH" is the 0-23 hour, so a time such as "13:00:00" or "12:30:00" is read as given.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long mins = -1;
        try {
            date = sdf.parse(dateStr);
            Date date2 = new Date();
            // The difference is positive only when the parsed time is in the future. Past, equal
            // or unparsable inputs keep −1.
            long diff = date.getTime() - date2.getTime();
            // Worked example: 2 h 35 min 10 s ahead is 9,310,000 ms. The day remainder leaves it
            // unchanged, the hour remainder leaves 2,110,000, and dividing by 60,000 gives 35.
            if (diff > 0) {
                // 只取不足一小时的分钟部分
                mins = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "dateStr = " + dateStr + " mins = " + mins);
        // The result is at most 59 or −1, so the int cast loses nothing.
        return (int) mins;
    }

}
