/*
 * Fills reward rows from MyRewardBean.ListBean items, showing account, description and amount in
 * the module_item_myreward_list layout, the same one MyBillListAdapter inflates. Creating a row
 * inflates that layout, and binding copies one bean's fields into its text views.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.MyRewardBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyRewardListAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    public onDel onDel;

    public void setOnDel(MyRewardListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(MyRewardListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Elements of listDatas must be MyRewardBean.ListBean, since binding casts each one to that
     * type.
     */
    public MyRewardListAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_myreward_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is the root view's click listener, so row clicks go to BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on each bind because holders are recycled.
        holder.itemView.setTag(position);
        // Appending "" to the amount below makes it a String, so setText shows it as text rather
        // than, for an int, taking it as a string-resource id.
        MyRewardBean.ListBean listBean = (MyRewardBean.ListBean) listDatas.get(position);
        ((ViewHolder) holder).tv_name.setText(listBean.getAccount());
        ((ViewHolder) holder).tv_messg.setText(listBean.getDescr());
        ((ViewHolder) holder).tv_money.setText(listBean.getAmount() + "");


    }

    public interface onClick {
        void onClick(int pos);
    }

    public interface onDel {
        void onDel(String account);
    }

    /**
     * Holds the row's four text views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_messg;
        private TextView tv_time;
        private TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_messg = itemView.findViewById(R.id.tv_messg);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);

        }
    }
}
