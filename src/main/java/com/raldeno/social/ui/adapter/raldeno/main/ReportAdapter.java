/*
 * Shows report reasons as a single-choice list of text chips. selectedPosition holds the chosen
 * index, and the chip at that index is drawn highlighted. Tapping a chip stores its index, hands
 * the reason string to the onSelect callback, and rebinds every row so only the new choice stays
 * highlighted. setTopicData replaces the list contents in place and refreshes the view.
 */
package com.raldeno.social.ui.adapter.raldeno.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter {

    public onSelect onSelect;
    public onClick onClick;

    /**
     * The constructor replaces this empty list with the caller's list, the same object passed to
     * the base class, so both read one shared list.
     */
    List<String> list = new ArrayList<>();
    /**
     * -1 means nothing is chosen yet; positions start at 0, so no row matches and every chip draws
     * unselected.
     */
    int selectedPosition = -1;// 选中的位置

    //定义点击的监听接口
    public interface onClick {
        void onClick(int position);
    }

    //定义选择的监听接口
    public interface onSelect {
        void onSelect(String reason);
    }

    /***
     * 将回调接口传入完成绑定
     **/
    public void setOnSelect(ReportAdapter.onSelect e) {
        onSelect = e;
    }

    public void setOnClick(ReportAdapter.onClick e) {
        onClick = e;
    }

    public ReportAdapter(Context mContext, List<String> list) {
        super(mContext, list);
        this.list = list;
    }

    /**
     * Clears and refills the shared list in place rather than swapping the reference, so the base
     * class sees the new contents too. selectedPosition is not reset, so the same index stays
     * highlighted if the new list is long enough.
     */
    public void setTopicData(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged(); //更新adapter
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.module_item_reporttype_list, parent, false);
        ViewHolder myHolder = new ViewHolder(view);
        // Clicks on the row root go to the base adapter's listener, while taps on the chip text
        // are handled by the listener set in onBindViewHolder_new.
        view.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder_ = (ViewHolder) holder;
        holder_.tv_type.setText(list.get(position));
        //根据点中的position相等设置不同的背景
        if (selectedPosition == position) {
            //选中
            holder_.tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_color323334_5dp));
            holder_.tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder_.tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_colorcbcccd_edge_whitefill_5dp));
            holder_.tv_type.setTextColor(mContext.getResources().getColor(R.color.color9c9d9e));
        }

        holder_.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the index is stored before notifyDataSetChanged rebinds every
                // row. Choosing row 2 after row 0 therefore redraws row 0 plain and row 2
                // highlighted. onSelect must be set before a chip is tapped.
                selectedPosition = position;
                onSelect.onSelect(list.get(position));
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

}
