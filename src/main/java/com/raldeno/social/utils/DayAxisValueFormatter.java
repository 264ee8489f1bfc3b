/*
 * Turns a chart x value into a date label by adding it, rounded, to a start date: as months for
 * the "year" type, as days for any other type.
 */
package com.raldeno.social.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 收益曲线的横轴文字：x为从起始日期算起的第几天(周/月)或第几个月(年)
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    private final String type;
    private final Date minDate;

    /**
     * @param type    "week"、"month"或"year"
     * @param minDate 横轴起点对应的日期
     */
    public DayAxisValueFormatter(String type, Date minDate) {
        this.type = type;
        // A null start date falls back to the current time.
        this.minDate = minDate == null ? new Date() : minDate;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        // Example: with a start on day 5 of a month, value 2.6 rounds to 3 and labels day 8 of
        // that month as "MM/dd"; for "year", value 2 labels the month two later as "yy/MM".
        int offset = Math.round(value);
        if ("year".equals(type)) {
            calendar.add(Calendar.MONTH, offset);
            return new SimpleDateFormat("yy/MM", Locale.CHINA).format(calendar.getTime());
        }
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(calendar.getTime());
    }
}
