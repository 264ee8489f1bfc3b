/*
 * Shows one String per row in the value text and always hides the type label. Each row is tagged
 * with its position, and its click listener is the adapter itself, using the click method
 * inherited from BaseRecyclerAdapter.
 */
package com.raldeno.social.ui.adapter.raldeno.me.personalinterestman;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class PersonalWoManProjectsListAdapter extends BaseRecyclerAdapter {


    public PersonalWoManProjectsListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_womanpersonalinfo_list, parent, false);
        PersonalWoManProjectsListAdapter.ViewHolder holder = new PersonalWoManProjectsListAdapter.ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        // Every element of listDatas must be a String.
        String infoBeans = (String) listDatas.get(position);
        PersonalWoManProjectsListAdapter.ViewHolder viewHolder = (PersonalWoManProjectsListAdapter.ViewHolder) holder;

        // Hidden on every bind so that recycled rows never show it. GONE also removes the label's
        // space from the layout.
        viewHolder.tv_type.setVisibility(View.GONE);
        viewHolder.tv_value.setText(infoBeans);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView tv_value;

        public ViewHolder(View view) {
            super(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
        }
    }
}
