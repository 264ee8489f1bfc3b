/*
 * Lists beans that were already chosen, by name, each with a delete icon that is always shown. A
 * tap on that icon is passed to a listener set by the caller, along with the row's position. The
 * adapter removes nothing itself, and the list and redraw are left to whoever handles the
 * callback.
 */
package com.raldeno.social.ui.adapter.issuance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 展示已选择的微信、微博项的Adapter，可删除
 */
public class ShowSelectWeChatAdapter extends BaseRecyclerAdapter {

    List<WeChatWeiBoListBean> listDatas;
    /**
     * Must be set through setOnDelClickListener before any delete icon is tapped, since onClick
     * calls it without a null check.
     */
    OnDelClickListener onDelClickListener;

    public ShowSelectWeChatAdapter(Context mContext, List<WeChatWeiBoListBean> listDatas) {
        super(mContext, listDatas);
        this.listDatas = listDatas;
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder_new(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        WeChatWeiBoListBean bean = listDatas.get(position);
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);

        ((ViewHolder) holder).tv_ac.setText(bean.getName());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not one read again at tap
                // time.
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ac;
        ImageView iv_del;

        public ViewHolder(View v) {
            super(v);
            tv_ac = (TextView) v.findViewById(R.id.tv_ac);
            iv_del = (ImageView) v.findViewById(R.id.iv_del);
        }
    }

    /**
     * Receives the index in listDatas of the row whose delete icon was tapped.
     */
    public interface OnDelClickListener {
        void onDelClick(int position);
    }
}
