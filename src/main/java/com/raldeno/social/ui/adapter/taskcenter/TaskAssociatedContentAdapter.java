/*
 * Shows the content items linked to a task, one line each, as a bracketed type label followed by
 * the content name. The label is chosen by the item's content type code, a string from "0" to "5".
 * Each code maps to its own string resource.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 任务关联文章
 */
public class TaskAssociatedContentAdapter extends BaseRecyclerAdapter {

    /**
     * @param context 上下文
     * @param list    数据集合
     */
    public TaskAssociatedContentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Each row uses the module_item_task_ac layout and sends root-view clicks to this adapter.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent, false);
        ViewHolder myViewHolder = new ViewHolder(mView);
        mView.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Stores the position on the root view, whose clicks reach this adapter through the
        // listener registered in onCreateViewHolder_new.
        holder.itemView.setTag(position);
        final TaskDatailsBean.LinkContentBean bean = (TaskDatailsBean.LinkContentBean) listDatas.get(position);
        // The type is compared as a string. For example, type "2" with name N shows the link label
        // in brackets followed by N. A code outside "0" to "5" sets no text, so the row keeps
        // whatever it showed before.
        if (bean.getContentType().equals("0")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.article) + "]" + bean.getContentName());
        } else if (bean.getContentType().equals("1")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.group_diagram) + "]" + bean.getContentName());
        } else if (bean.getContentType().equals("2")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.link) + "]" + bean.getContentName());
        } else if (bean.getContentType().equals("3")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.local_video) + "]" + bean.getContentName());
        } else if (bean.getContentType().equals("4")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.special_subject) + "]" + bean.getContentName());
        } else if (bean.getContentType().equals("5")) {
            ((ViewHolder) holder).tv_ac.setText("[" + UIUtils.getString(R.string.live) + "]" + bean.getContentName());
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ac;

        public ViewHolder(View view) {
            super(view);
            tv_ac = (TextView) view.findViewById(R.id.tv_ac);
        }

    }
}
