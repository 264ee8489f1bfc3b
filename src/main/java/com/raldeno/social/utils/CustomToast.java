/*
 * Shows short centered or long default-position toasts from any thread; a call off the main thread
 * is posted to the main looper and rerun there. One static Toast is kept so each new message
 * cancels the one still showing instead of queuing behind it.
 */
package com.raldeno.social.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.raldeno.social.App;

/**
 * 提示：非主线程调用时转到主线程显示
 */
public class CustomToast {

    private static Toast toast;

    public static void showShortGravityCenter(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    private static void show(final CharSequence msg, final int duration, final boolean center) {
        // Empty text or a missing application context shows nothing.
        if (TextUtils.isEmpty(msg) || App.getContext() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration, center);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
