/*
 * Shows recharge packages from GoldCoinsRechargeBean.ListBean items and keeps track of a single
 * selected row. The field i holds the selected position and starts at -1, which means nothing is
 * selected. Tapping a row's llItem stores its position, calls notifyDataSetChanged so every
 * visible row rebinds with the selected or normal colours, and then reports the position through
 * the onClick callback. onCreateViewHolder_new also registers the adapter as the click listener
 * for the whole row, which is separate from the llItem listener set on each bind.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyWalletRechargeAdapter extends BaseRecyclerAdapter {


    public onDel onDel;
    public onClick onClick;
    /**
     * Selected position, with -1 meaning none. It survives rebinds and is compared with each
     * position as that row is bound.
     */
    int i = -1;
    public void setOnDel(MyWalletRechargeAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    /**
     * This must be set before any llItem is tapped, because the tap handler calls onClick without
     * a null check.
     */
    public void setOnClick(MyWalletRechargeAdapter.onClick onClick) {
        this.onClick = onClick;
    }



    public MyWalletRechargeAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_mywalletrecharge_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        GoldCoinsRechargeBean.ListBean infoBeans = (GoldCoinsRechargeBean.ListBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_total.setText(infoBeans.getTitle());
        viewHolder.tv_originalprice.setText("原价"+infoBeans.getOriginal_price()+"元");
        // Replaces the paint's whole flag set with strike-through alone, so the original price is
        // drawn crossed out.
        viewHolder.tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows the discount price, but falls back to the original price when the discount is
        // exactly 0.0. For example, a discount of 0.0 with an original price of 30 shows the 30
        // value. Concatenating an empty string turns the number into text.
        viewHolder.tv_currentprice.setText( (infoBeans.getDiscount_price() ==0.0?infoBeans.getOriginal_price():infoBeans.getDiscount_price())+"");
        // First-recharge rows show the reduction amount. Other rows use GONE, so the label takes
        // no space and a recycled view does not keep an older row's text.
        if (infoBeans.isIs_first()){
            viewHolder.tv_pricereduction.setVisibility(View.VISIBLE);
            viewHolder.tv_pricereduction.setText("首充立减"+infoBeans.getAmount()+"元");
        }else {
            viewHolder.tv_pricereduction.setVisibility(View.GONE);
        }
        // The background and every text colour are set in both branches. This stops a recycled row
        // from keeping the highlighted look of a position that is no longer selected.
        if (i == position) {
            viewHolder.llItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_color158467_edge_1a158467fill_5dp));
            viewHolder.tv_total.setTextColor(mContext.getResources().getColor(R.color.color158467));
            viewHolder.tv_originalprice.setTextColor(mContext.getResources().getColor(R.color.color158467));
            viewHolder.tv_currentprice.setTextColor(mContext.getResources().getColor(R.color.color158467));
            viewHolder.tv_pricereduction.setTextColor(mContext.getResources().getColor(R.color.color158467));
            viewHolder.tv_tip.setTextColor(mContext.getResources().getColor(R.color.color158467));
        } else {
            viewHolder.llItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_edge_5dp));
            viewHolder.tv_total.setTextColor(mContext.getResources().getColor(R.color.color323334));
            viewHolder.tv_originalprice.setTextColor(mContext.getResources().getColor(R.color.color9e9e9d));
            viewHolder.tv_currentprice.setTextColor(mContext.getResources().getColor(R.color.color323334));
            viewHolder.tv_pricereduction.setTextColor(mContext.getResources().getColor(R.color.color9e9e9d));
            viewHolder.tv_tip.setTextColor(mContext.getResources().getColor(R.color.color323334));
        }
        // Creates a new listener on each bind, capturing the position from that bind, so a
        // recycled row always reports the position it was last bound to.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the selection is stored before notifyDataSetChanged so that
                // the rebinds already see it. The callback then receives the row position as its
                // id argument.
                i = position;
                notifyDataSetChanged();
                onClick.onClick(position);
            }
        });
    }


    public interface onDel {
        void onDel(String sign);
    }

    public interface onClick {
        void onClick(int id);
    }

    /**
     * Holds the row's views, found once at inflation. llItem carries both the selection background
     * and the tap listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_total;
        private TextView tv_tip;
        private TextView tv_originalprice;
        private TextView tv_pricereduction;
        private TextView tv_currentprice;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            tv_originalprice = (TextView) view.findViewById(R.id.tv_originalprice);
            tv_pricereduction = (TextView) view.findViewById(R.id.tv_pricereduction);
            tv_currentprice = (TextView) view.findViewById(R.id.tv_currentprice);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
