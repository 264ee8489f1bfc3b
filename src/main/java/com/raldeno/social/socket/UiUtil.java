/*
 * Shows toasts through one reused static Toast, so a new message replaces the text of the current
 * toast instead of queueing another.
 */
package com.raldeno.social.socket;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class UiUtil {

    private static Toast toast;

    public static void showToast(Context context, String s) {
        showToast(context, s, false);
    }

    public static void showToast(Context context, String s, boolean b) {
        if (toast == null) {
            // The Toast keeps the context from the first call for all later calls.
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        } else {
            toast.setText(s);
        }
        // Gravity is never reset, so after one centred call the shared toast stays centred.
        if (b)
            toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
