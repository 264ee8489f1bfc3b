/*
 * Shows the main function entries as rows of icon and name, each taken from a MainFunctionBean in
 * the list handed to the base adapter. A red-dot marker appears only on the work-group news entry,
 * and only after setIsShowNew(true); changing the flag rebinds every row.
 */
package com.raldeno.social.ui.adapter.mainfunction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.utils.AppMenuUtils;

import java.util.List;

public class MainFunctionAdapter extends BaseRecyclerAdapter {
    /**
     * Starts false, so no red dot shows until setIsShowNew is called.
     */
    boolean isshow = false;

    public MainFunctionAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * 控制红点是否显示
     */
    public void setIsShowNew(boolean isShow) {
        isshow = isShow;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View contactsView = LayoutInflater.from(mContext).inflate(R.layout.module_item_mainfunction_list, parent, false);
        ViewHolder vh = new ViewHolder(contactsView);
        // The adapter itself is the click listener for every row.
        contactsView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, int position) {
        // The bound position is stored on the row and rewritten on every bind, because recycled
        // rows move between positions.
        holder.itemView.setTag(position);
        MainFunctionBean mainFunctionBean = (MainFunctionBean) listDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iv_imag.setImageResource(mainFunctionBean.getImagId());
        viewHolder.tv_tvname.setText(mainFunctionBean.getFunctionName());
        if ((isshow == true) && mainFunctionBean.getMenuCode() == AppMenuUtils.getCodeWorkGroupNews()) {
            viewHolder.iv_new.setVisibility(View.VISIBLE);
        } else {
            // Hiding the dot explicitly matters because a recycled row may still show it from the
            // news entry it held before.
            viewHolder.iv_new.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_imag;
        private ImageView iv_new;
        private TextView tv_tvname;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_imag = (ImageView) itemView.findViewById(R.id.iv_imag);
            iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
            tv_tvname = (TextView) itemView.findViewById(R.id.tv_tvname);
        }
    }
}
