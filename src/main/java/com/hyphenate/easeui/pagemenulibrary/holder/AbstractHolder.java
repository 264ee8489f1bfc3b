/*
 * Base RecyclerView holder whose constructor hands the item view to initView, and whose bindView
 * fills it with one data item.
 */
package com.hyphenate.easeui.pagemenulibrary.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(@NonNull View itemView) {
        super(itemView);
        // initView runs inside this constructor, before any subclass field initializers have run.
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
