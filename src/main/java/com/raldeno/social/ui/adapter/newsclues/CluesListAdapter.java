/*
 * Shows news clues in the shared topic-list row layout: title, creator name, formatted creation
 * time and a fixed clue-person label. Row clicks go through the base adapter, which is set as each
 * row view's click listener.
 */
package com.raldeno.social.ui.adapter.newsclues;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.newsclues.CluesListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class CluesListAdapter extends BaseRecyclerAdapter {

    String status;

    public CluesListAdapter(Context mContext, List list, String status) {
        super(mContext, list);
        this.status = status;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_topic_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // Stores the row index on the row view so the click handling can map a tapped view back to
        // its item.
        holder.itemView.setTag(position);
        CluesListBean bean = (CluesListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskname.setText(bean.getF_FullName());
        viewHolder.tvName.setText(bean.getCreatorName());
        viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        // This label text comes from the clues_people string resource, not from the bean.
        viewHolder.tvXiansuoren.setText(UIUtils.getString(R.string.clues_people));
        // The shared layout has a status view; clue rows hide it on every bind.
        viewHolder.tvStatus.setVisibility(View.GONE);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvXiansuoren;


        public ViewHolder(View view) {
            super(view);
            tvTaskname = (TextView) view.findViewById(R.id.tv_taskname);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvXiansuoren = (TextView) view.findViewById(R.id.tv_xiansuoren);
        }

    }
}
