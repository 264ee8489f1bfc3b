/*
 * Shows a bottom dialog of wheels for year, month, day and optionally hour and minute, and reports
 * the chosen time in milliseconds through Callback. Each show call sets the allowed range, clamps
 * the start time into it and loads the wheels. The dialog is built on the first show and reused
 * after that. Only the year wheel is bounded by the range, so confirm clamps the assembled time
 * again.
 */
package com.raldeno.social.ui.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.raldeno.social.R;

import java.util.Calendar;

/**
 * 底部弹出的时间选择：年月日，可选时分；时间限制在开始与结束之间
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final String mTitle;
    private final long mBeginTime;
    private final long mEndTime;
    /**
     * Range of the latest show call, read later by the confirm handler.
     */
    private long mShowBegin;
    private long mShowEnd;
    private boolean mCancelable = true;
    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    private Dialog mPickerDialog;
    private NumberPicker npYear, npMonth, npDay, npHour, npMinute;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this(context, null, callback, beginTimestamp, endTimestamp);
    }

    public CustomDatePicker(Context context, String title, Callback callback, long beginTimestamp, long endTimestamp) {
        this.mContext = context;
        this.mTitle = title;
        this.mCallback = callback;
        this.mBeginTime = beginTimestamp;
        this.mEndTime = endTimestamp;
    }

    /**
     * 开始、结束时间格式为 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, null, callback, DateFormatUtils.str2Long(beginDateStr, true),
                DateFormatUtils.str2Long(endDateStr, true));
    }

    /**
     * These options are read on each show, so changes take effect at the next show.
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * 是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * @param dateStr 初始时间，yyyy-MM-dd 或 yyyy-MM-dd HH:mm；为空或不合格式时取开始时间或当前时间
     */
    public void show(String dateStr) {
        showInRange(dateStr, mBeginTime, mEndTime);
    }

    /**
     * 直播开始 / 结束时间：isEnd 为 "true" 时另一时间是最早可选时间，否则是最晚可选时间
     */
    public void show(String dateStr, String type, String otherDateStr, String isEnd) {
        long begin = mBeginTime;
        long end = mEndTime;
        // An empty other time, or one parsing to zero or less, leaves the range unchanged.
        long other = parse(otherDateStr);
        if (other > 0) {
            if ("true".equals(isEnd)) {
                begin = Math.max(begin, other);
            } else {
                end = Math.min(end, other);
            }
        }
        // If narrowing leaves no valid range, for example an earliest time after the end, the full
        // range is restored.
        if (begin > end) {
            begin = mBeginTime;
            end = mEndTime;
        }
        showInRange(dateStr, begin, end);
    }

    private void showInRange(String dateStr, long begin, long end) {
        mShowBegin = begin;
        mShowEnd = end;
        long time = parse(dateStr);
        // Without a usable start time, the current time is used. The clamp then moves it to the
        // nearest range edge, so a current time past the end shows the end.
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        time = Math.max(begin, Math.min(end, time));
        // Built lazily once; later shows only reset values and options on the same dialog.
        if (mPickerDialog == null) {
            initView();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(begin);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        npYear.setMinValue(beginCal.get(Calendar.YEAR));
        // Math.max keeps the maximum from falling below the minimum when the end year is earlier.
        npYear.setMaxValue(Math.max(beginCal.get(Calendar.YEAR), endCal.get(Calendar.YEAR)));
        npYear.setValue(calendar.get(Calendar.YEAR));
        npMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day maximum must match the month before the day is set, because NumberPicker pulls a
        // value above its maximum down to it. Day 31 set while the wheel allows only 28 would
        // become 28.
        updateDayRange();
        npDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(calendar.get(Calendar.MINUTE));
        npHour.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        npMinute.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay, npHour, npMinute}) {
            picker.setWrapSelectorWheel(mScrollLoop);
        }
        mPickerDialog.setCancelable(mCancelable);
        mPickerDialog.setCanceledOnTouchOutside(mCancelable);
        Window window = mPickerDialog.getWindow();
        if (window != null && !mCanShowAnim) {
            window.setWindowAnimations(0);
        }
        mPickerDialog.show();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_core_date_picker, null);
        TextView tvTitle = view.findViewById(R.id.tv_core_picker_title);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        npYear = view.findViewById(R.id.np_core_year);
        npMonth = view.findViewById(R.id.np_core_month);
        npDay = view.findViewById(R.id.np_core_day);
        npHour = view.findViewById(R.id.np_core_hour);
        npMinute = view.findViewById(R.id.np_core_minute);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npDay.setMinValue(1);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Changing year or month recomputes the day range, and the day wheel then clamps a day
        // such as 31 when moving to April.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        npYear.setOnValueChangedListener(dayRange);
        npMonth.setOnValueChangedListener(dayRange);
        view.findViewById(R.id.tv_core_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_core_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, so the result falls on a whole minute,
                // or on midnight when time is hidden.
                calendar.clear();
                calendar.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(),
                        mCanShowPreciseTime ? npHour.getValue() : 0, mCanShowPreciseTime ? npMinute.getValue() : 0);
                long time = calendar.getTimeInMillis();
                // The wheels can form times outside the range, such as an early month in the first
                // year, so the time is clamped here.
                time = Math.max(mShowBegin, Math.min(mShowEnd, time));
                // Date-only mode cuts the clamped time back to midnight of its day, so a day past
                // the end gives midnight on the end's day.
                if (!mCanShowPreciseTime) {
                    calendar.setTimeInMillis(time);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    time = calendar.getTimeInMillis();
                }
                if (mCallback != null) {
                    mCallback.onTimeSelected(time);
                }
                mPickerDialog.dismiss();
            }
        });
        // Assigned after the listeners are built; they read mPickerDialog only when clicked.
        mPickerDialog = new Dialog(mContext, R.style.CoreDialog);
        mPickerDialog.setContentView(view);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 of the chosen month gives its actual length, 28 to 31, with 29 for February in a
        // leap year.
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static long parse(String dateStr) {
        // Empty input returns 0, which callers treat as no time.
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        long time = DateFormatUtils.str2Long(dateStr, true);
        // If the first conversion gives no positive time, the other flag is tried. A result of
        // zero or less still means no time.
        if (time <= 0) {
            time = DateFormatUtils.str2Long(dateStr, false);
        }
        return time;
    }
}
