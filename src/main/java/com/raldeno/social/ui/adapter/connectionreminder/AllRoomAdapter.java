/*
 * Lists rooms from AllRoomNewBean items, one module_item_allroom_list row each, showing the room
 * alias, the formatted creation time and the members value. Rows are built in
 * onCreateViewHolder_new with the adapter itself registered as click listener.
 * onBindViewHolder_new then fills each row from the list handed to BaseRecyclerAdapter.
 */
package com.raldeno.social.ui.adapter.connectionreminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.creatroom.AllRoomNewBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class AllRoomAdapter extends BaseRecyclerAdapter {

    public AllRoomAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_allroom_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, int position) {
        // The tag is rewritten on every bind because the row view is reused; it keeps the row's
        // current position on the view the adapter listens to.
        holder.itemView.setTag(position);
        // The list is untyped, so any element that is not an AllRoomNewBean throws
        // ClassCastException here.
        AllRoomNewBean bean = (AllRoomNewBean) listDatas.get(position);
        ((ViewHolder) holder).tvRoomnum.setText(bean.getMembers());
        ((ViewHolder) holder).tvRoomname.setText(bean.getRoomInfo().getF_RoomAlias());
        ((ViewHolder) holder).tvTime.setText(TimeUtils.TimeStringT(bean.getRoomInfo().getF_CreatorTime()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRoomname;
        private TextView tvTime;
        private TextView tvRoomnum;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRoomname = (TextView) itemView.findViewById(R.id.tv_roomname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvRoomnum = (TextView) itemView.findViewById(R.id.tv_roomnum);
        }
    }
}
