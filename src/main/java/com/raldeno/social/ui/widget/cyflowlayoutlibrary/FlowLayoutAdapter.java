/*
 * Holds the item list for FlowLayoutScrollView. Subclasses supply a layout id, a binding step and
 * a click handler. addAll, remove and notifyDataChanged call the single registered listener, which
 * the scroll view uses to rebuild every item.
 */
package com.raldeno.social.ui.widget.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 流式布局的适配器：子类给出条目布局、绑定数据、处理点击；数据变化后 FlowLayoutScrollView 重新排布
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public FlowLayoutAdapter(List<T> datas) {
        // The given list is kept by reference, so outside edits appear only after
        // notifyDataChanged. Null becomes a new empty list.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 条目布局 id
     */
    public abstract int getItemLayoutID(int position, T item);

    /**
     * 将数据绑定到条目上
     */
    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    /**
     * 条目点击
     */
    public abstract void onItemClick(int position, T item);

    /**
     * 当前数据（与构造时传入的是同一个列表）
     */
    public List<T> getData() {
        return mDatas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addAll(Collection<? extends T> items) {
        // Null is ignored without notifying. Any other collection, even an empty one, triggers a
        // rebuild.
        if (items == null) {
            return;
        }
        mDatas.addAll(items);
        notifyDataChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored silently instead of throwing.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Package-private, so only the scroll view registers. A new listener replaces the old one, and
     * null detaches it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * 条目的 ViewHolder，缓存查找过的子 View
     */
    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // A missing id yields null, which setText skips.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the result is used.
            return (V) view;
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }
    }
}
