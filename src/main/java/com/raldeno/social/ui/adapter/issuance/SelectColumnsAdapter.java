/*
 * Lists selected columns as removable rows. Each SelectColumnsBean shows its name, and a delete
 * icon that can be shown or hidden by a flag reports the row's position to an OnDelClickListener.
 * The owner sets the flag through isShowDel and the listener through setOnDelClickListener, and
 * both are read only during binding, so they affect only rows bound afterwards.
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
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SelectColumnsAdapter extends BaseRecyclerAdapter {
    /**
     * Defaults to true, so the delete icon shows until isShowDel(false) is called.
     */
    boolean isShowDel = true;
    OnDelClickListener onDelClickListener;
    public SelectColumnsAdapter(Context context, List datas) {
        super(context, datas);

    }
    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }
    /**
     * Only stores the flag; rows already on screen keep their icon state until they are rebound,
     * for example after notifyDataSetChanged.
     */
    public void isShowDel(boolean isShowDel){
        this.isShowDel=isShowDel;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_task_ac, parent,false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final SelectColumnsBean data = (SelectColumnsBean)listDatas.get(position);
        // Both branches set the visibility, so a recycled row does not keep the state left by its
        // previous item.
        if(isShowDel){
            ((ViewHolder) holder).iv_del.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder) holder).iv_del.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_ac.setText(data.getName());
        ((ViewHolder) holder).iv_del.setOnClickListener(new View.OnClickListener() {
            // Reports the position captured at this bind; a listener must be registered before any
            // tap, since it is called without a null check.
            @Override
            public void onClick(View v) {
                onDelClickListener.onDelClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_ac;
        ImageView iv_del;

        public ViewHolder(View mview) {
            super(mview);
            tv_ac = (TextView) mview.findViewById(R.id.tv_ac);
            iv_del = (ImageView)mview.findViewById(R.id.iv_del);
        }
    }
    public interface OnDelClickListener {
        void onDelClick(int position);
    }

}
