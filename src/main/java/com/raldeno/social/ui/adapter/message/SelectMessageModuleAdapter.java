/*
 * Lists the message modules, one row each, with the module name, an unread badge and the latest
 * notification. The name comes from the module's type string. The badge and latest-message parts
 * each handle missing data themselves. Rows are tagged with their position for the base adapter's
 * click listener.
 */
package com.raldeno.social.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageSurveyBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

/**
 * 消息模块列表：每个模块一行，显示模块名、未读数和最新一条通知
 */
public class SelectMessageModuleAdapter extends BaseRecyclerAdapter {

    public SelectMessageModuleAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_selectmessagemodule_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The list is untyped; any element that is not a MessageSurveyBean throws
        // ClassCastException.
        MessageSurveyBean bean = (MessageSurveyBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvModuleName.setText(getModuleName(bean.getMsgtype()));
        //未读数
        String unread = bean.getUnreadcount();
        // null, empty or "0" hides the badge; any other string, such as "12", is shown as it is.
        if (unread == null || unread.length() == 0 || "0".equals(unread)) {
            viewHolder.tvUnread.setVisibility(View.GONE);
        } else {
            viewHolder.tvUnread.setVisibility(View.VISIBLE);
            viewHolder.tvUnread.setText(unread);
        }
        //最新一条
        MessageSurveyBean.FistmsgBean fistmsg = bean.getFistmsg();
        // A module with no latest message shows a placeholder title and empty content and time.
        if (fistmsg != null) {
            viewHolder.tvTitle.setText(fistmsg.getMsgtitle() == null ? "" : fistmsg.getMsgtitle());
            viewHolder.tvContent.setText(fistmsg.getMsgcontent() == null ? "" : fistmsg.getMsgcontent());
            String time = fistmsg.getCreatetime() == null ? "" : TimeUtils.TimeStringT(fistmsg.getCreatetime());
            // Falls back to the raw createtime when formatting yields an empty string.
            viewHolder.tvTime.setText(time.length() == 0 && fistmsg.getCreatetime() != null ? fistmsg.getCreatetime() : time);
        } else {
            viewHolder.tvTitle.setText(UIUtils.getString(R.string.newsroom_msg_none));
            viewHolder.tvContent.setText("");
            viewHolder.tvTime.setText("");
        }
    }

    /**
     * 模块类型：1选题 2任务 3稿件 6线索
     */
    private String getModuleName(String msgtype) {
        // The constant is on the left, so a null msgtype is safe. Any unmatched value, including
        // null, gets the "other" label.
        if ("1".equals(msgtype)) {
            return UIUtils.getString(R.string.newsroom_msg_module_topic);
        } else if ("2".equals(msgtype)) {
            return UIUtils.getString(R.string.newsroom_msg_module_task);
        } else if ("3".equals(msgtype)) {
            return UIUtils.getString(R.string.newsroom_msg_module_manuscript);
        } else if ("6".equals(msgtype)) {
            return UIUtils.getString(R.string.newsroom_msg_module_clues);
        }
        return UIUtils.getString(R.string.newsroom_msg_module_other);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvModuleName;
        TextView tvUnread;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvModuleName = (TextView) view.findViewById(R.id.tv_module_name);
            tvUnread = (TextView) view.findViewById(R.id.tv_unread);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
