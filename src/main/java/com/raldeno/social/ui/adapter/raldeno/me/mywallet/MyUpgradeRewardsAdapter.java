/*
 * Shows one row per upgrade level from a list of InviteGiftBean.RedLevelListBean items, with the
 * level, a commission percentage and an invitation threshold on each row. BaseRecyclerAdapter
 * drives the two _new hooks. onCreateViewHolder_new inflates a row and registers the adapter
 * itself as that row's click listener. onBindViewHolder_new fills the ViewHolder for one position.
 * The tip label is visible only on the first five rows.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyUpgradeRewardsAdapter extends BaseRecyclerAdapter {


    public MyUpgradeRewardsAdapter.onDel onDel;
    public MyUpgradeRewardsAdapter.onClick onClick;
    int i = -1;
    public void setOnDel(MyUpgradeRewardsAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(MyUpgradeRewardsAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public MyUpgradeRewardsAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_myupgraderewards_list, parent, false);
        MyUpgradeRewardsAdapter.ViewHolder holder = new MyUpgradeRewardsAdapter.ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound position on the row view, so any listener that reads the view's tag
        // gets the current index. Rebinding a recycled row overwrites it.
        holder.itemView.setTag(position);
        // Every element of listDatas must be a RedLevelListBean, or this cast throws
        // ClassCastException.
        final InviteGiftBean.RedLevelListBean infoBeans = (InviteGiftBean.RedLevelListBean) listDatas.get(position);
        MyUpgradeRewardsAdapter.ViewHolder viewHolder = (MyUpgradeRewardsAdapter.ViewHolder) holder;

        // The level is shown with an LV prefix, so a title of 3 appears as LV3. A commission rate
        // of 10 appears as 10%, and a set_cnt of 5 is placed inside the invitation-threshold text.
        viewHolder.tv_grade.setText("LV"+infoBeans.getTitle());
        viewHolder.tv_money.setText(infoBeans.getCommission_rate() +"%");
        viewHolder.tv_people.setText("邀请满"+infoBeans.getSet_cnt()+"人");

        // Both branches set visibility because rows are recycled. A view first bound at position 2
        // and reused at position 7 would otherwise keep its tip visible. INVISIBLE hides the tip
        // but keeps the space it occupies.
        if (position <5){
            viewHolder.tv_tip.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_tip.setVisibility(View.INVISIBLE);
        }
    }


    public interface onDel {
        void onDel(String sign);
    }

    public interface onClick {
        void onClick(int id);
    }

    /**
     * Holds the four TextViews, looked up once per inflated row so that binding needs no view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_grade;
        private TextView tv_money;
        private TextView tv_people;
        private TextView tv_tip;

        public ViewHolder(View view) {
            super(view);
            tv_grade = view.findViewById(R.id.tv_grade);
            tv_money = view.findViewById(R.id.tv_money);
            tv_people = view.findViewById(R.id.tv_people);
            tv_tip = view.findViewById(R.id.tv_tip);
        }
    }
}
