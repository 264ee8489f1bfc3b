/*
 * Supplies a page menu's item layout and the holder that binds it.
 */
package com.hyphenate.easeui.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    public int getLayoutId();

    public AbstractHolder createHolder(View itemView);
}
