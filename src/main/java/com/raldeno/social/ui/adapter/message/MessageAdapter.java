/*
 * Binds one module's notifications: title, content, formatted time and read state, with mark-read
 * and delete buttons. Both buttons report the message id through CallBack. Row clicks go to the
 * base adapter's listener, with the row position kept in the item view's tag.
 */
package com.raldeno.social.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

/**
 * 某一模块的通知列表：标题、时间、内容，未读的可标记为已读，每条可删除
 */
public class MessageAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; while null, the mark-read and delete taps do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MessageAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_message_list_row, parent, false);
        // The adapter itself is the row click listener; the position tag set in
        // onBindViewHolder_new tells it which row was clicked.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // listDatas is untyped, so an element that is not a MessageNewBean throws
        // ClassCastException here.
        final MessageNewBean bean = (MessageNewBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(bean.getMsgtitle() == null ? "" : bean.getMsgtitle());
        viewHolder.tvContent.setText(bean.getMsgcontent() == null ? "" : bean.getMsgcontent());
        String time = bean.getCreatetime() == null ? "" : TimeUtils.TimeStringT(bean.getCreatetime());
        // If the time formatter returns an empty string, the raw createtime is shown instead; a
        // null createtime shows nothing.
        viewHolder.tvTime.setText(time.length() == 0 && bean.getCreatetime() != null ? bean.getCreatetime() : time);
        // A message already read hides the mark-read button and shows the read label.
        if (bean.isIsread()) {
            viewHolder.tvRead.setVisibility(View.GONE);
            viewHolder.tvStatus.setText(R.string.newsroom_msg_read);
        } else {
            viewHolder.tvRead.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(R.string.newsroom_msg_unread);
        }
        // bean is captured on each bind, so a recycled row reports the id of the message it now
        // shows.
        viewHolder.tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.isread(bean.getMsgid());
                }
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.delete(bean.getMsgid());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvStatus;
        TextView tvRead;
        TextView tvDelete;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvRead = (TextView) view.findViewById(R.id.tv_read);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Both methods receive the message's msgid.
     */
    public interface CallBack {
        void delete(String id);

        void isread(String id);
    }
}
