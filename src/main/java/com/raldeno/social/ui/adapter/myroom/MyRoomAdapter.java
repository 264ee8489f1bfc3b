/*
 * Lists rooms, each row showing the room alias and the formatted creation time inside a swipe menu
 * with a delete button. Row actions are not handled here: the delete button and the row body post
 * events on the default EventBus for whichever subscriber is registered. A delete event carries
 * the room name and alias, and an open event carries the room name and token. The item layout's
 * root must be a SwipeMenuLayout, since the delete handler casts the row view to it.
 */
package com.raldeno.social.ui.adapter.myroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.raldeno.social.R;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.entity.DelMyRoomEntity;
import com.raldeno.social.entity.GoMyRoomEntity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyRoomAdapter  extends BaseRecyclerAdapter {

    public MyRoomAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_my_room_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Listeners are set again on each bind and capture this bean, so a recycled row always
        // acts on the item it currently shows.
        final AllRoomBean bean = (AllRoomBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvRoomname.setText(bean.getF_RoomAlias());
        viewHolder.tvTime.setText(TimeUtils.TimeStringT(bean.getF_CreatorTime()));
        viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the revealed swipe menu before posting, so the row does not stay open
                // while the delete is handled.
                SwipeMenuLayout swipeMenuLayout=(SwipeMenuLayout)holder.itemView;
                swipeMenuLayout.quickClose();
                EventBus.getDefault().post(new DelMyRoomEntity(bean.getF_RoomName(),bean.getF_RoomAlias()));
            }
        });

        // Tapping the inner ll_item posts an open event; the outer row view separately has this
        // adapter as its click listener.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoMyRoomEntity(bean.getF_RoomName(),bean.getF_RoomToken()));
            }
        });
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRoomname;
        private TextView tvTime;
        private TextView btnDel;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            tvRoomname = (TextView) view.findViewById(R.id.tv_roomname);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            btnDel = (TextView) view.findViewById(R.id.btnDel);
            llItem=(LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
