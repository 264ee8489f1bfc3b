/*
 * Base RecyclerView adapter that keeps a context and a row list and sends holder creation and
 * binding to typed abstract hooks. onCreateViewHolder and onBindViewHolder call
 * onCreateViewHolder_new and onBindViewHolder_new, casting the holder to VH. The adapter is itself
 * a click listener and passes the clicked view and its tag to a single registered
 * OnItemClickListener.
 */
package com.raldeno.social.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements View.OnClickListener   {
    public Context mContext;
    public List<Object> listDatas;
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<Object> mlistDatas) {
        mContext = context;
        // The list reference is stored as given, so getItemCount reflects later changes made to it
        // by the caller.
        this.listDatas = mlistDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateViewHolder_new(viewGroup, viewType);
    }

    public abstract VH onCreateViewHolder_new(ViewGroup viewGroup, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder_new((VH) viewHolder, i);
    }

    public abstract void onBindViewHolder_new(VH viewHolder, int i);

    @Override
    public int getItemCount() {
        // A null list yields 0 rows rather than an exception.
        return listDatas == null ? 0 : listDatas.size();
    }

    public interface OnItemClickListener<T extends Integer> {
        void onItemClick(View view, T integer);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // Reads the view's tag as the row position. Clickable views must carry an Integer tag
            // and have this adapter as their listener; any other tag type throws
            // ClassCastException.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
