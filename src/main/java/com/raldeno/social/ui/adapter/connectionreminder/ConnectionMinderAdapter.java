/*
 * Shows invitations as rows with the room alias, the invitation time, and agree and cancel
 * buttons. Button taps do not call a listener on the adapter's owner. Instead they post an
 * AgreeOrCancelEntity to the default EventBus, holding the row position and the action word
 * "agree" or "cancel", and whatever subscribes there decides what happens. Whole-row clicks go to
 * the adapter itself, which is registered in onCreateViewHolder_new.
 */
package com.raldeno.social.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.connectionreminder.ConnectionReminderBean;
import com.raldeno.social.entity.AgreeOrCancelEntity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConnectionMinderAdapter extends BaseRecyclerAdapter {


    public ConnectionMinderAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_connection_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        // Kept current on every bind because the row view is recycled.
        holder.itemView.setTag(position);
        // Elements must be ConnectionReminderBean; the raw list is cast without a check.
        ConnectionReminderBean bean = (ConnectionReminderBean) listDatas.get(position);
        ((ViewHolder) holder).tvRoomname.setText(bean.getRoomalias());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.TimeStringT(bean.getInvitationTime()));
        ((ViewHolder) holder).ivAgree.setOnClickListener(new View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View view) {
                                                                 // Subscribers can tell the two buttons apart only by
                                                                 // this action string, paired with the position.
                                                                 EventBus.getDefault().post(new AgreeOrCancelEntity(position,"agree"));
                                                             }
                                                         }
        );
        ((ViewHolder) holder).ivCancel.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  EventBus.getDefault().post(new AgreeOrCancelEntity(position,"cancel"));
                                                              }
                                                          }
        );
    }

    /**
     * Holds the two action buttons and the two text fields. They are looked up once per row view
     * and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAgree;
        private ImageView ivCancel;
        private TextView tvRoomname;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAgree = (ImageView) itemView.findViewById(R.id.iv_agree);
            ivCancel = (ImageView) itemView.findViewById(R.id.iv_cancel);
            tvRoomname = (TextView) itemView.findViewById(R.id.tv_roomname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
