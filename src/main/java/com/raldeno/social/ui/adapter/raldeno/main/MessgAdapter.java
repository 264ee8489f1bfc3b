/*
 * Feeds MessageNewBean rows to a RecyclerView through BaseRecyclerAdapter's onCreateViewHolder_new
 * and onBindViewHolder_new hooks, inflating module_item_messg_list for each row. Taps on a row's
 * ll_item view are forwarded to the onClick callback with the position that row was bound at.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class MessgAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    public onDel onDel;
    public void setOnDel(onDel onDel) {
        this.onDel=onDel;
    }
    public void setOnClick(onClick onClick) {
        this.onClick=onClick;
    }


    /**
     * The list goes to BaseRecyclerAdapter, which exposes it as listDatas. Its elements must be
     * MessageNewBean for binding to succeed.
     */
    public MessgAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_messg_list, parent, false);
        MessgAdapter.ViewHolder viewHolder = new MessgAdapter.ViewHolder(view);
        // The adapter itself, a View.OnClickListener through BaseRecyclerAdapter, handles taps on
        // the row root.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        //使用itemView绑定position，可以直接在onClick方法里面使用getTag方法获取位置
        holder.itemView.setTag(position);
        // The cast throws ClassCastException if the list holds anything other than MessageNewBean.
        MessageNewBean bean = (MessageNewBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideApp.with(UIUtils.getContext()).load("").placeholder(R.mipmap.bg_default_head).error(R.mipmap.bg_default_head).fitCenter().into(viewHolder.iv_head);
        viewHolder.tv_name.setText("张三"+position);
        // This listener sends the bound position to onClick, so setOnClick must be called before
        // any row is tapped.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(position);
            }
        });
    }


    /**
     * Holds the row's child views, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_messg;
        private TextView tv_time;
        private RelativeLayout llItem;
        private ImageView iv_head;
        ImageView iv_status;

        public ViewHolder(View view) {
            super(view);
            tv_name =(TextView) view.findViewById(R.id.tv_name);
            tv_messg =(TextView) view.findViewById(R.id.tv_messg);
            tv_time =(TextView) view.findViewById(R.id.tv_time);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
        }
    }

    public interface onDel {
        void onDel(String data);
    }

    public interface onClick {
        /**
         * Receives the position the tapped row was bound at.
         */
        void onClick(int data);
    }
}
