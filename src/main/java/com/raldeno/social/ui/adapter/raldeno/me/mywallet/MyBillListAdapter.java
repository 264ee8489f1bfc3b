/*
 * Fills wallet bill rows from MyCoinBillListBean items, each showing a type title, a description,
 * a creation time and a coin change. It inflates the same row layout that MyRewardListAdapter
 * uses, and binding copies one bean's fields into four text views.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.MyCoinBillListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyBillListAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    public onDel onDel;

    public void setOnDel(MyBillListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(MyBillListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Elements of listDatas must be MyCoinBillListBean, since binding casts each one to that type.
     */
    public MyBillListAdapter(Context mContext, List listDatas) {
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
        // The position tag is refreshed on each bind because holders are recycled. The time view
        // below is made visible on every bind, whatever state the layout left it in.
        holder.itemView.setTag(position);
        // Appending "" to the coin value below turns it into a String, so setText shows it as text
        // rather than, for an int, reading it as a string-resource id.
        MyCoinBillListBean listBean = (MyCoinBillListBean) listDatas.get(position);
        ((ViewHolder) holder).tv_name.setText(listBean.getType_title());
        ((ViewHolder) holder).tv_messg.setText(listBean.getDescr());
        ((ViewHolder) holder).tv_time.setText(listBean.getCreate_time());
        ((ViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tv_money.setText(listBean.getAffect_coin() + "");


    }

    public interface onClick {
        void onClick(int pos);
    }

    public interface onDel {
        void onDel(String account);
    }

    /**
     * Holds the four text views of the row layout, looked up once per inflated row.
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
