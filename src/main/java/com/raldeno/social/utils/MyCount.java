/*
 * Counts down, writing the remaining seconds into a TextView on each tick; when finished it shows
 * a 重新获取 label in white and makes the view clickable.
 */
package com.raldeno.social.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCount extends CountDownTimer {
    TextView tt;
    public MyCount(long millisInFuture, long countDownInterval,TextView tt) {
        super(millisInFuture, countDownInterval);
        this.tt = tt;
    }
    // 计时完毕时触发
    @Override
    public void onFinish() {
        tt.setText("重新获取");
        tt.setTextColor(Color.parseColor("#ffffff"));
        tt.setClickable(true);
    }
    // 计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms left shows "59s".
        tt.setText(millisUntilFinished / 1000 + "s");
        tt.setTextColor(Color.parseColor("#ffffff"));
    }
}
