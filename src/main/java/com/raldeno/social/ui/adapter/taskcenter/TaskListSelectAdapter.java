/*
 * Shows task progress entries (TaskProgressListBean) as RecyclerView rows. Each row shows the
 * task's full name, assignor, executor and a creation time formatted by TimeUtils. A status badge
 * takes its label from string resources and its background drawable from the task status code. The
 * row view has the adapter itself as its click listener, with the row position kept in its tag for
 * that handler.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 任务列表
 */
public class TaskListSelectAdapter extends BaseRecyclerAdapter {
    /**
     * listDatas 是Bean类型的list数据
     */
    public TaskListSelectAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The list handed to the constructor must contain only TaskProgressListBean objects, since
        // each bind casts the element at the position.
        TaskProgressListBean bean = (TaskProgressListBean) listDatas.get(position);
        ((ViewHolder) holder).tvTaskname.setText(bean.getF_FullName());
        ((ViewHolder) holder).tvName.setText(bean.getAssignorName());
        ((ViewHolder) holder).tvZxr.setText(bean.getExecutorName());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        // Status codes 0 to 5 each choose a string and a badge drawable, with codes 0, 4 and 5
        // sharing one drawable. For example, a task with status 3 gets the completed string and
        // its own drawable. Any other code changes neither text nor background, so a recycled
        // holder keeps the badge from the row it last showed.
        if(bean.getF_TaskStatus() == 0){
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.in_progress));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if (bean.getF_TaskStatus() == 1){
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.timed_out));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }else if (bean.getF_TaskStatus() == 2){
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.terminated));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }else if(bean.getF_TaskStatus() == 3){
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.completed));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }else if(bean.getF_TaskStatus() == 4){
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if(bean.getF_TaskStatus() == 5) {
            ((ViewHolder) holder).tvStatus.setText(UIUtils.getString(R.string.to_be_audited));
            ((ViewHolder) holder).tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }

    }

    /**
     * item布局中的控件定义
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTaskname,tvTime,tvName,tvStatus,tvZxr,tvAgree;
        private LinearLayout llReturnoragree;

        /**
         * Each cast assumes the layout gives that id the matching widget type; ll_returnoragree
         * must be a LinearLayout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTaskname = (TextView) itemView.findViewById(R.id.tv_taskname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvZxr = (TextView) itemView.findViewById(R.id.tv_zxr);
            tvAgree = (TextView) itemView.findViewById(R.id.tv_agree);
            llReturnoragree = (LinearLayout) itemView.findViewById(R.id.ll_returnoragree);
        }

    }
}
