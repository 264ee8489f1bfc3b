/*
 * Lists coin level tiers from InviteGiftBean.CoinLevelListBean items. Each row shows the level as
 * "LV" plus its title, the commission rate with a percent sign and a labelled coin total. A tip
 * view appears only on the rows at positions 1 to 3.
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

public class MyCoinUpgradeRewardsAdapter extends BaseRecyclerAdapter {
    public onClick onClick;
    public onDel onDel;
    int selectedIndex = -1;

    /**
     * Elements of listDatas must be InviteGiftBean.CoinLevelListBean, because binding casts each
     * one to that type.
     */
    public MyCoinUpgradeRewardsAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setOnDel(MyCoinUpgradeRewardsAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(MyCoinUpgradeRewardsAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_mycoinupgraderewards_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is the root view's click listener, so row clicks go to BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // Refreshed on each bind, since recycled holders move between positions.
        holder.itemView.setTag(position);
        // A tier with title 3 and commission rate 5 displays "LV3" and "5%"; the rate is shown as
        // given, with no scaling.
        InviteGiftBean.CoinLevelListBean lustBean = (InviteGiftBean.CoinLevelListBean) listDatas.get(position);
        ((ViewHolder) holder).tv_grade.setText("LV"+lustBean.getTitle());
        ((ViewHolder) holder).tv_money.setText(lustBean.getCommission_rate()+"%");
        ((ViewHolder) holder).tv_people.setText("蜜糖总数"+lustBean.getCoin_cnt());
        // Only positions 1, 2 and 3 show the tip, while position 0 and anything from 4 up hide it.
        // Both branches set visibility because a recycled holder may come from a row in the other
        // group.
        if(position ==1 || position ==2 || position ==3){
            ((ViewHolder) holder).tv_tip.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).tv_tip.setVisibility(View.GONE);
        }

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
        private TextView tv_grade;
        private TextView tv_money;
        private TextView tv_people;
        private TextView tv_tip;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_grade = itemView.findViewById(R.id.tv_grade);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_people = itemView.findViewById(R.id.tv_people);
            tv_tip = itemView.findViewById(R.id.tv_tip);

        }
    }
}
