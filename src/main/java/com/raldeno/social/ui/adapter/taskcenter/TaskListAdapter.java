/*
 * Binds task list entries to rows showing the task name, assignor, executors, creation time and a
 * status badge. Executors who have received the task are coloured green through an HTML font tag
 * rendered with Html.fromHtml. Tasks in status 5 also show a return/agree row. Its buttons hand
 * the task id to the CallBack registered with setCallBack, which must be set before either button
 * is tapped.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.taskcenter.TaskListBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 任务
 */
public class TaskListAdapter extends BaseRecyclerAdapter {
    /**
     * Called directly from the return and agree listeners, with no null check.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * @param context 上下文
     * @param list    数据集合
     */
    public TaskListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_list, parent, false);
        ViewHolder myViewHolder = new ViewHolder(mView);
        mView.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final TaskListBean bean = (TaskListBean) listDatas.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskname.setText(bean.getName());
        viewHolder.tvName.setText(bean.getAssignor());
        // With a non-empty executor list, the names are joined as HTML; otherwise the plain
        // executor string is shown.
        if (bean.getExecutorlist() != null && bean.getExecutorlist().size() > 0) {
            // Each name is followed by a comma, and received ones are wrapped in a green font tag.
            // For example, A received and B not gives <font color='#3CB371'>A</font>,B, and the
            // last comma is cut before rendering, leaving A in green followed by ",B".
            String zxr = "";
            for (TaskListBean.ExecutorListBean executorBean : bean.getExecutorlist()) {
                if (executorBean.isReceived()) {
                    zxr += "<font color='#3CB371'>" + executorBean.getName() + "</font>,";
                } else {
                    zxr += executorBean.getName() + ",";
                }
            }
            if (zxr != null && zxr.length() > 0) {
                viewHolder.tvZxr.setText(Html.fromHtml(zxr.substring(0, zxr.length() - 1)));
            }
        } else {
            viewHolder.tvZxr.setText(bean.getExecutor());
        }
        // The creation time is formatted by TimeUtils.TimeStringT before display.
        viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getCreatetime()));
        // Status codes 0 to 5 each pick a label and a background. Codes 0, 4 and 5 share the same
        // background, and any other code leaves the badge as it was.
        if (bean.getTaskstatus() == 0) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.in_progress));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getTaskstatus() == 1) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.timed_out));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        } else if (bean.getTaskstatus() == 2) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.terminated));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        } else if (bean.getTaskstatus() == 3) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.its_over));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        } else if (bean.getTaskstatus() == 4) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getTaskstatus() == 5) {
            viewHolder.tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
        LoginContext.getAppTaskMenuBean();

        // Only status 5 shows the return/agree row. Every other status hides it, so a recycled row
        // does not keep the buttons.
        if (bean.getTaskstatus() == 5) {
            viewHolder.llReturnoragree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llReturnoragree.setVisibility(View.GONE);

        }

        // Listeners are replaced on every bind and capture this bean, so a tap reports the id of
        // the task last bound to the row.
        viewHolder.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.toReturn(bean.getId());

            }
        });
        viewHolder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.agree(bean.getId());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTaskname;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvReturn;
        private TextView tvAgree;
        private TextView tvZxr;
        private LinearLayout llReturnoragree;

        public ViewHolder(View view) {
            super(view);
            tvTaskname = (TextView) view.findViewById(R.id.tv_taskname);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvReturn = (TextView) view.findViewById(R.id.tv_return);
            tvAgree = (TextView) view.findViewById(R.id.tv_agree);
            tvZxr = (TextView) view.findViewById(R.id.tv_zxr);
            llReturnoragree = (LinearLayout) view.findViewById(R.id.ll_returnoragree);
        }

    }

    /**
     * Host actions for a task awaiting completion: toReturn and agree each receive the task id of
     * the tapped row.
     */
    public interface CallBack {

        void toReturn(String id);

        void agree(String id);

    }
}
