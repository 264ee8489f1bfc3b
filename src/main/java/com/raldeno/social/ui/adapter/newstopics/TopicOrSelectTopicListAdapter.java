/*
 * Shows topics with a title, a creator, a time and a colored status label whose text and date
 * depend on the topic's state and whether it is deleted. The status string from the constructor
 * decides the label for status 1: "1" gives the waiting-for-assignment text, and any other value
 * gives the selected text. Row clicks go through the base adapter, which is each row view's click
 * listener.
 */
package com.raldeno.social.ui.adapter.newstopics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class TopicOrSelectTopicListAdapter extends BaseRecyclerAdapter {

    String status;

    public TopicOrSelectTopicListAdapter(Context mContext, List list, String status) {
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
        holder.itemView.setTag(position);
        TopicListBean bean = (TopicListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskname.setText(bean.getF_FullName());
        viewHolder.tvName.setText(bean.getCreatorName());
        // Selector time is the default. Status 0 replaces it with creation time, and a deleted
        // topic replaces it with deletion time. The delete check runs last, so it wins.
        viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_SelectorTime()));
//        0:待选择、1:已选择、2:已指派、3:已终止、4:已完成、5:待返回
        if (bean.getStatus() == 0) {
            viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.to_be_elected));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        } else if (bean.getStatus() == 1) {
            // status must be non-null whenever a status-1 row is bound, since equals is called on
            // it.
            if(status.equals("1")){
                viewHolder.tvStatus.setText(UIUtils.getString(R.string.wait_assigned));
            }else {
                viewHolder.tvStatus.setText(UIUtils.getString(R.string.selected));
            }
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);

        }
        if (bean.getStatus() == 2) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.assigned));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);

        }
        // Here 4 means completed and 3 means terminated, as the status comment above states. The
        // background color follows the label.
        if (bean.getStatus() == 4) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.completed));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);

        }
        if (bean.getStatus() == 3) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.terminated));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianhuiliyuanjiao25dp);

        }

        // Status 5 reuses the background drawable used for assigned topics.
        if (bean.getStatus() == 5) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.toreturn));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);

        }


        // A deleted topic keeps the background chosen by its status and swaps only the text and
        // the time. For example, a deleted status-2 topic shows the deleted label on the assigned
        // background.
        if (bean.isF_DeleteMark()){
            viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_DeleteTime()));
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.deleted));
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            tvTaskname = (TextView) view.findViewById(R.id.tv_taskname);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }

    }
}
