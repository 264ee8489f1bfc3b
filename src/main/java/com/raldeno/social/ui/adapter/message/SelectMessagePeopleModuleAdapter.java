/*
 * Fills one message-center row from a MessageNewBean on top of the row binding MessgAdapter
 * already does. The parent binds first; this code then rewrites the sender/title line, the body,
 * the time and the unread dot, and attaches a long press that passes the message id to the
 * parent's onDel callback. Items in listDatas must be MessageNewBean, because any other type fails
 * the cast.
 */
package com.raldeno.social.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.ui.adapter.raldeno.main.MessgAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

/**
 * 消息中心列表：与MessgAdapter同一个消息行(点击回调onClick、删除回调onDel)，
 * 这里按MessageNewBean填入发送人、标题、时间和已读状态，长按删除
 */
public class SelectMessagePeopleModuleAdapter extends MessgAdapter {

    public SelectMessagePeopleModuleAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Runs the parent binding first, so the values set below replace anything the parent
        // writes to the same views.
        super.onBindViewHolder_new(holder, position);
        final MessageNewBean bean = (MessageNewBean) listDatas.get(position);
        View itemView = holder.itemView;
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvMessg = (TextView) itemView.findViewById(R.id.tv_messg);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        View llItem = itemView.findViewById(R.id.ll_item);

        String title = bean.getMsgtitle() == null ? "" : bean.getMsgtitle();
        String sender = bean.getSenderName();
        // Example: sender "Admin" and title "Hi" show "Admin：Hi". A null or empty sender shows
        // only the title.
        tvName.setText(sender == null || sender.length() == 0 ? title : sender + "：" + title);
        tvMessg.setText(bean.getMsgcontent() == null ? "" : bean.getMsgcontent());
        String time = bean.getCreatetime() == null ? "" : TimeUtils.TimeStringT(bean.getCreatetime());
        // If the formatted time comes back empty while createtime is set, the raw createtime text
        // is shown instead of a blank.
        tvTime.setText(time.length() == 0 && bean.getCreatetime() != null ? bean.getCreatetime() : time);
        //未读显示红点
        if (ivStatus != null) {
            ivStatus.setVisibility(bean.isIsread() ? View.GONE : View.VISIBLE);
        }
        llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onDel != null) {
                    onDel.onDel(bean.getMsgid());
                }
                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                return true;
            }
        });
    }
}
