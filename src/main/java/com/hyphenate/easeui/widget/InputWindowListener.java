/*
 * Callback for an input window being shown or hidden.
 */
package com.hyphenate.easeui.widget;

public interface InputWindowListener {
    void show();
    void hidden();
}
