/*
 * Shows purchasable packages from MemberRechargeRightsInterestsCommentBean items and highlights
 * one selected row. Each bind writes the duration with a unit word chosen from the unit code, a
 * price line whose extra text depends on isgold, the discount price and a struck-through original
 * price. It then picks highlighted or normal colours by comparing the position with the selected
 * index i. Tapping llItem records the position, refreshes every visible row, and passes the item's
 * id and discount price as text to the caller. setI lets the caller preselect a row, while
 * setIsgold switches the colour scheme and price line and rebinds at once.
 */
package com.raldeno.social.ui.adapter.raldeno.me.personalinterestman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsCommentBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class PersonalInterestManpackagedealListAdapter extends BaseRecyclerAdapter {


    public onDel onDel;
    public onClick onClick;
    /**
     * Selected position, with -1 meaning none. setI assigns it without notifying, so a
     * preselection appears only when rows are next bound, for example on first layout or after the
     * next notifyDataSetChanged.
     */
    int i = -1;
    boolean isgold =true;

    public void setOnDel(PersonalInterestManpackagedealListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(PersonalInterestManpackagedealListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
        notifyDataSetChanged();
    }

    public PersonalInterestManpackagedealListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_personalinterestmanpackagedeal_list, parent, false);
        PersonalInterestManpackagedealListAdapter.ViewHolder holder = new PersonalInterestManpackagedealListAdapter.ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final MemberRechargeRightsInterestsCommentBean infoBeans = (MemberRechargeRightsInterestsCommentBean) listDatas.get(position);
        PersonalInterestManpackagedealListAdapter.ViewHolder viewHolder = (PersonalInterestManpackagedealListAdapter.ViewHolder) holder;
        viewHolder.tv_time.setText(infoBeans.getDuration());

        // getUnit must not be null, since equals is called on it. Codes 1 to 4 map to the words
        // for day, month, year and a measure word for counted items. Any other code sets nothing,
        // so a recycled row keeps its previous unit text.
        if (infoBeans.getUnit().equals("1")) {
            viewHolder.tv_month.setText("天");
        } else if (infoBeans.getUnit().equals("2")) {
            viewHolder.tv_month.setText("月");
        } else if (infoBeans.getUnit().equals("3")) {
            viewHolder.tv_month.setText("年");
        } else if (infoBeans.getUnit().equals("4")) {
            viewHolder.tv_month.setText("颗");
        }
        viewHolder.tv_time.setText(infoBeans.getDuration());

        // Gold mode shows the unit price with a gift amount, so a unit price of 30 and a giving
        // amount of 100 produce 30元/月  赠送100蜜糖. Otherwise the send_gold_day text is appended with
        // its newline characters removed, and it must not be null.
        if (isgold){
            viewHolder.tv_packagedeal.setText(infoBeans.getUnit_price()+"元/月  赠送"+infoBeans.getGiving_amount()+"蜜糖");
        }else {
            viewHolder.tv_packagedeal.setText(infoBeans.getUnit_price()+"元/月  "+infoBeans.getSend_gold_day().replaceAll("\n",""));
        }

        viewHolder.tv_money.setText(infoBeans.getDiscount_price() + "");
        viewHolder.tv_moneytwo.setText("原价￥" + infoBeans.getOriginal_price());
        // setFlags replaces every paint flag at once, so anti-aliasing is included here alongside
        // strike-through.
        viewHolder.tv_moneytwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // There are three looks: selected in gold mode, selected in the other mode, and
        // unselected, which is the same for both modes. tv_moneytwo and tv_month keep the same
        // colours in every case.
        if (i == position) {
            if (isgold){
                viewHolder.llItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_colorff9d00_edge_14ff9d00fill_8dp));
                viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.colorff9d00));
                viewHolder.tv_packagedeal.setTextColor(mContext.getResources().getColor(R.color.colorff9d00));
                viewHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.colorff9d00));
                viewHolder.tv_tip.setTextColor(mContext.getResources().getColor(R.color.colorff9d00));
            }else {
                viewHolder.llItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_color158467_edge_1a158467fill_8dp));
                viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color158467));
                viewHolder.tv_packagedeal.setTextColor(mContext.getResources().getColor(R.color.color158467));
                viewHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.color158467));
                viewHolder.tv_tip.setTextColor(mContext.getResources().getColor(R.color.color158467));
            }
        } else {
            viewHolder.llItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_colorf7_8dp));
            viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color323334));
            viewHolder.tv_packagedeal.setTextColor(mContext.getResources().getColor(R.color.color323334));
            viewHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.color323334));
            viewHolder.tv_tip.setTextColor(mContext.getResources().getColor(R.color.color1A1A1A));
        }
        // The listener captures the position and item from this bind, and llItem receives a fresh
        // listener on every bind.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged so the rebinds draw the new
                // highlight. onClick must be set before a tap because it is called without a null
                // check. The discount price is turned into text by concatenating it with an empty
                // string.
                i = position;
                notifyDataSetChanged();
                onClick.onClick(infoBeans.getId(),infoBeans.getDiscount_price() + "");
            }
        });
    }


    public interface onDel {
        void onDel(String sign);
    }

    /**
     * Receives the tapped package's id and its discount price as text.
     */
    public interface onClick {
        void onClick(int id,String money);
    }

    /**
     * Holds the row's views. llItem shows the selection background and also receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_packagedeal;
        private RelativeLayout llItem;
        private TextView tv_money;
        private TextView tv_moneytwo;
        private TextView tv_tip;
        private TextView tv_month;

        public ViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_packagedeal = (TextView) view.findViewById(R.id.tv_packagedeal);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_moneytwo = (TextView) view.findViewById(R.id.tv_moneytwo);
            tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            tv_month = (TextView) view.findViewById(R.id.tv_month);
        }
    }
}
