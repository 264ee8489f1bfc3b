/*
 * Shows invited users from MyInviteListBean.ListBean items, each row with a circular avatar,
 * nickname and account, in the module_item_black_list layout. A tap on a row's ll_item container
 * reports the row's position to the onClick callback. The adapter is also the root view's own
 * click listener.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.MyInviteListBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class MyInviteListAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    public onDel onDel;

    public void setOnDel(MyInviteListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(MyInviteListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Elements of listDatas must be MyInviteListBean.ListBean, because binding casts each one to
     * that type.
     */
    public MyInviteListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_black_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is the root view's click listener, so root-view clicks go to
        // BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on each bind so the tag matches the row a recycled holder now shows.
        holder.itemView.setTag(position);
        MyInviteListBean.ListBean listBean = (MyInviteListBean.ListBean) listDatas.get(position);
        // The avatar is cropped to a circle, with the default head image shown while loading and
        // if the load fails.
        GlideApp.with(UIUtils.getContext()).load(listBean.getAvatar()).placeholder(R.mipmap.bg_default_head).error(R.mipmap.bg_default_head).circleCrop().into(((ViewHolder) holder).iv_head);
        ((ViewHolder) holder).tv_name.setText(listBean.getNickname());
        ((ViewHolder) holder).tv_messg.setText(listBean.getAccount());
        ((ViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so a rebound row reports its new
                // position; onClick must be set before rows are tapped.
                onClick.onClick(position);
            }
        });


    }

    public interface onClick {
        void onClick(int pos);
    }

    public interface onDel {
        void onDel(String account);
    }

    /**
     * Holds the avatar, name, account and container views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_messg;
        private RelativeLayout llItem;
        private ImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_messg = itemView.findViewById(R.id.tv_messg);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);

        }
    }
}
