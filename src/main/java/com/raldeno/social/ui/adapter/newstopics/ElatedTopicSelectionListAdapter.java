/*
 * Shows topics for picking one. Each row has a title, a creator, a formatted creation time, a
 * colored status label and a checkbox image. The checked row is the one whose F_Id equals the id
 * given through setId. setId does not redraw, so the caller must refresh the adapter for the
 * checkbox to move.
 */
package com.raldeno.social.ui.adapter.newstopics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class ElatedTopicSelectionListAdapter extends BaseRecyclerAdapter {

    int position=-1;

    /**
     * Holds the chosen topic's id, compared against each row's F_Id during binding.
     */
    String id = "";

    public void setI(int i) {
        position = i;
    }

    /**
     * Only stores the id; call a notify method afterward so the visible rows rebind.
     */
    public void setId(String id) {
        this.id = id;
    }

    public ElatedTopicSelectionListAdapter(Context mContext, List list) {
        super(mContext, list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_topicselection_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // Stores the row index on the row view, whose click listener is this adapter.
        holder.itemView.setTag(position);
        TopicListBean bean = (TopicListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskname.setText(bean.getF_FullName());
        viewHolder.tvName.setText(bean.getCreatorName());
        viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
//        0:待选择、1:已选择、2:已指派、3:已完成、4:已终止
        if (bean.getStatus()==0){ viewHolder.tvStatus.setText(UIUtils.getString(R.string.to_be_elected));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }else if (bean.getStatus()==1){
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.selected));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if (bean.getStatus()==2){
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.assigned));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);

        }
        if (bean.getStatus()==3){
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.completed));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);

        }
        if (bean.getStatus()==4){
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.terminated));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianhuiliyuanjiao25dp);

        }

        // The checkbox image follows whether this row's F_Id matches the chosen id; it is set on
        // every bind, so the image moves once the list is refreshed.
        if (id.equals(bean.getF_Id())){
            viewHolder.iv_go.setImageResource(R.mipmap.bg_checkbox_yes);
        }else {
            viewHolder.iv_go.setImageResource(R.mipmap.bg_checkbox_no);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private ImageView iv_go;

        public ViewHolder(View view) {
            super(view);
            tvTaskname = (TextView) view.findViewById(R.id.tv_taskname);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            iv_go = (ImageView) view.findViewById(R.id.iv_go);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
