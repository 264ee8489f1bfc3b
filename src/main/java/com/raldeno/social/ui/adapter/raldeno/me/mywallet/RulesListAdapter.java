/*
 * Lists plain text rules with one String per row, each preceded by a dot image whose drawable
 * depends on type. type defaults to 0. setType does not notify the adapter, so a new value appears
 * only on rows bound after the call.
 */
package com.raldeno.social.ui.adapter.raldeno.me.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class RulesListAdapter extends BaseRecyclerAdapter {


    public onDel onDel;
    public onClick onClick;
    /**
     * Chooses the dot drawable. Values 0 and 1 each map to a drawable, and any other value leaves
     * the ImageView unchanged.
     */
    int type;

    public void setOnDel(RulesListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public void setOnClick(RulesListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RulesListAdapter(Context context, List listDatas) {
        super(context, listDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_item_rules_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every element of listDatas must be a String, and each one is shown unchanged as the row
        // text.
        String infoBeans = (String) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_content.setText(infoBeans);
        // For a type other than 0 or 1 neither branch runs, so a recycled row keeps whatever image
        // it already has.
        if (type == 0) {
            viewHolder.iv_tip.setImageResource(R.drawable.bg_lvdian_color158467_8dp);
        } else if (type == 1) {
            viewHolder.iv_tip.setImageResource(R.drawable.bg_lvdian_colorff557e_8dp);
        }
    }


    public interface onDel {
        void onDel(String sign);
    }

    public interface onClick {
        void onClick(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tip;
        private TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
