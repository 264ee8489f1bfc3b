/*
 * Shows the chosen activities as rows with a type label, a title, start and end times and an
 * optional delete icon. Each bind reads a VoteListBean from listDatas and picks the label from the
 * bean's type code. It also hooks the delete icon to the OnDelClickListener with the row's
 * position. isShowDel, set by the caller, decides whether that icon is visible on each row.
 */
package com.raldeno.social.ui.adapter.selectactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectActivityAdapter extends BaseRecyclerAdapter {

    OnDelClickListener onDelClickListener;
    /**
     * Defaults to true, so rows show the delete icon until isShowDel(false) is called. The setter
     * triggers no redraw, so a change reaches only rows bound afterwards.
     */
    boolean isShowDel = true;

    public void isShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

    public SelectActivityAdapter(Context mContext, List listDatas) {
        super(mContext, listDatas);
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.module_item_select_activity, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Tagging on every bind keeps the tag in step with the row a recycled view now shows.
        holder.itemView.setTag(position);
        VoteListBean bean = (VoteListBean) listDatas.get(position);
        if (isShowDel) {
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_del.setVisibility(View.GONE);
        }
        // Type "1" is labelled as a vote and "2" as a questionnaire. Any other value, or null,
        // leaves the label untouched, so a recycled row keeps the text of the row it showed
        // before.
        if (bean.getType() != null && bean.getType().equals("1")) {
            ((ViewHolder) holder).tv_activity_type.setText("投票");
        } else if (bean.getType() != null && bean.getType().equals("2")) {
            ((ViewHolder) holder).tv_activity_type.setText("问卷调查");
        }
        ((ViewHolder) holder).tv_activity_name.setText(bean.getF_Title());
        ((ViewHolder) holder).tv_start_time.setText(bean.getF_BeginTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getF_EndTime());

        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time. onDelClickListener must be set
                // before the icon is tapped, otherwise this call throws NullPointerException.
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_activity_type;
        private TextView tv_activity_name;
        private TextView tv_start_time;
        private TextView tv_end_time;
        ImageView iv_del;

        public ViewHolder(View rootView) {
            super(rootView);
            tv_activity_type = rootView.findViewById(R.id.tv_activity_type);
            tv_activity_name = rootView.findViewById(R.id.tv_activity_name);
            tv_start_time = rootView.findViewById(R.id.tv_start_time);
            tv_end_time = rootView.findViewById(R.id.tv_end_time);
            iv_del = rootView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Callback for a delete tap, receiving the adapter position of the row.
     */
    public interface OnDelClickListener {

        void onDelClick(int i);
    }
}
